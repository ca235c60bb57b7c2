/*
 * Robolectric tests for the Me tab of MainActivity, the logout flow, and the feedback and about
 * screens. Each test builds an activity after logging in through the base class, drives it with
 * clicks, and checks views, toasts, started activities, login state and what the base class's
 * server recorded. The logout tests use openMeTab and then confirmLogout, in that order, because
 * confirmLogout reads the main field that openMeTab sets. Failures are produced by clearing the
 * active network, by pointing the hotel.api system property at a closed port or at a local server
 * that answers null, and by stopping the server.
 */
package com.ttlock.hotel.tenant;

import static com.ttlock.hotel.tenant.LoginTest.str;
import static com.ttlock.hotel.tenant.LoginTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.brirozo.custom.CenterIconTextView;
import com.ttlock.hotel.tenant.activity.AboutActivity;
import com.ttlock.hotel.tenant.activity.FeedbackActivity;
import com.ttlock.hotel.tenant.activity.LoginActivity;
import com.ttlock.hotel.tenant.activity.MainActivity;
import com.ttlock.hotel.tenant.activity.PrivacyPolicyActivity;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.databinding.ActivityFeedbackBinding;
import com.ttlock.hotel.tenant.fragment.MeFragment;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.ui.dialog.MultiButtonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Calendar;

public class MeTabTest extends AppTestBase {

    /**
     * Set by openMeTab and openFeedback. JUnit makes a new instance for each test, so these never
     * carry over between tests.
     */
    private MainActivity main;
    private FeedbackActivity feedback;

    /**
     * Logs in first, so MainActivity is built with ALICE already logged in. Idling the main looper
     * after the tab click lets the fragment switch and posted work finish before any view is read.
     */
    private void openMeTab() throws Exception {
        loginAs(ALICE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Relies on the logout confirmation being the latest dialog, so no other dialog may open
     * between the click and the cast. Checks the dialog's text, confirms it, checks that it
     * closed, and returns it.
     */
    private MultiButtonDialog confirmLogout() {
        main.findViewById(R.id.logout).performClick();
        MultiButtonDialog dialog = (MultiButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.exit), dialog.tvContent.getText().toString());
        dialog.confirm.performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /**
     * Pops one queued start intent from the shadow, so two calls in a row see two different
     * starts. Returns null when none is queued.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String closedPortApi() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/api/";
        }
    }

    @Test
    public void meTabShowsGuestAndOpensFeedbackAndAbout() throws Exception {
        openMeTab();
        assertEquals("Alice Guest", ((TextView) main.findViewById(R.id.tv_tenant_name)).getText().toString());
        assertEquals(ALICE, ((TextView) main.findViewById(R.id.tv_tenant_mobile)).getText().toString());
        assertEquals(str(R.string.ic_about), ((CenterIconTextView) main.findViewById(R.id.citvAbout)).mIconLeftText);
        // Drops the intents queued during setup, so started sees only the starts caused by the
        // clicks below.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rlFeedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), started(main));
        main.findViewById(R.id.rlAbout).performClick();
        assertEquals(AboutActivity.class.getName(), started(main));
    }

    @Test
    public void logoutTellsServerAndReturnsToLogin() throws Exception {
        openMeTab();
        shadowOf(main).clearNextStartedActivities();
        confirmLogout();
        // Logout runs asynchronously. The test waits until MainActivity starts finishing before it
        // checks the server record and the login state.
        waitUntil(main::isFinishing);
        assertEquals(501L, (long) server.logouts.get(0));
        assertFalse(LoginManager.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void logoutErrorBranchesKeepTheLogin() throws Exception {
        openMeTab();
        // Cancelling the first dialog must not log out; the later checks on logouts and isLoggedIn
        // cover this.
        main.findViewById(R.id.logout).performClick();
        ((MultiButtonDialog) ShadowDialog.getLatestDialog()).cancel.performClick();
        // An unknown tenant id makes the server answer with an error, which must appear as this
        // toast while the login stays.
        LoginManager.loginObj.tenantId = 999;
        confirmLogout();
        waitToast("Account does not exist");
        // With no active network, the app must not reach the server: the call count taken before
        // confirming must stay the same, and no toast may appear.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Clears the error toast from the previous attempt, so the assertNull below sees only the
        // offline attempt.
        ShadowToast.reset();
        int calls = server.calls.size();
        confirmLogout();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast shows that index 1 of mFragments is the Me tab here. Its progress dialog must
        // be closed after the offline attempt.
        assertFalse(((MeFragment) main.mFragments.get(1)).progressDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());
        assertTrue(server.logouts.isEmpty());
        assertTrue(LoginManager.isLoggedIn());
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutOnFailedConnectionShowsNetError() throws Exception {
        // Inlines openMeTab so that hotel.api can be set after MainActivity is built and before
        // the Me tab opens. The logout request then targets a port with no listener and must end
        // in the net_error toast.
        loginAs(ALICE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.setProperty("hotel.api", closedPortApi());
        main.findViewById(R.id.mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmLogout();
        waitToast(str(R.string.net_error));
        assertTrue(LoginManager.isLoggedIn());
    }

    /**
     * Logs in before building FeedbackActivity and keeps it in the feedback field, for tests that
     * wait on it or replace its service.
     */
    private ActivityFeedbackBinding openFeedback() throws Exception {
        loginAs(ALICE);
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        return feedback.binding;
    }

    @Test
    public void feedbackIsStoredAndClosesTheScreen() throws Exception {
        ActivityFeedbackBinding b = openFeedback();
        // 37 characters: above the 15 that enable submit and under the 200 shown by the counter.
        String text = "The door of room 801 is slow to open.";
        b.etContent.setText(text);
        b.submit.performClick();
        // Submission runs asynchronously. The screen finishing marks success, and only then are
        // the toast and the stored record checked.
        waitUntil(feedback::isFinishing);
        assertEquals(str(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertEquals(9001L, server.feedback.get(0).uid());
        assertEquals(text, server.feedback.get(0).content());
    }

    @Test
    public void feedbackNeedsFifteenCharactersAndCountsThem() throws Exception {
        ActivityFeedbackBinding b = openFeedback();
        // The counter shows the length over 200, and submit stays disabled below 15 characters: 14
        // gives 14/200 and disabled, and the 15th character enables it.
        assertEquals("0/200", b.tvCnt.getText().toString());
        assertFalse(b.submit.isEnabled());
        b.etContent.setText("12345678901234");
        assertEquals("14/200", b.tvCnt.getText().toString());
        assertFalse(b.submit.isEnabled());
        b.etContent.append("5");
        assertEquals("15/200", b.tvCnt.getText().toString());
        assertTrue(b.submit.isEnabled());
        // Deleting the first character brings the text back to 14, so the check must run on every
        // edit, not only on growth.
        b.etContent.getText().delete(0, 1);
        assertFalse(b.submit.isEnabled());
    }

    @Test
    public void feedbackErrorsKeepTheScreen() throws Exception {
        ActivityFeedbackBinding b = openFeedback();
        // 23 characters, enough to enable submit for all three failing attempts.
        b.etContent.setText("fifteen letters or more");
        // The server rejects uid 999 with a message that must appear as the toast.
        LoginManager.loginObj.uid = 999;
        b.submit.performClick();
        waitToast("User does not exist");
        // With the server stopped, the next submit cannot connect and must show network_error.
        server.stop();
        b.submit.performClick();
        waitToast(str(R.string.network_error));

        // An HTTP 200 whose body reads as null.
        HttpServer nullBody = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every path with status 200, length 4 and the body null, so the request succeeds
        // but yields no object; the app must treat this as the same network error.
        nullBody.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("null".getBytes());
            ex.close();
        });
        nullBody.start();
        System.setProperty("hotel.api", "http://127.0.0.1:" + nullBody.getAddress().getPort() + "/api/");
        // Replaces the activity's client with one built after the property changed, so submits
        // reach the null-body server instead of the stopped one.
        feedback.service = RetrofitAPIManager.provideClientApi();
        // Clears the earlier network_error toast so it cannot satisfy the wait below.
        ShadowToast.reset();
        b.submit.performClick();
        waitToast(str(R.string.network_error));
        nullBody.stop(0);
        // None of the three failures may close the screen or store feedback.
        assertFalse(feedback.isFinishing());
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void aboutShowsVersionAndCopyrightAndOpensPolicy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected text is the version_name label, a space, and 1.2.4.
        assertEquals(str(R.string.version_name) + " 1.2.4", about.binding.version.getText().toString());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.copy_right, year), about.binding.copyRight.getText().toString());
        about.binding.tvPrivacyPolicy.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), started(about));
    }
}
