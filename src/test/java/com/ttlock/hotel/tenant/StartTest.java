/*
 * Robolectric tests for app start: SplashActivity launched through the manifest's launcher intent,
 * the privacy consent dialog, and where the splash leads. Consent is stored in AppGlobalSetting
 * under privacy_policy. Tests read that flag, and the next started activity, after advancing the
 * main looper by set times to get past the splash delay. No dialog appears on a launch after
 * consent or after loginAs, and after loginAs the splash opens MainActivity instead of
 * LoginActivity.
 */
package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ttlock.hotel.tenant.activity.LoginActivity;
import com.ttlock.hotel.tenant.activity.MainActivity;
import com.ttlock.hotel.tenant.activity.PrivacyPolicyActivity;
import com.ttlock.hotel.tenant.activity.SplashActivity;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTestBase {

    /** Boots SplashActivity from the manifest's launcher intent. */
    static ActivityController<SplashActivity> launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher intent through the package manager, so the test fails if that
        // entry stops pointing at SplashActivity. The first match is taken.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, main).setup();
    }

    /**
     * Callers use this right after launch, when the consent dialog is the latest dialog.
     */
    static AlertDialog consentDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        ActivityController<SplashActivity> splash = launch();
        AlertDialog dialog = consentDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("Privacy policy"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppGlobalSetting.getInstance().getBoolean("privacy_policy"));
        // The move to LoginActivity waits for the splash delay: nothing has started at 1400 ms
        // after consent, and LoginActivity has started by 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void decliningClosesTheAppWithoutTheFlag() {
        ActivityController<SplashActivity> splash = launch();
        consentDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining must finish the splash without starting anything or saving the flag, even two
        // seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(AppGlobalSetting.getInstance().getBoolean("privacy_policy"));
    }

    @Test
    public void consentLinkOpensPolicyAndSecondLaunchAsksNoMore() {
        ActivityController<SplashActivity> first = launch();
        TextView message = consentDialog().findViewById(android.R.id.message);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consentDialog().isShowing());
        consentDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the recorded dialogs, so the null check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        ActivityController<SplashActivity> second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // 1500 ms covers the splash delay measured in the first test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginActivity.class.getName(), shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void storedLoginSkipsDialogAndOpensMain() throws Exception {
        loginAs(ALICE);
        ShadowDialog.reset();
        ActivityController<SplashActivity> splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // After loginAs, the splash opens MainActivity when the delay ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
