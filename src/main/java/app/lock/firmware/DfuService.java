package app.lock.firmware;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The service that Nordic's DFU library runs a transfer in. FirmwareUpgrader starts it with
 * notifications off, so it needs no notification target.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return null;
    }
}
