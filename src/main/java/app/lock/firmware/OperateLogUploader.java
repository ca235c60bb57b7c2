/*
 * Uploads the given operation log for the upgrader's lock and reports the outcome. An empty reply
 * is error code 5. A JSON reply with errcode 0 moves the upgrade on through onOperateLogUploaded.
 * Any other errcode, or a reply that cannot be parsed, is error code 4 with the server's message
 * or the parser's.
 */
package app.lock.firmware;

import android.text.TextUtils;

import com.ttlock.bl.sdk.net.ResponseService;
import com.ttlock.bl.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateLogUploader implements Runnable {
    public final FirmwareUpgrader upgrader;
    public final String logContent;

    public OperateLogUploader(FirmwareUpgrader firmwareUpgrader, String log) {
        super();
        upgrader = firmwareUpgrader;
        logContent = log;
    }

    public void run() {
        String response = ResponseService.uploadOperateLog(
                FirmwareUpgrader.getClientId(upgrader),
                FirmwareUpgrader.getAccessToken(upgrader),
                FirmwareUpgrader.getLockData(upgrader),
                logContent
        );
        if (TextUtils.isEmpty(response)) {
            FirmwareUpgrader.notifyError(upgrader, 5, FirmwareUpgrader.getUnknownErrorMsg());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            LogUtil.e("json:" + response, true);
            // getInt throws JSONException when errcode is missing, so a reply without that field
            // lands in the catch below as error 4.
            if (jsonObject.getInt("errcode") == 0) {
                FirmwareUpgrader.onOperateLogUploaded(upgrader);
            } else {
                FirmwareUpgrader.notifyError(upgrader, 4, jsonObject.getString("errmsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirmwareUpgrader.notifyError(upgrader, 4, e.getMessage());
        }
    }
}
