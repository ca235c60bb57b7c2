/*
 * Tests LockCallbackManager's single slot for a pending lock callback, the wireless keypad
 * timeout, keypad scanning and power-saver answer parsing. The manager is a shared singleton, so
 * clear() empties it after each test to keep one test's pending callback from making the next
 * one's calls busy.
 */
package app.lock.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.ttlock.bl.sdk.api.GattCallbackHelper;
import com.ttlock.bl.sdk.callback.GetPowerSaverWorkModesCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.callback.ScanKeypadCallback;
import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockHelpersTest {
    private final LockCallbackManager manager = LockCallbackManager.getInstance();
    private final List<Object> heard = new ArrayList<>();

    @After
    public void clear() {
        manager.clearCallbacks();
    }

    @Test
    public void oneLockCallbackAtATimeOthersHearBusy() {
        // The first callback collects whatever it hears into heard; the later callbacks collect
        // into other.
        LockCallback first = heard::add;
        List<LockError> other = new ArrayList<>();
        // putCallback answers false when it takes the callback and true when the slot is busy. A
        // refused callback hears LOCK_IS_BUSY.
        assertFalse(manager.putCallback(1, first));
        assertTrue(manager.putCallback(2, other::add));
        // The strict call is refused for a different command id with the flag set, and for the
        // same id with the flag cleared.
        assertTrue(manager.putCallbackStrict(2, other::add, true));
        assertTrue(manager.putCallbackStrict(1, other::add, false));
        // With the flag set and the same command id as the pending callback, the call answers
        // false and sends no busy error, while the first callback stays in the slot.
        assertFalse(manager.putCallbackStrict(1, other::add, true));
        assertEquals(List.of(LockError.LOCK_IS_BUSY, LockError.LOCK_IS_BUSY, LockError.LOCK_IS_BUSY), other);
        assertSame(first, manager.peekCallback());

        // The timeout gives the pending callback WIRELESS_KEYBOARD_NO_RESPONSE, clears
        // isInitSuccess and empties the slot, so a new callback is taken again.
        GattCallbackHelper gatt = new GattCallbackHelper();
        gatt.isInitSuccess = true;
        new WirelessKeyboardTimeout(gatt).run();
        assertEquals(List.of(LockError.WIRELESS_KEYBOARD_NO_RESPONSE), heard);
        assertFalse(gatt.isInitSuccess);
        assertTrue(manager.isEmpty());
        assertFalse(manager.putCallback(2, other::add));
    }

    @Test
    public void keypadScanReportsKeypadsAndMapsFailures() {
        // The adapter must be enabled for the scan to start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WirelessKeypadScanner scanner = new WirelessKeypadScanner();
        scanner.startScan(new ScanKeypadCallback() {
            public void onScanKeyboardSuccess(WirelessKeypad keypad) {
                heard.add(keypad.address);
            }

            public void onFail(LockError error) {
                heard.add(error);
            }
        });
        // Takes the callback the scanner registered with the shadow LE scanner, so results and
        // failures can be fed in by hand.
        ScanCallback system = shadowOf(scanner.leScanner).getScanCallbacks().iterator().next();
        system.onScanResult(1, new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C1:7A:00:00:4B:01"), null, -60, 0));
        // Failure codes 1 to 5 map, in order, to the five SCAN_FAILED errors listed below.
        for (int code = 1; code <= 5; code++) {
            system.onScanFailed(code);
        }
        assertEquals(List.of("C1:7A:00:00:4B:01", LockError.SCAN_FAILED_ALREADY_START, LockError.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED,
                LockError.SCAN_FAILED_INTERNAL_ERROR, LockError.SCAN_FAILED_FEATURE_UNSUPPORTED, LockError.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES), heard);
        // stopScan unregisters the callback; a failure fed in afterwards is not passed on, so
        // heard stays at six entries.
        scanner.stopScan();
        assertTrue(shadowOf(scanner.leScanner).getScanCallbacks().isEmpty());
        system.onScanFailed(1);
        assertEquals(6, heard.size());
    }

    @Test
    public void powerSaverAnswerGivesItsWorkModes() {
        manager.putCallback(20001, new GetPowerSaverWorkModesCallback() {
            public void onGetPowerSaverWorkModesSuccess(List<PowerSaverWorkMode> workModes) {
                heard.add(workModes);
            }

            public void onFail(LockError error) {
                heard.add(error);
            }
        });
        // The handler passes the parsed modes to the pending callback and then removes it from the
        // slot.
        PowerSaverResponseHandler.handlePowerSaverResponse(new byte[]{0, 0, 0, 0, 7, 0b101});
        assertEquals(List.of(List.of(PowerSaverWorkMode.ALL_CARDS, PowerSaverWorkMode.ROOM_CARD)), heard);
        assertTrue(manager.isEmpty());
        // A first byte with all bits set gives every work mode in enum order; empty input gives an
        // empty list.
        assertEquals(List.of(PowerSaverWorkMode.values()), PowerSaverWorkModeParser.parseWorkModes(new byte[]{(byte) 0xFF, 0}));
        assertTrue(PowerSaverWorkModeParser.parseWorkModes(new byte[0]).isEmpty());
    }
}
