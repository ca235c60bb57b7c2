// Stands in for the lock vendor's SDK: the lock client. Locks are simulated in memory, one per lock that a lockData names;
// every call answers on the main thread, or fails with LOCK_CONNECT_FAIL when Bluetooth is off or the lock is out of reach.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.ActivateLiftFloorsCallback;
import com.ttlock.bl.sdk.callback.AddFingerprintCallback;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.DeleteFingerprintCallback;
import com.ttlock.bl.sdk.callback.EnterDfuModeCallback;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.callback.ModifyFingerprintPeriodCallback;
import com.ttlock.bl.sdk.callback.RecoverLockDataCallback;
import com.ttlock.bl.sdk.callback.SetLockTimeCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTLockClient {
    private static final TTLockClient instance = new TTLockClient();
    private final Map<String, SimulatedLock> locks = new HashMap<>();

    private interface LockAction {
        void run(SimulatedLock lock);
    }

    public static TTLockClient getDefault() {
        return instance;
    }

    /** The simulated lock that lockData names (made on first use), keyed by its lockMac, else its lockId; null for a lockData that names no lock. */
    public synchronized SimulatedLock getLock(String lockData) {
        String key = null;
        try {
            String json = DigitUtil.decodeLockData(lockData);
            JSONObject object = json == null ? null : new JSONObject(json);
            if (object != null) {
                key = object.optString("lockMac").isEmpty() ? (object.has("lockId") ? "id:" + object.get("lockId") : null) : object.getString("lockMac");
            }
        } catch (JSONException e) {
            return null;
        }
        if (key == null) {
            return null;
        }
        SimulatedLock lock = locks.get(key);
        if (lock == null) {
            lock = new SimulatedLock(key);
            locks.put(key, lock);
        }
        return lock;
    }

    public void setLockReachable(String lockData, boolean reachable) {
        SimulatedLock lock = getLock(lockData);
        if (lock != null) {
            lock.setReachable(reachable);
        }
    }

    /** Forgets every simulated lock. */
    public synchronized void reset() {
        locks.clear();
    }

    public boolean isBLEEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    /** Nothing to start: each call reaches its lock by itself. */
    public void prepareBTService(Context context) {
    }

    /**
     * Empty in this stub, unlike the SDK, where stopBTService stops the Bluetooth service that
     * prepareBTService started; here prepareBTService starts nothing, so there is nothing to stop.
     */
    public void stopBTService() {
    }

    public void controlLock(int action, String lockData, String lockMac, ControlLockCallback callback) {
        operate(lockData, callback, lock -> {
            if (action == 3 && lock.reversed) {
                callback.onFail(LockError.LOCK_REVERSE);
                return;
            }
            lock.powerOn = action == 3;
            lock.record(action == 3 ? "unlock" : action == 6 ? "powerOff" : "control" + action);
            ControlLockResult result = new ControlLockResult();
            result.battery = lock.battery;
            callback.onControlLockSuccess(result);
        });
    }

    public void setLockTime(long timestamp, String lockData, String lockMac, SetLockTimeCallback callback) {
        operate(lockData, callback, lock -> {
            lock.clockOffset = timestamp - System.currentTimeMillis();
            lock.record("setLockTime");
            callback.onSetTimeSuccess();
        });
    }

    /** Log type 12: the records since the last read; any other type: all records. JSON array text. */
    public void getOperationLog(int logType, String lockData, String lockMac, GetOperationLogCallback callback) {
        operate(lockData, callback, lock -> {
            List<SimulatedLock.Record> records = new ArrayList<>(lock.log.subList(logType == 12 ? lock.readIndex : 0, lock.log.size()));
            lock.readIndex = lock.log.size();
            callback.onGetLogSuccess(GsonUtil.toJson(records));
        });
    }

    public void activateLiftFloors(List<Integer> floors, long currentDate, String lockData, ActivateLiftFloorsCallback callback) {
        operate(lockData, callback, lock -> {
            lock.floors = new ArrayList<>(floors);
            lock.record("activateLiftFloors");
            callback.onActivateLiftFloorsSuccess();
        });
    }

    public void addFingerprint(ValidityInfo validityInfo, String lockData, AddFingerprintCallback callback) {
        operate(lockData, callback, lock -> {
            callback.onEnterAddMode(lock.fingerprintTouches);
            for (int i = 1; i <= lock.fingerprintTouches; i++) {
                callback.onCollectFingerprint(i);
            }
            long number = lock.nextFingerprintNumber++;
            lock.fingerprints.put(number, SimulatedLock.copy(validityInfo));
            lock.record("addFingerprint");
            callback.onAddFingerpintFinished(number);
        });
    }

    public void modifyFingerprintValidityPeriod(ValidityInfo validityInfo, String fingerprintNo, String lockData, ModifyFingerprintPeriodCallback callback) {
        operate(lockData, callback, lock -> {
            Long number = fingerprintNumber(lock, fingerprintNo);
            if (number == null) {
                callback.onFail(LockError.FINGER_PRINT_NOT_EXIST);
                return;
            }
            lock.fingerprints.put(number, SimulatedLock.copy(validityInfo));
            lock.record("modifyFingerprint");
            callback.onModifyPeriodSuccess();
        });
    }

    public void deleteFingerprint(String fingerprintNo, String lockData, String lockMac, DeleteFingerprintCallback callback) {
        operate(lockData, callback, lock -> {
            Long number = fingerprintNumber(lock, fingerprintNo);
            if (number == null) {
                callback.onFail(LockError.FINGER_PRINT_NOT_EXIST);
                return;
            }
            lock.fingerprints.remove(number);
            lock.record("deleteFingerprint");
            callback.onDeleteFingerprintSuccess();
        });
    }

    public void enterDfuMode(String lockData, EnterDfuModeCallback callback) {
        operate(lockData, callback, lock -> {
            lock.dfuMode = true;
            lock.record("enterDfuMode");
            callback.onEnterDfuMode();
        });
    }

    /** Writes data back to a lock after a firmware upgrade: dataType 1 passcodes, 2 IC cards, 3 fingerprints (JSON array text). */
    public void recoverLockData(String data, int dataType, String lockData, RecoverLockDataCallback callback) {
        operate(lockData, callback, lock -> {
            lock.dfuMode = false;
            lock.recoveredData.put(dataType, data);
            lock.record("recoverData" + dataType);
            callback.onRecoveryDataSuccess(dataType);
        });
    }

    private static Long fingerprintNumber(SimulatedLock lock, String fingerprintNo) {
        try {
            Long number = Long.valueOf(fingerprintNo);
            return lock.fingerprints.containsKey(number) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void operate(String lockData, LockCallback callback, LockAction action) {
        SimulatedLock lock = getLock(lockData);
        new Handler(Looper.getMainLooper()).post(() -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (lock == null || !lock.reachable || adapter == null || !adapter.isEnabled()) {
                callback.onFail(LockError.LOCK_CONNECT_FAIL);
            } else {
                action.run(lock);
            }
        });
    }
}
