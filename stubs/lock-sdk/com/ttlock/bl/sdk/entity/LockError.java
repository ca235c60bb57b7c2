// Stands in for the lock vendor's SDK: the errors a lock operation can end with.
package com.ttlock.bl.sdk.entity;

public enum LockError {
    LOCK_CONNECT_FAIL("Could not connect to the lock"),
    LOCK_REVERSE("The lock is double-locked from inside"),
    FINGER_PRINT_NOT_EXIST("The fingerprint does not exist on the lock"),
    DEVICE_CONNECT_FAILED("Could not connect to the device"),
    LOCK_IS_BUSY("The lock is busy with another operation"),
    WIRELESS_KEYBOARD_NO_RESPONSE("The wireless keypad did not respond"),
    SCAN_FAILED_ALREADY_START("A scan with the same settings is already running"),
    SCAN_FAILED_APPLICATION_REGISTRATION_FAILED("The app could not be registered for scanning"),
    SCAN_FAILED_INTERNAL_ERROR("The scan failed with an internal error"),
    SCAN_FAILED_FEATURE_UNSUPPORTED("This phone does not support the scan"),
    SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES("The scan failed: out of hardware resources");

    private final String errorMsg;

    LockError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
