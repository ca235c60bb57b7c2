/*
 * Runs one firmware upgrade as a chain of steps that alternates between Bluetooth calls and work
 * objects queued on the worker executor. Static methods such as onOperateLogUploaded,
 * startDownload, installUpdate, startDfu, onDfuCompleted and recoverDataReady each start the next
 * step. These static methods take the upgrader as a parameter and read or set its private fields,
 * so the step objects it creates share its state: updatePath, the three recovery lists and
 * session. An instance serves one run: once finish shuts the executor, every later step is
 * dropped, so a new upgrade needs a new FirmwareUpgrader.
 */
package app.lock.firmware;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.LockUpdateInfo;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Upgrades a lock's firmware: reads and uploads its operation log, fetches the package info,
 * downloads and decrypts the package into the cache, puts the lock in DFU mode, hands the zip to
 * Nordic's DFU service, then writes the lock's data back (passcodes, IC cards, fingerprints).
 * Network steps run on a single worker thread; the callback always hears on the main thread.
 * Status: 1 preparing, 2 upgrading, 3 recovering data, 4 done. Error codes: 3 lock, 4 server,
 * 5 network or unknown.
 */
public class FirmwareUpgrader {
    /**
     * onStatusChanged is called synchronously inside setStatus, on whatever thread calls it;
     * onError always goes through the main-thread handler.
     */
    public interface DfuCallback {
        void onStatusChanged(int status);

        void onDfuSuccess(DfuSession session);

        void onError(int errorCode, String errorMsg);
    }

    /**
     * Null until startDfu, which points it at the shared DfuSession singleton and overwrites that
     * singleton's device and zip fields.
     */
    public DfuSession session;
    private final Context context;
    private final String lockData;
    private final String clientId;
    private final String accessToken;
    private final DfuCallback dfuCallback;
    /**
     * Bound to the main looper; notifyError, recoverDataReady and recoverFinished post their work
     * here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One thread runs the steps one at a time, in the order they were queued; as a daemon thread
     * it does not keep the VM alive on its own.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firmware-upgrade");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Registered in startDfu, and unregistered in onDfuCompleted and again in finish, so an early
     * error also detaches it.
     */
    private final DfuProgressListener progressListener = new DfuProgressListener(this);
    private int status;
    /**
     * Zip path that startDfu hands to the DFU service and copies into the session.
     */
    private String updatePath;
    /**
     * Data to write back after the upgrade; null means that type has nothing left, and recoverNext
     * picks the first list that is not null.
     */
    private String keyboardPwdList;
    private String identityCardList;
    private String fingerprintList;

    public FirmwareUpgrader(Context context, String lockData, String clientId, String accessToken, DfuCallback dfuCallback) {
        // The application context outlives any activity; it registers the DFU listener and starts
        // the DFU service.
        this.context = context.getApplicationContext();
        this.lockData = lockData;
        this.clientId = clientId;
        this.accessToken = accessToken;
        this.dfuCallback = dfuCallback;
    }

    /** Call on the main thread. */
    public void start() {
        setStatus(this, 1);
        // A failed read ends the run with error code 3; a successful read uploads the log on the
        // worker thread.
        TTLockClient.getDefault().getOperationLog(12, lockData, null, new GetOperationLogCallback() {
            @Override
            public void onGetLogSuccess(String log) {
                execute(new OperateLogUploader(FirmwareUpgrader.this, log));
            }

            @Override
            public void onFail(LockError lockError) {
                notifyError(FirmwareUpgrader.this, 3, lockError.getErrorMsg());
            }
        });
    }

    private void execute(Runnable step) {
        // After finish, new steps are dropped silently; a shut-down executor would otherwise throw
        // RejectedExecutionException.
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(() -> {
            // A step's RuntimeException becomes error code 5 with its message, which may be null.
            try {
                step.run();
            } catch (RuntimeException e) {
                notifyError(this, 5, e.getMessage());
            }
        });
    }

    private void finish() {
        // shutdown lets an already queued task run but refuses new ones, which execute then skips.
        executor.shutdown();
        DfuServiceListenerHelper.unregisterProgressListener(context, progressListener);
    }

    public static void setStatus(FirmwareUpgrader upgrader, int status) {
        upgrader.status = status;
        upgrader.dfuCallback.onStatusChanged(status);
    }

    public static DfuCallback getDfuCallback(FirmwareUpgrader upgrader) {
        return upgrader.dfuCallback;
    }

    public static void notifyError(FirmwareUpgrader upgrader, int errorCode, String errorMsg) {
        // finish runs before onError, so the listener sees an upgrader that takes no further
        // steps.
        upgrader.handler.post(() -> {
            upgrader.finish();
            upgrader.dfuCallback.onError(errorCode, errorMsg);
        });
    }

    public static String getUnknownErrorMsg() {
        return "unknown error";
    }

    public static Context getContext(FirmwareUpgrader upgrader) {
        return upgrader.context;
    }

    public static Handler getHandler(FirmwareUpgrader upgrader) {
        return upgrader.handler;
    }

    public static String getClientId(FirmwareUpgrader upgrader) {
        return upgrader.clientId;
    }

    public static String getAccessToken(FirmwareUpgrader upgrader) {
        return upgrader.accessToken;
    }

    public static String getLockData(FirmwareUpgrader upgrader) {
        return upgrader.lockData;
    }

    public static void setUpdatePath(FirmwareUpgrader upgrader, String updatePath) {
        upgrader.updatePath = updatePath;
    }

    public static String getUpdatePath(FirmwareUpgrader upgrader) {
        return upgrader.updatePath;
    }

    public static void onOperateLogUploaded(FirmwareUpgrader upgrader) {
        upgrader.execute(new UpgradePackageFetcher(upgrader));
    }

    public static void startDownload(FirmwareUpgrader upgrader, LockUpdateInfo lockUpdateInfo, String url) {
        upgrader.execute(new FirmwareDownloader(upgrader, url, lockUpdateInfo));
    }

    /** The package is in the cache: the lock goes into DFU mode (EnterDfuCallback). */
    public static void installUpdate(FirmwareUpgrader upgrader) {
        // Status 2 is reported before the lock is asked to switch into DFU mode.
        setStatus(upgrader, 2);
        TTLockClient.getDefault().enterDfuMode(upgrader.lockData, new EnterDfuCallback(upgrader));
    }

    /** The lock is in DFU mode: the DFU service sends it the zip; DfuProgressListener hears the end. */
    public static void startDfu(FirmwareUpgrader upgrader) {
        String lockMac;
        try {
            // Any failure here, in decoding or with a missing lockMac key, ends the run with code
            // 3 before anything is registered.
            lockMac = new JSONObject(DigitUtil.decodeLockData(upgrader.lockData)).getString("lockMac");
        } catch (Exception e) {
            notifyError(upgrader, 3, getUnknownErrorMsg());
            return;
        }
        upgrader.session = DfuSession.getInstance();
        upgrader.session.deviceAddress = lockMac;
        upgrader.session.zipPath = upgrader.updatePath;
        // The listener is registered before the service starts, so no progress event is missed.
        DfuServiceListenerHelper.registerProgressListener(upgrader.context, upgrader.progressListener);
        // Notifications are off and the service does not run in the foreground, which fits
        // DfuService returning no notification target.
        new DfuServiceInitiator(lockMac)
                .setDisableNotification(true)
                .setForeground(false)
                .setZip(upgrader.updatePath)
                .start(upgrader.context, DfuService.class);
    }

    public static void onDfuCompleted(FirmwareUpgrader upgrader) {
        DfuServiceListenerHelper.unregisterProgressListener(upgrader.context, upgrader.progressListener);
        // The guard covers a call that was not preceded by startDfu, where session would still be
        // null.
        if (upgrader.session != null) {
            upgrader.session.stats.endTime = System.currentTimeMillis();
        }
        setStatus(upgrader, 3);
        upgrader.execute(new RecoverDataFetcher(upgrader));
    }

    public static void setKeyboardPwdList(FirmwareUpgrader upgrader, String list) {
        upgrader.keyboardPwdList = list;
    }

    public static void setIdentityCardList(FirmwareUpgrader upgrader, String list) {
        upgrader.identityCardList = list;
    }

    public static void setFingerprintList(FirmwareUpgrader upgrader, String list) {
        upgrader.fingerprintList = list;
    }

    public static void recoverDataReady(FirmwareUpgrader upgrader) {
        upgrader.handler.post(() -> recoverNext(upgrader));
    }

    /** Writes the next list still held back to the lock: 1 passcodes, 2 IC cards, 3 fingerprints. */
    public static void recoverNext(FirmwareUpgrader upgrader) {
        // The order is fixed: for example, with no passcode list and both the card list and the
        // fingerprint list set, the result is 2. Each written list must be set back to null
        // through its setter before the next call, or the same type is written again.
        int dataType = upgrader.keyboardPwdList != null ? 1 : upgrader.identityCardList != null ? 2 : upgrader.fingerprintList != null ? 3 : 0;
        if (dataType == 0) {
            recoverFinished(upgrader);
            return;
        }
        String data = dataType == 1 ? upgrader.keyboardPwdList : dataType == 2 ? upgrader.identityCardList : upgrader.fingerprintList;
        TTLockClient.getDefault().recoverLockData(data, dataType, upgrader.lockData, new RecoverDataCallback(upgrader));
    }

    public static void recoverFinished(FirmwareUpgrader upgrader) {
        // finish stops the worker and the listener before the success notice is posted to the main
        // thread.
        upgrader.finish();
        upgrader.handler.post(new DfuSuccessNotifier(upgrader));
    }
}
