// Stands in for the lock vendor's SDK: callback of a lock control (unlock, power off).
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.ControlLockResult;

public interface ControlLockCallback extends LockCallback {
    void onControlLockSuccess(ControlLockResult result);
}
