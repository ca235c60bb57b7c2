// Stands in for the lock vendor's SDK: callback of a wireless keypad scan.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.device.WirelessKeypad;

public interface ScanKeypadCallback extends LockCallback {
    void onScanKeyboardSuccess(WirelessKeypad keypad);
}
