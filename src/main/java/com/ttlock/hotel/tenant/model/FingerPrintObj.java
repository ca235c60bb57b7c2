/*
 * Gson fills it from addFingerPrint and getFingerPrintInfo answers; only the period can be changed
 * locally, and the number also has a text form for display.
 */
package com.ttlock.hotel.tenant.model;

/**
 * A fingerprint of the tenant kept on a lock; dates are in milliseconds.
 */
public class FingerPrintObj {
    private long openFingerprintId;
    private long fingerprintNumber;
    private long startDate;
    private long endDate;

    public long getOpenFingerprintId() {
        return openFingerprintId;
    }

    public long getFingerprintNumber() {
        return fingerprintNumber;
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

    /**
     * The number as plain decimal text, such as "12" for 12.
     */
    public String getFingerprintNoText() {
        return String.valueOf(fingerprintNumber);
    }
}
