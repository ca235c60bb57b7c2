/*
 * Asks the server for the upgrade package of the upgrader's lock and, when the reply parses with
 * errcode 0, starts the download with the returned info and its URL. An empty reply is error code
 * 5, and a nonzero errcode is error code 4 with the server's message.
 */
package app.lock.firmware;

import android.text.TextUtils;

import com.ttlock.bl.sdk.entity.LockUpdateInfo;
import com.ttlock.bl.sdk.net.ResponseService;
import com.ttlock.bl.sdk.util.GsonUtil;

public class UpgradePackageFetcher implements Runnable {
    public final FirmwareUpgrader upgrader;

    public UpgradePackageFetcher(FirmwareUpgrader firmwareUpgrader) {
        super();
        upgrader = firmwareUpgrader;
    }

    public void run() {
        String upgradePackage = ResponseService.getUpgradePackage(FirmwareUpgrader.getClientId(upgrader), FirmwareUpgrader.getAccessToken(upgrader), FirmwareUpgrader.getLockData(upgrader));
        if (TextUtils.isEmpty(upgradePackage)) {
            FirmwareUpgrader.notifyError(upgrader, 5, FirmwareUpgrader.getUnknownErrorMsg());
            return;
        }
        LockUpdateInfo lockUpdateInfo = GsonUtil.toObject(upgradePackage, new LockUpdateInfoType(this));
        if (lockUpdateInfo != null) {
            if (lockUpdateInfo.errcode == 0) {
                FirmwareUpgrader.startDownload(upgrader, lockUpdateInfo, lockUpdateInfo.getUrl());
            } else {
                FirmwareUpgrader.notifyError(upgrader, 4, lockUpdateInfo.errmsg);
            }
        } else {
            // When Gson yields null, the raw reply text itself is passed on as the error message.
            FirmwareUpgrader.notifyError(upgrader, 4, upgradePackage);
        }
    }
}
