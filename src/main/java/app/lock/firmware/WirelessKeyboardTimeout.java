/*
 * Runnable for a wireless keyboard that does not answer: it takes the pending lock callback, fails
 * it with WIRELESS_KEYBOARD_NO_RESPONSE, and disconnects the GATT link whether or not a callback
 * was pending.
 */
package app.lock.firmware;

import com.ttlock.bl.sdk.api.GattCallbackHelper;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class WirelessKeyboardTimeout implements Runnable {
    public final GattCallbackHelper gattHelper;

    public WirelessKeyboardTimeout(GattCallbackHelper gattCallbackHelper) {
        super();
        gattHelper = gattCallbackHelper;
    }

    @Override
    public void run() {
        LockCallback lockCallback = LockCallbackManager.getInstance().pollCallback();
        if (lockCallback != null) {
            lockCallback.onFail(LockError.WIRELESS_KEYBOARD_NO_RESPONSE);
        }
        gattHelper.disconnect();
    }
}
