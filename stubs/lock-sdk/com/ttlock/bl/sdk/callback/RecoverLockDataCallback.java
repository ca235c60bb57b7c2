// Stands in for the lock vendor's SDK: callback of writing recovered data back to a lock (1 passcodes, 2 IC cards, 3 fingerprints).
package com.ttlock.bl.sdk.callback;

public interface RecoverLockDataCallback extends LockCallback {
    void onRecoveryDataSuccess(int dataType);
}
