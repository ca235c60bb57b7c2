// Stands in for the lock vendor's SDK: callback of a connection to a lock.
package com.ttlock.bl.sdk.callback;

public interface ConnectCallback extends LockCallback {
}
