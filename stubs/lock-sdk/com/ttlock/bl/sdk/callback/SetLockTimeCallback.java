// Stands in for the lock vendor's SDK: callback of setting a lock's clock.
package com.ttlock.bl.sdk.callback;

public interface SetLockTimeCallback extends LockCallback {
    void onSetTimeSuccess();
}
