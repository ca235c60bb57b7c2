// Stands in for the lock vendor's SDK: callback of a lock scan.
package com.ttlock.bl.sdk.callback;

public interface ScanLockCallback extends LockCallback {
}
