// Stands in for the lock vendor's SDK: callback of activating lift floors.
package com.ttlock.bl.sdk.callback;

public interface ActivateLiftFloorsCallback extends LockCallback {
    void onActivateLiftFloorsSuccess();
}
