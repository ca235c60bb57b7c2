/*
 * Runnable that reports a failed lock connection to the registered connect callback, if one is
 * set, and then marks the GATT helper as not initialized.
 */
package app.lock.firmware;

import com.ttlock.bl.sdk.api.GattCallbackHelper;
import com.ttlock.bl.sdk.callback.ConnectCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class ConnectFailureNotifier implements Runnable {
    public final GattCallbackHelper gattHelper;

    public ConnectFailureNotifier(GattCallbackHelper gattCallbackHelper) {
        super();
        gattHelper = gattCallbackHelper;
    }

    @Override
    public void run() {
        ConnectCallback connectCallback = LockCallbackManager.getInstance().getConnectCallback();
        if (connectCallback != null) {
            connectCallback.onFail(LockError.DEVICE_CONNECT_FAILED);
        }
        // Cleared even when no connect callback is registered, so every failure resets the init
        // flag.
        gattHelper.isInitSuccess = false;
    }
}
