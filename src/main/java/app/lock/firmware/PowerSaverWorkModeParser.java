package app.lock.firmware;

import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;

import java.util.ArrayList;
import java.util.List;

public class PowerSaverWorkModeParser {
    /**
     * The payload's first byte is a bit mask: bit i set means the i-th PowerSaverWorkMode is on.
     * An empty or null payload gives no modes.
     */
    public static List<PowerSaverWorkMode> parseWorkModes(byte[] data) {
        List<PowerSaverWorkMode> workModes = new ArrayList<>();
        PowerSaverWorkMode[] all = PowerSaverWorkMode.values();
        for (int i = 0; data != null && data.length > 0 && i < all.length && i < 8; i++) {
            if ((data[0] & (1 << i)) != 0) {
                workModes.add(all[i]);
            }
        }
        return workModes;
    }
}
