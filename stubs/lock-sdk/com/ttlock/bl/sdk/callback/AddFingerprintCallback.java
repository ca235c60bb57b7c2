// Stands in for the lock vendor's SDK: callback of adding a fingerprint on a lock.
package com.ttlock.bl.sdk.callback;

public interface AddFingerprintCallback extends LockCallback {
    void onEnterAddMode(int total);

    void onCollectFingerprint(int currentNumber);

    void onAddFingerpintFinished(long fingerprintNumber);
}
