/*
 * Gson fills one key from the server's answer, with lockStatus settable afterwards. Being
 * Serializable, it can travel whole between components. getPeriodText and getFloorName turn the
 * raw dates and the floor string into display text.
 */
package com.ttlock.hotel.tenant.model;

import com.ttlock.hotel.tenant.utils.DateUtil;

import java.io.Serializable;

/**
 * A key of the tenant (door lock, power saver or elevator). Dates are in milliseconds.
 */
public class DeviceObj implements Serializable {
    public int lockId;
    /**
     * Passed as-is to TTLockClient calls such as enterDfuMode and recoverLockData.
     */
    public String lockData;
    public String lockMac;
    public String lockAlias;
    public long startDate;
    public long endDate;
    /**
     * Floor list as sent by the server; getFloorName treats it as comma-separated.
     */
    public String floorNumber;
    private int lockStatus;
    private boolean supportFingerPrint;
    private boolean supportGateway;
    private int remoteEnable;

    public int getLockId() {
        return lockId;
    }

    public String getLockData() {
        return lockData;
    }

    public void setLockData(String lockData) {
        this.lockData = lockData;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    public String getLockMac() {
        return lockMac;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public boolean isSupportFingerPrint() {
        return supportFingerPrint;
    }

    public boolean isSupportGateway() {
        return supportGateway;
    }

    public int getRemoteEnable() {
        return remoteEnable;
    }

    /**
     * Both ends are formatted as year-month-day hour:minute in the device's default time zone and
     * joined with " ~ ".
     */
    public String getPeriodText() {
        return DateUtil.getyyMMddHHmm(startDate) + " ~ " + DateUtil.getyyMMddHHmm(endDate);
    }

    public String getFloorName() {
        // Null gives an empty string; otherwise each comma gets a space after it, so "3,4,5"
        // becomes "3, 4, 5".
        return floorNumber == null ? "" : floorNumber.replace(",", ", ");
    }
}
