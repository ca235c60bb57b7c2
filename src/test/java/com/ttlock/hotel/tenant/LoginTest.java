/*
 * Robolectric tests for the login screen: the agreement checkbox, how the buttons are enabled,
 * direct login and verification-code login, server and network errors, and the privacy policy
 * page. open builds a fresh LoginActivity, types an account and can tick the agreement. Tests then
 * click login and wait for a toast, an alert, the code row or a started activity. Success is
 * checked through the next started intent and through the login state stored in AppGlobalSetting
 * and LoginManager.
 */
package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ttlock.hotel.tenant.activity.LoginActivity;
import com.ttlock.hotel.tenant.activity.MainActivity;
import com.ttlock.hotel.tenant.activity.PrivacyPolicyActivity;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.databinding.ActivityLoginBinding;
import com.ttlock.hotel.tenant.ui.dialog.SingleButtonAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import hotelserver.HotelServer;

public class LoginTest extends AppTestBase {

    /**
     * Replaced by every call to open, so one test can reopen the screen with another account.
     */
    private LoginActivity activity;
    private ActivityLoginBinding b;

    /**
     * Resolves string resources from the application, so assertions compare against the text the
     * app itself displays.
     */
    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Waits until the latest toast equals text. An earlier toast with the same text would satisfy
     * it at once, which is why tests reset ShadowToast between repeats.
     */
    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Each call builds a new activity. The checkbox starts unticked, so agree ticks it with one
     * click.
     */
    private void open(String account, boolean agree) {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        b = activity.binding;
        b.etAccount.setText(account);
        if (agree) b.ftvCheck.performClick();
    }

    /**
     * Peeks instead of consuming, so repeated calls see the same intent. Returns null when nothing
     * has been started.
     */
    private String nextActivity() {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * This account needs a code. The first login click reveals the code row and keeps login
     * disabled until a code is entered.
     */
    @Test
    public void codeLoginStoresLoginAndOpensMain() {
        open(BOB, true);
        b.login.performClick();
        waitUntil(() -> b.rlCode.getVisibility() == View.VISIBLE);
        assertFalse(b.login.isEnabled());
        b.tvGetCode.performClick();
        waitToast(str(R.string.send_code_success));
        // After one second of main-looper time the countdown reads 58s or 59s and the button is
        // not clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(b.tvGetCode.getText().toString().matches("5[89]s"));
        assertFalse(b.tvGetCode.isClickable());
        // After 59 more seconds, 60 in total, the original label and clickability return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(str(R.string.get_verify_code), b.tvGetCode.getText().toString());
        assertTrue(b.tvGetCode.isClickable());
        // The server keeps the last code it sent to each account, and entering that code
        // re-enables login.
        b.etCode.setText(server.lastCode(BOB));
        assertTrue(b.login.isEnabled());
        b.login.performClick();
        waitUntil(() -> nextActivity() != null);
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertTrue(activity.isFinishing());
        // Success stores is_login and the login data, which contains the display name returned by
        // the server.
        assertTrue(AppGlobalSetting.getInstance().getBoolean("is_login"));
        assertTrue(AppGlobalSetting.getInstance().getStringGlobalItem("login_data", "").contains("Bob Guest"));
    }

    /**
     * Login and get-code are enabled only for a non-blank account. Without the agreement ticked,
     * login shows a toast, and nothing is sent while it stays unticked.
     */
    @Test
    public void agreementMarkAndButtonEnabling() {
        open("", false);
        assertEquals(str(R.string.login_no_agreen), b.ftvCheck.getText().toString());
        assertEquals(activity.getColor(R.color.text_black), b.ftvCheck.getCurrentTextColor());
        assertFalse(b.login.isEnabled());
        assertFalse(b.tvGetCode.isEnabled());
        // Whitespace alone counts as blank, so both buttons stay disabled.
        b.etAccount.setText("   ");
        assertFalse(b.login.isEnabled());
        assertFalse(b.tvGetCode.isEnabled());
        b.etAccount.setText(ALICE);
        assertTrue(b.login.isEnabled());
        assertTrue(b.tvGetCode.isEnabled());
        b.login.performClick();
        assertEquals(str(R.string.please_check_xieyi), ShadowToast.getTextOfLatestToast());
        b.ftvCheck.performClick();
        // executePendingBindings applies the data-binding change at once, so the new text and
        // color can be read straight away.
        b.executePendingBindings();
        assertEquals(str(R.string.login_agreen), b.ftvCheck.getText().toString());
        assertEquals(activity.getColor(R.color.white), b.ftvCheck.getCurrentTextColor());
        b.ftvCheck.performClick();
        b.executePendingBindings();
        assertEquals(str(R.string.login_no_agreen), b.ftvCheck.getText().toString());
        // Idling the main looper lets any posted work run before the server call list is checked
        // for emptiness.
        b.login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.calls.isEmpty());
    }

    /**
     * This account logs in without a code. The code row stays GONE, and the hotel name and login
     * state are stored.
     */
    @Test
    public void directLoginOpensMain() {
        open(ALICE, true);
        b.login.performClick();
        waitUntil(() -> nextActivity() != null);
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertEquals(View.GONE, b.rlCode.getVisibility());
        assertEquals("Harbour View Hotel", LoginManager.getHotelName());
        assertTrue(LoginManager.isLoggedIn());
    }

    /**
     * Each failure shows the server's own message. An unknown account gives a toast, an ended stay
     * gives a single-button alert with STAY_ENDED, and a wrong code gives a toast, with no
     * activity started and no login stored.
     */
    @Test
    public void serverErrorsShowTheServersMessage() {
        open("13900000009", true);
        b.login.performClick();
        waitToast("Account does not exist");
        b.etAccount.setText(CAROL);
        b.login.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SingleButtonAlertDialog);
        SingleButtonAlertDialog alert = (SingleButtonAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(HotelServer.STAY_ENDED, ((TextView) alert.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(str(R.string.i_know), ((TextView) alert.findViewById(R.id.tv_ok)).getText().toString());
        b.etAccount.setText(BOB);
        b.login.performClick();
        waitUntil(() -> b.rlCode.getVisibility() == View.VISIBLE);
        // A seven-digit code is rejected by the server, not by the screen, so the wrong-code toast
        // must come back.
        b.etCode.setText("1234567");
        b.login.performClick();
        waitToast("Wrong verification code");
        assertNull(nextActivity());
        assertFalse(LoginManager.isLoggedIn());
    }

    /**
     * After the server stops, sending a code, logging in with a code and direct login each show
     * net_error. Resetting ShadowToast in between makes every wait need a new toast.
     */
    @Test
    public void failedConnectionShowsNetError() {
        open(BOB, true);
        b.login.performClick();
        waitUntil(() -> b.rlCode.getVisibility() == View.VISIBLE);
        server.stop();
        b.tvGetCode.performClick();
        waitToast(str(R.string.net_error));
        ShadowToast.reset();
        b.etCode.setText("123456");
        b.login.performClick();
        waitToast(str(R.string.net_error));
        ShadowToast.reset();
        // Reopening builds a new activity for the direct-login path while the server is still
        // down.
        open(ALICE, true);
        b.login.performClick();
        waitToast(str(R.string.net_error));
        assertNull(nextActivity());
    }

    /**
     * The policy link opens PrivacyPolicyActivity, which loads the clause page with package and
     * language parameters.
     */
    @Test
    public void policyLinkOpensPageThatGoesBackThroughHistory() {
        open("", false);
        b.xieyi.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.binding.webView);
        assertEquals("https://hotel.example/app/clause?packageName=com.ttlock.hotel.tenant&language=en", web.getLastLoadedUrl());
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("https://hotel.example/app/clause/2");
        // With history pushed, the title-bar back and the hardware back key each call goBack and
        // leave the page open.
        page.mTitleBar.binding.btnBack.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.pushEntryToHistory("https://hotel.example/app/clause/3");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // Once the WebView cannot go back any further, back finishes the page.
        page.mTitleBar.binding.btnBack.performClick();
        assertTrue(page.isFinishing());
    }
}
