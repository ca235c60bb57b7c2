// Stands in for the lock vendor's SDK: the state of a Bluetooth GATT connection to a lock.
package com.ttlock.bl.sdk.api;

public class GattCallbackHelper {
    public boolean isInitSuccess;

    public void disconnect() {
        isInitSuccess = false;
    }
}
