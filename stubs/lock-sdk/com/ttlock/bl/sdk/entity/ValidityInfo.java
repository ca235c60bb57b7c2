// Stands in for the lock vendor's SDK: the validity of a fingerprint (mode 1: from start to end, ms).
package com.ttlock.bl.sdk.entity;

public class ValidityInfo {
    private int modeType;
    private long startDate;
    private long endDate;

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
