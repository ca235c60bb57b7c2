/*
 * Adapts the DFU library's progress events to the upgrader: completion goes to its completion
 * handler, while an abort and any DFU error are both reported with error code 3.
 */
package app.lock.firmware;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;

public class DfuProgressListener extends DfuProgressListenerAdapter {
    public final FirmwareUpgrader upgrader;

    public DfuProgressListener(FirmwareUpgrader firmwareUpgrader) {
        super();
        upgrader = firmwareUpgrader;
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        FirmwareUpgrader.onDfuCompleted(upgrader);
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        FirmwareUpgrader.notifyError(upgrader, 3, "DFU aborted");
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        // The library's error number and error type are dropped, and only the message text reaches
        // the upgrader.
        FirmwareUpgrader.notifyError(upgrader, 3, message);
    }
}
