/*
 * Delivers a power-saver work-mode reply to the pending lock callback, which is taken out of
 * LockCallbackManager before the reply is checked. A reply whose byte at index 4 is 7 is parsed
 * from byte 5 on. Any other reply, including null or a short one, uses up the callback without
 * notifying it.
 */
package app.lock.firmware;

import com.ttlock.bl.sdk.callback.GetPowerSaverWorkModesCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;
import java.util.List;

public class PowerSaverResponseHandler {
    public static void handlePowerSaverResponse(byte[] response) {
        LockCallback lockCallback = LockCallbackManager.getInstance().pollCallback();
        if (lockCallback == null) {
            LogUtil.w("lockCallback is null");
            return;
        }
        // Byte 4 holds the sub-command; the work mode payload starts at byte 5
        if (response != null && response.length > 4 && response[4] == 7) {
            List<PowerSaverWorkMode> workModes = PowerSaverWorkModeParser.parseWorkModes(Arrays.copyOfRange(response, 5, response.length));
            ((GetPowerSaverWorkModesCallback) lockCallback).onGetPowerSaverWorkModesSuccess(workModes);
        }
    }
}
