// Stands in for the lock vendor's SDK: the result of a lock control.
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {
    /** Battery level in percent, -1 when unknown. */
    public int battery = -1;
}
