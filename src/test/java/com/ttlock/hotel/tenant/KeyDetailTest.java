/*
 * Robolectric tests for the key detail screen and the add-fingerprint flow, run against the test
 * server and the simulated lock client. The @Before step logs in and turns Bluetooth on, so each
 * test starts there. Each test opens KeyDetailActivity with the DeviceObj taken from the server's
 * key list. Small helpers click a view and wait for its toast, open the lock-status alert, or step
 * through the delete confirmation. The tests then check which buttons show, the calls recorded in
 * server.calls, and the fingerprints held by both the simulated lock and the server data.
 */
package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ttlock.bl.sdk.api.SimulatedLock;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.hotel.tenant.activity.AddFingerPrintGuide1Activity;
import com.ttlock.hotel.tenant.activity.AddFingerPrintSuccessActivity;
import com.ttlock.hotel.tenant.activity.KeyDetailActivity;
import com.ttlock.hotel.tenant.databinding.ActivityKeyDetailBinding;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.ui.dialog.IconFontAlertDialog;
import com.ttlock.hotel.tenant.ui.dialog.MultiButtonDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import hotelserver.HotelData;

public class KeyDetailTest extends AppTestBase {
    /**
     * Fingerprint number that putFingerprint writes into the simulated lock. The screen shows it
     * in tvFr, so assertions compare that text with its decimal string.
     */
    private static final long FP = 268435457L;
    /**
     * Holds the most recently opened detail activity. Each call to open replaces it, so
     * controller.get() and guide() always work on the last screen opened.
     */
    private ActivityController<KeyDetailActivity> controller;

    /**
     * Runs before every test, so each one starts logged in with Bluetooth reported on. Tests that
     * need a lock out of reach change reachability themselves.
     */
    @Before
    public void login() throws Exception {
        loginAs(ALICE);
        bluetooth(true);
    }

    /**
     * Calls the app's Retrofit client API synchronously and returns the entry whose lock id
     * matches. This gives tests the same DeviceObj the app receives. A missing id throws
     * AssertionError instead of returning null.
     */
    private static DeviceObj key(int lockId) throws Exception {
        for (DeviceObj d : RetrofitAPIManager.provideClientApi().getKeyList(Map.of("accountNumber", ALICE)).execute().body().getData().getKeyList()) {
            if (d.getLockId() == lockId) return d;
        }
        throw new AssertionError("no key " + lockId);
    }

    /** Opens the key detail as the key list does and waits until ready holds. */
    private ActivityKeyDetailBinding open(int lockId, Predicate<ActivityKeyDetailBinding> ready) throws Exception {
        // Fetches the key again on every call, so server data changed before open (for example
        // supportGateway) reaches the screen through this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyDetailActivity.class).putExtra(DeviceObj.class.getName(), key(lockId));
        // setup() takes the activity through create, start and resume, so loading may already be
        // running when the wait below begins.
        controller = Robolectric.buildActivity(KeyDetailActivity.class, intent).setup();
        ActivityKeyDetailBinding b = controller.get().binding;
        // The predicate always receives this same binding, so it sees views changed by async
        // callbacks. open returns only once the predicate holds.
        waitUntil(() -> ready.test(b));
        return b;
    }

    /**
     * Only VISIBLE counts as shown. INVISIBLE and GONE both return false, which is why some tests
     * compare against View.INVISIBLE directly.
     */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Looks the simulated lock up by the key's lockData. Tests use it to inspect or change the
     * lock that the screen's Bluetooth operations reach.
     */
    private static SimulatedLock lock(int lockId) throws Exception {
        return TTLockClient.getDefault().getLock(key(lockId).getLockData());
    }

    /**
     * Seeds the lock with fingerprint FP, valid from start to end, without touching server data.
     * Tests pass the server fingerprint's own dates so the lock and the server agree.
     */
    private static void putFingerprint(int lockId, long start, long end) throws Exception {
        ValidityInfo v = new ValidityInfo();
        v.setStartDate(start);
        v.setEndDate(end);
        lock(lockId).putFingerprint(FP, v);
    }

    /**
     * Counts toasts before the click and waits for the count to grow. That way a toast repeating
     * an earlier text still counts as a new one; the latest text must then equal toast.
     */
    private void click(View v, String toast) {
        int n = ShadowToast.shownToastCount();
        v.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > n);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resets ShadowDialog first so an alert left over from an earlier call cannot satisfy the
     * wait. Returns the newest IconFontAlertDialog.
     */
    private IconFontAlertDialog lockStatus(ActivityKeyDetailBinding b) {
        ShadowDialog.reset();
        b.getLockStatus.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof IconFontAlertDialog);
        return (IconFontAlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the dialog straight after the click, so the confirmation must show synchronously.
     * After confirm, the dialog must close at once, before the delete chain finishes and done
     * holds.
     */
    private void confirmDelete(ActivityKeyDetailBinding b, Predicate<ActivityKeyDetailBinding> done) {
        b.ftvDelete.performClick();
        MultiButtonDialog d = (MultiButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this fingerprint from the lock?", d.tvContent.getText().toString());
        assertEquals("Delete", d.confirm.getText().toString());
        d.confirm.performClick();
        assertFalse(d.isShowing());
        waitUntil(() -> done.test(b));
    }

    /**
     * Lock 10001 shows every action. The test waits for the remote lock button and the
     * add-fingerprint entry before clicking anything.
     */
    @Test
    public void keyDetailShowsKeyAndRunsRemoteOpsAndLockStatus() throws Exception {
        DeviceObj key = key(10001);
        ActivityKeyDetailBinding b = open(10001, x -> shown(x.remoteLock) && shown(x.ftvAdd));
        assertEquals("Room 801", b.titlebar.binding.tvTitle.getText().toString());
        assertEquals(key.getPeriodText(), b.tvPeriod.getText().toString());
        assertTrue(shown(b.clFr) && shown(b.remoteUnlock) && shown(b.getLockStatus));
        // Each remote action must end with the success toast. A second click only counts once a
        // newer toast appears.
        click(b.remoteUnlock, "Operation successful");
        click(b.remoteLock, "Operation successful");
        // The server keeps remote operations per lock in call order, so unlock followed by lock is
        // stored as this two-item list.
        assertEquals(List.of("unlock", "lock"), server.remoteOps.get(10001));
        // The status alert for lock 10001 shows the check mark, the color given below and the
        // open-plug text.
        IconFontAlertDialog d = lockStatus(b);
        assertTrue(d.isShowing());
        assertEquals("✓", d.binding.ftvIcon.getText().toString());
        assertEquals(0xFF388E3C, d.binding.ftvIcon.getCurrentTextColor());
        assertEquals("Plug: open", d.binding.tvText.getText().toString());
    }

    /**
     * Lock 10004 reports a closed plug, which shows the cross icon with a different color.
     * Changing the server's plugState later shows the unknown state in the unknown_status color.
     */
    @Test
    public void lockStatusAlertShowsClosedAndUnknownPlug() throws Exception {
        ActivityKeyDetailBinding b = open(10004, x -> shown(x.getLockStatus));
        IconFontAlertDialog d = lockStatus(b);
        assertEquals("✗", d.binding.ftvIcon.getText().toString());
        assertEquals(0xFF004BFF, d.binding.ftvIcon.getCurrentTextColor());
        assertEquals("Plug: closed", d.binding.tvText.getText().toString());
        // A touch on the alert's root view (action 0 is MotionEvent.ACTION_DOWN, at point 1,1)
        // must dismiss the alert.
        d.binding.getRoot().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        assertFalse(d.isShowing());
        // The next status request reads this server field, and a plugState of 2 is expected to
        // show as unknown.
        server.data.lock(10004).plugState = 2;
        d = lockStatus(b);
        assertEquals("✗", d.binding.ftvIcon.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.unknown_status), d.binding.ftvIcon.getCurrentTextColor());
        assertEquals("Plug: unknown", d.binding.tvText.getText().toString());
    }

    /**
     * Lock 10004 keeps remote unlock INVISIBLE yet shows remote lock. Clicking remote lock still
     * gives the not-enabled toast, so the button being visible does not mean remote control is
     * allowed.
     */
    @Test
    public void buttonsFollowPlugGatewayAndRemoteFlags() throws Exception {
        ActivityKeyDetailBinding b = open(10004, x -> shown(x.getLockStatus));
        assertTrue(shown(b.remoteLock));
        assertEquals(View.INVISIBLE, b.remoteUnlock.getVisibility());
        click(b.remoteLock, "Remote control is not enabled for this lock");
        // With gateway support off on the server, lock 10001 also hides remote unlock while remote
        // lock stays visible.
        server.data.lock(10001).supportGateway = false;
        b = open(10001, x -> shown(x.getLockStatus));
        assertTrue(shown(b.remoteLock));
        assertEquals(View.INVISIBLE, b.remoteUnlock.getVisibility());
        // For lock 10002 none of the checked views become visible. The wait therefore waits for
        // the progress dialog to close, and then all four views must be INVISIBLE.
        b = open(10002, x -> !controller.get().progressDialog.isShowing());
        assertEquals(View.INVISIBLE, b.remoteLock.getVisibility());
        assertEquals(View.INVISIBLE, b.remoteUnlock.getVisibility());
        assertEquals(View.INVISIBLE, b.getLockStatus.getVisibility());
        assertEquals(View.INVISIBLE, b.clFr.getVisibility());
    }

    /**
     * The lock is seeded with the server's first fingerprint and its dates. The screen therefore
     * finds a match and offers update and delete instead of add.
     */
    @Test
    public void fingerprintIsUpdatedThenDeleted() throws Exception {
        // The key is fetched before the update, so its end date is the period the fingerprint must
        // be moved to.
        DeviceObj key = key(10004);
        HotelData.Fingerprint fp = server.data.fingerprints.get(0);
        putFingerprint(10004, fp.startDate, fp.endDate);
        ActivityKeyDetailBinding b = open(10004, x -> shown(x.ftvDelete));
        assertEquals(String.valueOf(FP), b.tvFr.getText().toString());
        assertTrue(shown(b.ftvUpdate));
        assertFalse(shown(b.ftvAdd));
        // A successful update hides the button. It also gives both the server record and the
        // lock's copy the key's end date.
        click(b.ftvUpdate, "Operation successful");
        assertFalse(shown(b.ftvUpdate));
        assertEquals(key.getEndDate(), fp.endDate);
        assertEquals(key.getEndDate(), lock(10004).getFingerprints().get(FP).getEndDate());
        // Delete removes the fingerprint from both the lock and the server, and the screen goes
        // back to the add entry.
        confirmDelete(b, x -> shown(x.ftvAdd));
        assertFalse(shown(b.ftvDelete));
        assertTrue(lock(10004).getFingerprints().isEmpty());
        assertTrue(server.data.fingerprints.isEmpty());
        // Lock 10001 has no fingerprint, so neither delete nor update shows.
        b = open(10001, x -> shown(x.ftvAdd));
        assertFalse(shown(b.ftvDelete) || shown(b.ftvUpdate));
    }

    /**
     * The dates are compared in milliseconds. A 60000 ms shift of either the start (later) or the
     * end (earlier) is enough to make an update needed.
     */
    @Test
    public void updateShowsOnlyWhenAPeriodDateDiffers() throws Exception {
        DeviceObj key = key(10004);
        HotelData.Fingerprint fp = server.data.fingerprints.get(0);
        // Setting the end date to the key's end leaves no differing date, which keeps update
        // hidden.
        fp.endDate = key.getEndDate();
        ActivityKeyDetailBinding b = open(10004, x -> shown(x.ftvDelete));
        assertFalse(shown(b.ftvUpdate));
        KeyDetailActivity a = controller.get();
        a.viewModel.getFingerPrintObj().setStartDate(key.getStartDate() + 60000);
        assertTrue(a.viewModel.isNeedUpdateFingerPrint());
        a.viewModel.getFingerPrintObj().setStartDate(key.getStartDate());
        a.viewModel.getFingerPrintObj().setEndDate(key.getEndDate() - 60000);
        assertTrue(a.viewModel.isNeedUpdateFingerPrint());
    }

    /**
     * Delete runs as a chain: getAdminKey on the server, then the delete on the lock, then
     * deleteFingerPrint on the server. Each stage below breaks one step and checks that later
     * steps do not run.
     */
    @Test
    public void deleteChainStopsAtTheFailingStep() throws Exception {
        HotelData.Fingerprint fp = server.data.fingerprints.get(0);
        putFingerprint(10004, fp.startDate, fp.endDate);
        ActivityKeyDetailBinding b = open(10004, x -> shown(x.ftvDelete));
        KeyDetailActivity a = controller.get();
        // Zeroing the tenant key's end date on the server stops the chain after getAdminKey, so
        // the lock keeps FP.
        HotelData.Key k = server.data.tenant(ALICE).key(10004);
        long end = k.endDate;
        k.endDate = 0;
        confirmDelete(b, x -> server.calls.contains("getAdminKey") && !a.progressDialog.isShowing());
        assertTrue(lock(10004).getFingerprints().containsKey(FP));
        k.endDate = end;
        // An unreachable lock fails the Bluetooth step, so deleteFingerPrint is never sent to the
        // server.
        TTLockClient.getDefault().setLockReachable(key(10004).getLockData(), false);
        int n = ShadowToast.shownToastCount();
        confirmDelete(b, x -> ShadowToast.shownToastCount() > n);
        assertEquals("Could not connect to the lock", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("deleteFingerPrint"));
        TTLockClient.getDefault().setLockReachable(key(10004).getLockData(), true);
        // With the server list empty, the lock delete succeeds but the server replies that the
        // fingerprint does not exist. The delete entry stays shown because the chain did not
        // finish.
        server.data.fingerprints.clear();
        confirmDelete(b, x -> server.calls.contains("deleteFingerPrint") && !a.progressDialog.isShowing());
        assertEquals("Fingerprint does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(lock(10004).getFingerprints().isEmpty());
        assertTrue(shown(b.ftvDelete));
        // Putting the record back lets a last delete complete, even though the lock no longer
        // holds the fingerprint.
        server.data.fingerprints.add(fp);
        confirmDelete(b, x -> shown(x.ftvAdd));
        assertTrue(server.data.fingerprints.isEmpty());
    }

    /**
     * Add must start AddFingerPrintGuide1Activity. Its intent is taken from the detail's started
     * list and used to build the guide, so the guide receives the same extras.
     */
    private AddFingerPrintGuide1Activity guide(ActivityKeyDetailBinding b) {
        b.ftvAdd.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AddFingerPrintGuide1Activity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddFingerPrintGuide1Activity.class, next).setup().get();
    }

    /**
     * The success screen must start KeyDetailActivity with exactly CLEAR_TOP and SINGLE_TOP, so
     * the detail instance already in the stack is brought back. getNextStartedActivity consumes
     * the intent.
     */
    private static void assertBackToDetail(AddFingerPrintSuccessActivity s) {
        Intent back = shadowOf(s).getNextStartedActivity();
        assertEquals(KeyDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }

    /**
     * The server starts with one seeded fingerprint, so after adding, the new fingerprint sits at
     * index 1. It is bound to lock 10001, uses the key's end date, and is also stored in the lock.
     */
    @Test
    public void addFingerprintCollectsTouchesAndReturnsToDetail() throws Exception {
        DeviceObj key = key(10001);
        ActivityKeyDetailBinding b = open(10001, x -> shown(x.ftvAdd));
        AddFingerPrintGuide1Activity g = guide(b);
        List<String> counts = new ArrayList<>();
        // Records every text set on the touch counter, so the whole sequence of progress updates
        // can be compared, including repeats.
        g.binding.tvCnt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int c, int d) {}
            public void onTextChanged(CharSequence s, int a, int c, int d) {}
            public void afterTextChanged(Editable s) {
                counts.add(s.toString());
            }
        });
        g.binding.btnAdd.performClick();
        waitUntil(() -> shadowOf(g).peekNextStartedActivity() != null);
        assertEquals(AddFingerPrintSuccessActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        // Four touches produce six updates: 0/4 through 4/4, with 4/4 set twice.
        assertEquals(List.of("0/4", "1/4", "2/4", "3/4", "4/4", "4/4"), counts);
        // The animation must have moved past 0.3, and the add button stays hidden while touches
        // are collected.
        assertTrue(g.binding.animationView.getProgress() > 0.3f);
        assertFalse(shown(g.binding.btnAdd));
        assertEquals(2, server.data.fingerprints.size());
        HotelData.Fingerprint fp = server.data.fingerprints.get(1);
        assertEquals(10001, fp.lockId);
        assertEquals(key.getEndDate(), fp.endDate);
        assertTrue(lock(10001).getFingerprints().containsKey(fp.fingerprintNumber));
        // Two fresh success screens are built. One leaves through submit and the other through
        // back; both must return to the detail screen with the same flags.
        AddFingerPrintSuccessActivity s = Robolectric.buildActivity(AddFingerPrintSuccessActivity.class).setup().get();
        s.findViewById(R.id.submit).performClick();
        assertBackToDetail(s);
        s = Robolectric.buildActivity(AddFingerPrintSuccessActivity.class).setup().get();
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertBackToDetail(s);
        // Pausing and resuming the detail makes it reload, so it now shows the new fingerprint
        // number with delete instead of add.
        controller.pause().resume();
        waitUntil(() -> shown(b.ftvDelete));
        assertEquals(String.valueOf(fp.fingerprintNumber), b.tvFr.getText().toString());
        assertFalse(shown(b.ftvAdd));
    }

    /**
     * With the lock unreachable, the guide shows the connect toast and brings back the add button
     * and long-press hint. The counter and progress dialog are hidden, and addFingerPrint never
     * reaches the server.
     */
    @Test
    public void lockErrorShowsTheMessageAndTheGuideAgain() throws Exception {
        AddFingerPrintGuide1Activity g = guide(open(10001, x -> shown(x.ftvAdd)));
        // Reachability is changed after the guide opens, so only the Bluetooth add step fails.
        TTLockClient.getDefault().setLockReachable(key(10001).getLockData(), false);
        ShadowToast.reset();
        g.binding.btnAdd.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Could not connect to the lock", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(g.binding.btnAdd));
        assertFalse(shown(g.binding.tvCnt) || g.progressDialog.isShowing());
        assertEquals(g.getString(R.string.long_press_add_fingerprint), g.binding.tvFrInfo.getText().toString());
        assertFalse(server.calls.contains("addFingerPrint"));
    }
}
