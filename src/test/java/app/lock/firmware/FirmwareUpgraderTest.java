/*
 * Drives FirmwareUpgrader against the hotel-server and lock-cloud endpoints that AppTestBase sets
 * up, and against the lock SDK's simulated client. Each upgrader's callback records every status
 * in order, the last error as "code message" and the finished session. The full path is: start
 * uploads the lock's operation log, downloads the firmware and starts the DFU service. A
 * completion broadcast then brings statuses 3 and 4 and writes stored data back to the lock. The
 * other tests call single steps and check the error codes: 3 for lock failures, 4 for cloud
 * refusals, 5 for an unreachable cloud or a package that fails to decrypt.
 */
package app.lock.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ttlock.bl.sdk.api.SimulatedLock;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.LockUpdateInfo;
import com.google.gson.Gson;
import com.ttlock.hotel.tenant.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import no.nordicsemi.android.dfu.DfuBaseService;

public class FirmwareUpgraderTest extends AppTestBase {
    /**
     * Address expected on the DFU service intent, and placed on every faked DFU broadcast.
     */
    private static final String MAC = "C1:7A:00:00:27:01";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the callback of every upgrader a test creates. statuses keeps adding across
     * upgraders; error and done hold only the latest report.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private String error;
    private DfuSession done;

    private FirmwareUpgrader upgrader(String token) {
        // Each upgrader works on lock 10001 with the cloud's client id; only the token varies, so
        // a wrong token can test cloud refusals.
        return new FirmwareUpgrader(app, server.data.lock(10001).lockData(), server.data.cloud.clientId, token, new FirmwareUpgrader.DfuCallback() {
            public void onStatusChanged(int status) {
                statuses.add(status);
            }

            public void onDfuSuccess(DfuSession session) {
                done = session;
            }

            public void onError(int errorCode, String errorMsg) {
                error = errorCode + " " + errorMsg;
            }
        });
    }

    /** Runs one step of a new upgrader and returns "code message" of the error it reports. */
    private String errorOf(String token, Consumer<FirmwareUpgrader> step) {
        // Clearing error first makes waitUntil wait for this step's report rather than one left by
        // an earlier step.
        error = null;
        step.accept(upgrader(token));
        // Fails with "timed out" after ten seconds if the step never reports an error.
        waitUntil(() -> error != null);
        return error;
    }

    /** What Nordic's DFU service broadcasts about a transfer. */
    private void dfuBroadcast(String action, int data) {
        // Sent through LocalBroadcastManager with the data value and device address as extras.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action)
                .putExtra(DfuBaseService.EXTRA_DATA, data).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, MAC));
    }

    @Test
    public void upgradeRunsFromLogUploadToDataRecovery() throws Exception {
        bluetooth(true);
        String lockData = server.data.lock(10001).lockData();
        // The control call records an operation in the simulated lock; the later check that the
        // uploaded cloud log contains "unlock" depends on it. Its outcome is not checked.
        TTLockClient.getDefault().controlLock(3, lockData, MAC, new ControlLockCallback() {
            public void onControlLockSuccess(ControlLockResult result) {
            }

            public void onFail(LockError e) {
            }
        });
        upgrader(server.data.cloud.accessToken).start();
        // start runs asynchronously, so the test polls until a service has been started.
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent dfu = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(MAC, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // The file named on the DFU intent must hold exactly the bytes of the server's firmware
        // zip.
        assertArrayEquals(server.firmwareZip(10001), Files.readAllBytes(Paths.get(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH))));
        assertTrue(server.cloudLogs.get(10001).get(0).contains("unlock"));
        SimulatedLock lock = TTLockClient.getDefault().getLock(lockData);
        // The lock has been switched into DFU mode before the transfer.
        assertTrue(lock.isDfuMode());
        // Only statuses 1 and 2 are reported before the transfer finishes.
        assertEquals(List.of(1, 2), statuses);

        // A completed-progress broadcast is what moves the upgrader on to recovery and statuses 3
        // and 4.
        dfuBroadcast(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_COMPLETED);
        waitUntil(() -> done != null);
        assertNull(error);
        assertEquals(List.of(1, 2, 3, 4), statuses);
        assertEquals(MAC, done.deviceAddress);
        // After recovery, entries 1 and 2 of the simulated lock hold values the cloud kept for it,
        // and entry 3 holds an empty list.
        assertTrue(lock.getRecoveredData().get(1).contains("135790"));
        assertTrue(lock.getRecoveredData().get(2).contains("3094827561"));
        assertEquals("[]", lock.getRecoveredData().get(3));
    }

    @Test
    public void lockFailuresReportCode3() {
        String token = server.data.cloud.accessToken;
        String connectFail = "3 " + LockError.LOCK_CONNECT_FAIL.getErrorMsg();
        // Bluetooth is still off here, so start cannot reach the lock.
        assertEquals(connectFail, errorOf(token, FirmwareUpgrader::start));
        bluetooth(true);
        // With the lock unreachable, installing and recovering fail to connect in the same way.
        TTLockClient.getDefault().setLockReachable(server.data.lock(10001).lockData(), false);
        assertEquals(connectFail, errorOf(token, FirmwareUpgrader::installUpdate));
        assertEquals(connectFail, errorOf(token, u -> {
            FirmwareUpgrader.setKeyboardPwdList(u, "[]");
            FirmwareUpgrader.recoverNext(u);
        }));
        // An aborted transfer is reported as code 3 with a fixed message. For a DFU error only the
        // code is checked.
        assertEquals("3 DFU aborted", errorOf(token, u -> {
            FirmwareUpgrader.startDfu(u);
            dfuBroadcast(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_ABORTED);
        }));
        assertTrue(errorOf(token, u -> {
            FirmwareUpgrader.startDfu(u);
            dfuBroadcast(DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_DEVICE_DISCONNECTED);
        }).startsWith("3 "));
    }

    @Test
    public void cloudRefusalsReportCode4() {
        bluetooth(true);
        // A wrong token makes each cloud step fail with code 4 and the cloud's own message: the
        // start, the step after the log upload, and the step after DFU.
        assertEquals("4 invalid token", errorOf("wrong", FirmwareUpgrader::start));
        assertEquals("4 invalid token", errorOf("wrong", FirmwareUpgrader::onOperateLogUploaded));
        assertEquals("4 invalid token", errorOf("wrong", FirmwareUpgrader::onDfuCompleted));
    }

    @Test
    public void unreachableCloudReportsCode5() {
        bluetooth(true);
        String token = server.data.cloud.accessToken;
        // Points the cloud address at loopback port 1, where no answer is expected, so each
        // request fails and is reported as code 5. AppTestBase restores the address before the
        // next test.
        System.setProperty("lock.cloud.api", "http://127.0.0.1:1/cloud/");
        assertEquals("5 unknown error", errorOf(token, FirmwareUpgrader::start));
        assertEquals("5 unknown error", errorOf(token, FirmwareUpgrader::onOperateLogUploaded));
        assertEquals("5 unknown error", errorOf(token, FirmwareUpgrader::onDfuCompleted));
        assertTrue(errorOf(token, u -> FirmwareUpgrader.startDownload(u, null, "http://127.0.0.1:1/cloud/firmware/10001")).startsWith("5 "));
    }

    @Test
    public void aPackageThatDoesNotDecryptIsNotInstalled() {
        bluetooth(true);
        // Makes sure lock 10001's firmware package exists on the server before its URL is used.
        server.firmwareZip(10001);
        String url = server.cloudBaseUrl() + "firmware/10001";
        // Update info with the real package URL but a decryption key that does not fit the
        // package.
        LockUpdateInfo wrongKey = new Gson().fromJson("{\"url\":\"" + url + "\",\"decryptionKey\":\"c2hvcnQ=\"}", LockUpdateInfo.class);
        assertEquals("5 unknown error", errorOf(server.data.cloud.accessToken, u -> FirmwareUpgrader.startDownload(u, wrongKey, url)));
        // No status is reported, so DFU never started with the failed package.
        assertTrue(statuses.isEmpty());
    }
}
