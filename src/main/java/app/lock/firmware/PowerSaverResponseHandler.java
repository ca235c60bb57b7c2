package app.lock.firmware;

import com.ttlock.bl.sdk.callback.GetPowerSaverWorkModesCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;
import java.util.List;

public class PowerSaverResponseHandler {
    public static void handlePowerSaverResponse(byte[] bArr) {
        LockCallback pollCallback = LockCallbackManager.getInstance().pollCallback();
        if (pollCallback == null) {
            LogUtil.w("lockCallback is null");
            return;
        }
        // Byte 4 holds the sub-command; the work mode payload starts at byte 5
        if (bArr != null && bArr.length > 4 && bArr[4] == 7) {
            List<PowerSaverWorkMode> workModes = PowerSaverWorkModeParser.parseWorkModes(Arrays.copyOfRange(bArr, 5, bArr.length));
            ((GetPowerSaverWorkModesCallback) pollCallback).onGetPowerSaverWorkModesSuccess(workModes);
        }
    }
}
