package app.lock.firmware;

import android.text.TextUtils;

import com.ttlock.bl.sdk.net.ResponseService;
import com.ttlock.bl.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateLogUploader implements Runnable {
    public final FirmwareUpgrader upgrader;
    public final String logContent;

    public OperateLogUploader(FirmwareUpgrader firmwareUpgrader, String str) {
        super();
        upgrader = firmwareUpgrader;
        logContent = str;
    }

    public void run() {
        String uploadOperateLog = ResponseService.uploadOperateLog(
                FirmwareUpgrader.getClientId(upgrader),
                FirmwareUpgrader.getAccessToken(upgrader),
                FirmwareUpgrader.getLockData(upgrader),
                logContent
        );
        if (TextUtils.isEmpty(uploadOperateLog)) {
            FirmwareUpgrader.notifyError(upgrader, 5, FirmwareUpgrader.getUnknownErrorMsg());
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(uploadOperateLog);
            LogUtil.e("json:" + uploadOperateLog, true);
            if (jSONObject.getInt("errcode") == 0) {
                FirmwareUpgrader.onOperateLogUploaded(upgrader);
            } else {
                FirmwareUpgrader.notifyError(upgrader, 4, jSONObject.getString("errmsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirmwareUpgrader.notifyError(upgrader, 4, e.getMessage());
        }
    }
}
