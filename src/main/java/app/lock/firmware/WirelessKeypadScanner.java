/*
 * Shared singleton that runs a Bluetooth LE scan for wireless keypads, filtered on one service
 * UUID in low-latency mode. It reports through a KeypadScanCallback that reads the current
 * ScanKeypadCallback from this object. The adapter, scanner and platform callback are created
 * lazily on the first startScan and then reused, so stopScan halts the same registered scan.
 * Because stopping clears the stored callback, scan events that arrive afterwards are dropped.
 */
package app.lock.firmware;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import com.ttlock.bl.sdk.callback.ScanKeypadCallback;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;

public class WirelessKeypadScanner {
    public static String keypadServiceUuid = "00001810-0000-1000-8000-00805f9b34fb";
    public static WirelessKeypadScanner instance = new WirelessKeypadScanner();
    public BluetoothLeScanner leScanner;
    public ScanCallback scanCallback;
    public BluetoothAdapter adapter;
    public ScanKeypadCallback callback;

    public static WirelessKeypadScanner getInstance() {
        return instance;
    }

    @TargetApi(21)
    public void startScan(ScanKeypadCallback scanKeypadCallback) {
        ensureInitialized();
        // The callback is stored before the scanner check, so it stays set even when scanning
        // cannot start because no LE scanner was obtained.
        callback = scanKeypadCallback;
        if (leScanner == null) {
            LogUtil.w("BT le scanner not available");
            return;
        }
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        ArrayList<ScanFilter> scanFilters = new ArrayList<>();
        scanFilters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(keypadServiceUuid)).build());
        leScanner.startScan(scanFilters, scanSettings, scanCallback);
    }

    @TargetApi(21)
    public void stopScan() {
        // Does nothing before the first startScan, since scanCallback is still null then; the
        // stored keypad callback is cleared only when a scan is actually stopped.
        if (scanCallback != null && leScanner != null) {
            leScanner.stopScan(scanCallback);
            callback = null;
        }
    }

    @TargetApi(21)
    public final void ensureInitialized() {
        // Each step runs only while its field is null, so a later call tries again to get the LE
        // scanner if an earlier attempt returned null.
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (leScanner == null && adapter != null) {
            leScanner = adapter.getBluetoothLeScanner();
        }
        if (scanCallback == null) {
            scanCallback = new KeypadScanCallback(this);
        }
    }

    public static ScanKeypadCallback getCallback(WirelessKeypadScanner wirelessKeypadScanner) {
        return wirelessKeypadScanner.callback;
    }
}
