/*
 * Runnable that sets the upgrader status to 4 and then reports DFU success, with the upgrader's
 * session, to its DFU callback.
 */
package app.lock.firmware;

public class DfuSuccessNotifier implements Runnable {
    public final FirmwareUpgrader upgrader;
    public DfuSuccessNotifier(FirmwareUpgrader firmwareUpgrader) {
        super();
        upgrader = firmwareUpgrader;
    }

    @Override
    public void run() {
        FirmwareUpgrader.setStatus(upgrader, 4);
        FirmwareUpgrader.getDfuCallback(upgrader).onDfuSuccess(upgrader.session);
    }
}
