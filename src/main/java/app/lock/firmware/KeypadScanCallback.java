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

    public void onScanFailed(int i) {
        super.onScanFailed(i);
        if (WirelessKeypadScanner.getCallback(scanner) == null) {
            return;
        }
        LockError lockError = LockError.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES;
        switch (i) {
            case 1:
                lockError = LockError.SCAN_FAILED_ALREADY_START;
                break;
            case 2:
                lockError = LockError.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED;
                break;
            case 3:
                lockError = LockError.SCAN_FAILED_INTERNAL_ERROR;
                break;
            case 4:
                lockError = LockError.SCAN_FAILED_FEATURE_UNSUPPORTED;
                break;
        }
        WirelessKeypadScanner.getCallback(scanner).onFail(lockError);
    }

    public void onScanResult(int i, ScanResult scanResult) {
        super.onScanResult(i, scanResult);
        if (WirelessKeypadScanner.getCallback(scanner) != null) {
            WirelessKeypadScanner.getCallback(scanner).onScanKeyboardSuccess(new WirelessKeypad(scanResult));
        }
    }
}
