package com.ttlock.hotel.tenant.model;

/**
 * Bluetooth operation waiting for the user to enable Bluetooth.
 */
public enum Operation {
    ADD_FINGER_PRINT, DELETE_FINGER_PRINT, MODIFY_FINGERPRINT_PERIOD, CLICK_UNLOCK
}
