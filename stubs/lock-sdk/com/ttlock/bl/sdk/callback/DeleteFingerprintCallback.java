// Stands in for the lock vendor's SDK: callback of deleting a fingerprint.
package com.ttlock.bl.sdk.callback;

public interface DeleteFingerprintCallback extends LockCallback {
    void onDeleteFingerprintSuccess();
}
