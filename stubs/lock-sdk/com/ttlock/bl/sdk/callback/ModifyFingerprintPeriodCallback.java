// Stands in for the lock vendor's SDK: callback of changing a fingerprint's validity period.
package com.ttlock.bl.sdk.callback;

public interface ModifyFingerprintPeriodCallback extends LockCallback {
    void onModifyPeriodSuccess();
}
