/*
 * Handles the lock's reply to the enter-DFU-mode request: on success it resets the shared DFU
 * session and then starts the transfer, and on failure it reports error code 3 with the lock's
 * message.
 */
package app.lock.firmware;

import com.ttlock.bl.sdk.callback.EnterDfuModeCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class EnterDfuCallback implements EnterDfuModeCallback {
    public final FirmwareUpgrader upgrader;

    public EnterDfuCallback(FirmwareUpgrader firmwareUpgrader) {
        super();
        upgrader = firmwareUpgrader;
    }

    public void onEnterDfuMode() {
        DfuSession.getInstance().reset();
        FirmwareUpgrader.startDfu(upgrader);
    }

    public void onFail(LockError lockError) {
        FirmwareUpgrader.notifyError(upgrader, 3, lockError.getErrorMsg());
    }
}
