// Stands in for the lock vendor's SDK: callback of reading a power saver's work modes.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;

import java.util.List;

public interface GetPowerSaverWorkModesCallback extends LockCallback {
    void onGetPowerSaverWorkModesSuccess(List<PowerSaverWorkMode> workModes);
}
