// Stands in for the lock vendor's SDK: a wireless keypad found by a Bluetooth LE scan.
package com.ttlock.bl.sdk.device;

import android.bluetooth.le.ScanResult;

public class WirelessKeypad {
    public final String name;
    public final String address;
    public final int rssi;

    public WirelessKeypad(ScanResult scanResult) {
        name = scanResult.getScanRecord() == null ? null : scanResult.getScanRecord().getDeviceName();
        address = scanResult.getDevice().getAddress();
        rssi = scanResult.getRssi();
    }
}
