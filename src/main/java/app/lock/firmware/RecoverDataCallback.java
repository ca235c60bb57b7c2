/*
 * Steps through restoring saved data to the lock. Each success clears, on the upgrader, the list
 * that was just restored and moves on: types 1 and 2 call recoverNext, and type 3 ends with
 * recoverFinished. Any failure is error code 3 with the lock's message.
 */
package app.lock.firmware;

import com.ttlock.bl.sdk.callback.RecoverLockDataCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class RecoverDataCallback implements RecoverLockDataCallback {
    public final FirmwareUpgrader upgrader;

    public RecoverDataCallback(FirmwareUpgrader firmwareUpgrader) {
        super();
        upgrader = firmwareUpgrader;
    }

    public void onFail(LockError lockError) {
        FirmwareUpgrader.notifyError(upgrader, 3, lockError.getErrorMsg());
    }

    public void onRecoveryDataSuccess(int dataType) {
        // Type 1 clears the keyboard password list, type 2 the identity card list and type 3 the
        // fingerprint list; any other value returns with no change.
        if (dataType != 1) {
            if (dataType != 2) {
                if (dataType == 3) {
                    FirmwareUpgrader.setFingerprintList(upgrader, null);
                    FirmwareUpgrader.recoverFinished(upgrader);
                }
                return;
            }
            FirmwareUpgrader.setIdentityCardList(upgrader, null);
            FirmwareUpgrader.recoverNext(upgrader);
            return;
        }
        FirmwareUpgrader.setKeyboardPwdList(upgrader, null);
        FirmwareUpgrader.recoverNext(upgrader);
    }
}
