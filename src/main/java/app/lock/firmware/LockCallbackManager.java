/*
 * Process-wide holder of the callbacks for the current lock operation: one scan callback, one
 * connect callback, and a pending LockCallback keyed by lock id. putCallback and putCallbackStrict
 * store a new callback only when nothing is pending and otherwise answer the newcomer with
 * LOCK_IS_BUSY. pollCallback takes the pending callback out, so its result is delivered once.
 * Callers read the boolean from the put methods, where true means the callback has already been
 * failed as busy.
 */
package app.lock.firmware;

import android.util.SparseArray;

import com.ttlock.bl.sdk.callback.ConnectCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

public final class LockCallbackManager {
    public ScanLockCallback scanCallback = null;
    public ConnectCallback connectCallback = null;
    public SparseArray<LockCallback> lockCallbacks = new SparseArray<>(1);

    /**
     * The nested holder delays creating the shared instance until getInstance first runs, and
     * class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public static final LockCallbackManager instance = new LockCallbackManager();

        public static LockCallbackManager getInstance() {
            return instance;
        }
    }

    public static LockCallbackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public LockCallbackManager() {
        lockCallbacks.clear();
    }

    public ScanLockCallback getScanCallback() {
        return scanCallback;
    }

    public void setScanCallback(ScanLockCallback scanLockCallback) {
        scanCallback = scanLockCallback;
    }

    public void clearScanCallback() {
        scanCallback = null;
    }

    public void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    public ConnectCallback getConnectCallback() {
        return connectCallback;
    }

    /**
     * Returns -1 when nothing is pending.
     */
    public int getFirstKey() {
        return lockCallbacks.size() > 0 ? lockCallbacks.keyAt(0) : -1;
    }

    public LockCallback peekCallback() {
        if (lockCallbacks.size() <= 0) {
            return null;
        }
        int key = lockCallbacks.keyAt(0);
        return lockCallbacks.get(key);
    }

    /**
     * The array is cleared only when the entry is non-null, so a null value stored under a key
     * stays in place and keeps the slot occupied.
     */
    public LockCallback pollCallback() {
        if (lockCallbacks.size() <= 0) {
            return null;
        }
        int key = lockCallbacks.keyAt(0);
        LockCallback lockCallback = lockCallbacks.get(key);
        if (lockCallback != null) {
            lockCallbacks.clear();
        }
        return lockCallback;
    }

    /**
     * Returns true when the slot is taken: the new callback then gets LOCK_IS_BUSY and is not
     * stored. Returns false after storing it.
     */
    public boolean putCallback(int lockId, LockCallback callback) {
        if (lockCallbacks.size() > 0) {
            rejectBusy(callback);
            return true;
        }
        lockCallbacks.put(lockId, callback);
        return false;
    }

    /**
     * With strict set, a request for the same lock id as the pending one returns false without
     * storing or failing anything, so the earlier callback still receives the result. For example,
     * with lock 5 pending, a strict call for 5 returns false, while a call for 7 fails the new
     * callback as busy and returns true.
     */
    public boolean putCallbackStrict(int lockId, LockCallback callback, boolean strict) {
        if (lockCallbacks.size() > 0) {
            if (strict && getFirstKey() == lockId) {
                return false;
            }
            rejectBusy(callback);
            return true;
        }
        lockCallbacks.put(lockId, callback);
        return false;
    }

    public final void rejectBusy(LockCallback callback) {
        callback.onFail(LockError.LOCK_IS_BUSY);
    }

    public void clearCallbacks() {
        lockCallbacks.clear();
    }

    public boolean isEmpty() {
        return lockCallbacks.size() == 0;
    }
}
