/*
 * Fetches the data to restore for the upgrader's lock from the server, stores the keyboard
 * password, identity card and fingerprint lists on the upgrader, and then calls recoverDataReady.
 * An empty reply is error code 5, and an error reply or a malformed reply is error code 4.
 */
package app.lock.firmware;

import android.text.TextUtils;

import com.ttlock.bl.sdk.net.ResponseService;
import com.ttlock.bl.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RecoverDataFetcher implements Runnable {
    public final FirmwareUpgrader upgrader;

    public RecoverDataFetcher(FirmwareUpgrader firmwareUpgrader) {
        super();
        upgrader = firmwareUpgrader;
    }

    public void run() {
        String recoverData = ResponseService.getRecoverData(FirmwareUpgrader.getClientId(upgrader), FirmwareUpgrader.getAccessToken(upgrader), FirmwareUpgrader.getLockData(upgrader));
        LogUtil.d("json:" + recoverData, true);
        if (TextUtils.isEmpty(recoverData)) {
            FirmwareUpgrader.notifyError(upgrader, 5, FirmwareUpgrader.getUnknownErrorMsg());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(recoverData);
            // Unlike the log upload, any errcode field counts as failure here, even 0; only a
            // reply without one is read as data.
            if (jsonObject.has("errcode")) {
                FirmwareUpgrader.notifyError(upgrader, 4, jsonObject.getString("errmsg"));
            } else {
                // getString throws when a list is absent, so lists set before the throw stay set
                // but recoverDataReady is never called. For example, a missing fingerprintList
                // leaves the other two lists stored and reports error 4.
                FirmwareUpgrader.setKeyboardPwdList(upgrader, jsonObject.getString("keyboardPwdList"));
                FirmwareUpgrader.setIdentityCardList(upgrader, jsonObject.getString("identityCardList"));
                FirmwareUpgrader.setFingerprintList(upgrader, jsonObject.getString("fingerprintList"));
                FirmwareUpgrader.recoverDataReady(upgrader);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirmwareUpgrader.notifyError(upgrader, 4, e.getMessage());
        }
    }
}
