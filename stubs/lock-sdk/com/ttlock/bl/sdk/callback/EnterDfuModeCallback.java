// Stands in for the lock vendor's SDK: callback of entering firmware-upgrade (DFU) mode.
package com.ttlock.bl.sdk.callback;

public interface EnterDfuModeCallback extends LockCallback {
    void onEnterDfuMode();
}
