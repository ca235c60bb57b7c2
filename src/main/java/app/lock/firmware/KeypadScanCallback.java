/*
 * Bridges Android BLE scan events to the keypad callback held by WirelessKeypadScanner: each scan
 * result is wrapped as a WirelessKeypad and reported, and scan failures are mapped to LockError
 * values. When the scanner has no callback set, both kinds of event are ignored.
 */
package app.lock.firmware;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.entity.LockError;

public class KeypadScanCallback extends ScanCallback {
    public final WirelessKeypadScanner scanner;

    public KeypadScanCallback(WirelessKeypadScanner wirelessKeypadScanner) {
        super();
        scanner = wirelessKeypadScanner;
    }

    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        if (WirelessKeypadScanner.getCallback(scanner) == null) {
            return;
        }
        // Default for any code not matched below, including the platform's
        // out-of-hardware-resources code.
        LockError lockError = LockError.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES;
        // Each known platform code maps to its matching LockError; for example,
        // SCAN_FAILED_ALREADY_STARTED becomes SCAN_FAILED_ALREADY_START.
        switch (errorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                lockError = LockError.SCAN_FAILED_ALREADY_START;
                break;
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                lockError = LockError.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED;
                break;
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                lockError = LockError.SCAN_FAILED_INTERNAL_ERROR;
                break;
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                lockError = LockError.SCAN_FAILED_FEATURE_UNSUPPORTED;
                break;
        }
        // The callback is read from the scanner again here rather than reused from the null check
        // above.
        WirelessKeypadScanner.getCallback(scanner).onFail(lockError);
    }

    public void onScanResult(int callbackType, ScanResult scanResult) {
        super.onScanResult(callbackType, scanResult);
        if (WirelessKeypadScanner.getCallback(scanner) != null) {
            WirelessKeypadScanner.getCallback(scanner).onScanKeyboardSuccess(new WirelessKeypad(scanResult));
        }
    }
}
