/*
 * Each test gets a new server on a free port. Its API and cloud addresses reach app code through
 * system properties, and the simulated lock client is reset. Afterwards the server stops and the
 * app's static preferences, login and activity list are dropped, so no state carries into the next
 * test. Subclasses pump the main looper with waitUntil, log in with loginAs and switch the
 * Bluetooth adapter with bluetooth.
 */
package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;
import com.ttlock.hotel.tenant.application.BaseActivity;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.model.LoginObj;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import hotelserver.HotelServer;

/** Starts the hotel-server stand-in on loopback for each test and resets the app's static state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Account names the tests log in with.
     */
    public static final String ALICE = "13800000001";
    public static final String BOB = "13800000002";
    public static final String CAROL = "13800000003";
    public static final String DAN = "13800000004";

    protected HotelServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port.
        server = HotelServer.start(0);
        System.setProperty("hotel.api", server.apiBaseUrl());
        System.setProperty("lock.cloud.api", server.cloudBaseUrl());
        // Clears simulated lock state, such as reachability and DFU mode, left by an earlier test.
        TTLockClient.getDefault().reset();
    }

    @After
    public void resetApp() {
        server.stop();
        // Nulling these statics makes the next test start with no stored settings, no login and no
        // open activities.
        AppGlobalSetting.prefS = null;
        LoginManager.loginObj = null;
        BaseActivity.mActivityList.clear();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The wait is limited to ten seconds; after that the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs whatever server callbacks have posted to the main looper, then sleeps so other
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle runs the tasks posted by the answer that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a login of the account as LoginActivity does after a successful login. */
    protected LoginObj loginAs(String account) throws Exception {
        // Storing the consent flag keeps the privacy dialog from appearing over later screens.
        AppGlobalSetting.getInstance().put("privacy_policy", true);
        // Logs in synchronously through the app's Retrofit API and hands the result to
        // LoginManager, as a real login would.
        LoginObj obj = RetrofitAPIManager.provideClientApi().login(account).execute().body().getData();
        LoginManager.onLoginSuccess(obj);
        return obj;
    }

    protected static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }
}
