package app.lock.firmware;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;

public class DfuProgressListener extends DfuProgressListenerAdapter {
    public final FirmwareUpgrader upgrader;

    public DfuProgressListener(FirmwareUpgrader firmwareUpgrader) {
        super();
        upgrader = firmwareUpgrader;
    }
}
