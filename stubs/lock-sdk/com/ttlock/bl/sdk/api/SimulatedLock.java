// Stands in for the lock vendor's SDK: one lock that TTLockClient simulates in memory; tests read and set it through TTLockClient.getLock.
package com.ttlock.bl.sdk.api;

import com.ttlock.bl.sdk.entity.ValidityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimulatedLock {
    /** One entry of the operation log, as getOperationLog writes it in JSON. */
    public static class Record {
        public final String operation;
        public final long operateDate;
        public final int electricQuantity;

        Record(String operation, int electricQuantity) {
            this.operation = operation;
            this.operateDate = System.currentTimeMillis();
            this.electricQuantity = electricQuantity;
        }
    }

    private final String lockMac;
    int battery = 100;
    long clockOffset;
    boolean powerOn;
    boolean reachable = true;
    boolean reversed;
    boolean dfuMode;
    int fingerprintTouches = 4;
    long nextFingerprintNumber = 1;
    int readIndex;
    List<Integer> floors = new ArrayList<>();
    final Map<Long, ValidityInfo> fingerprints = new LinkedHashMap<>();
    final List<Record> log = new ArrayList<>();
    final Map<Integer, String> recoveredData = new HashMap<>();

    SimulatedLock(String lockMac) {
        this.lockMac = lockMac;
    }

    void record(String operation) {
        log.add(new Record(operation, battery));
    }

    static ValidityInfo copy(ValidityInfo info) {
        ValidityInfo copy = new ValidityInfo();
        copy.setModeType(info.getModeType());
        copy.setStartDate(info.getStartDate());
        copy.setEndDate(info.getEndDate());
        return copy;
    }

    /** The lock's MAC address, or "id:<lockId>" when its lockData names none. */
    public String getLockMac() {
        return lockMac;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    /** The time on the lock's clock now, in ms. */
    public long getClock() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** True after control 3 (unlock / power on), false after control 6 (power off). */
    public boolean isPowerOn() {
        return powerOn;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** A double-locked lock refuses control 3 with LockError.LOCK_REVERSE. */
    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /** Touches that addFingerprint collects (4 unless set). */
    public void setFingerprintTouches(int touches) {
        fingerprintTouches = touches;
    }

    public boolean isDfuMode() {
        return dfuMode;
    }

    public List<Integer> getFloors() {
        return Collections.unmodifiableList(floors);
    }

    /** Fingerprint number to validity, in the order they were added. */
    public Map<Long, ValidityInfo> getFingerprints() {
        return Collections.unmodifiableMap(fingerprints);
    }

    /** Puts a fingerprint on the lock, as if added earlier. */
    public void putFingerprint(long fingerprintNumber, ValidityInfo validityInfo) {
        fingerprints.put(fingerprintNumber, copy(validityInfo));
        nextFingerprintNumber = Math.max(nextFingerprintNumber, fingerprintNumber + 1);
    }

    /** Every operation done to the lock, oldest first. */
    public List<Record> getLog() {
        return Collections.unmodifiableList(new ArrayList<>(log));
    }

    /** Data written back by recoverLockData, by data type (1 passcodes, 2 IC cards, 3 fingerprints). */
    public Map<Integer, String> getRecoveredData() {
        return Collections.unmodifiableMap(recoveredData);
    }
}
