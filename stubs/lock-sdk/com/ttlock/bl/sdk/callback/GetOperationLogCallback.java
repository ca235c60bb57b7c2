// Stands in for the lock vendor's SDK: callback of reading a lock's operation log.
package com.ttlock.bl.sdk.callback;

public interface GetOperationLogCallback extends LockCallback {
    void onGetLogSuccess(String log);
}
