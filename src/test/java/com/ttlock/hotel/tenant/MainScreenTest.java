/*
 * Robolectric tests for the main screen in a 411x1000dp configuration. They cover tab switching
 * and recreation, the key list and its entries, unlock, power saver, lift floors and the lock
 * status dialog. open logs in, builds MainActivity and waits for the home fragment's list to
 * finish loading. Helpers find rows by their alias text and click their views. Results are checked
 * through toasts, server.calls, server.records, server.battery and each SimulatedLock's operation
 * log.
 */
package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ttlock.bl.sdk.api.SimulatedLock;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.hotel.tenant.activity.KeyDetailActivity;
import com.ttlock.hotel.tenant.activity.LoginActivity;
import com.ttlock.hotel.tenant.activity.MainActivity;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.fragment.HomePageFragment;
import com.ttlock.hotel.tenant.fragment.MeFragment;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.ui.dialog.ActivateLiftFloorsDialog;
import com.ttlock.hotel.tenant.ui.dialog.LockStatusDialog;
import com.ttlock.hotel.tenant.ui.dialog.PowerSaverDialog;
import com.ttlock.hotel.tenant.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import hotelserver.HotelData;

@Config(qualifiers = "w411dp-h1000dp")
public class MainScreenTest extends AppTestBase {
    /**
     * Set by open. home is the first entry of main.mFragments, the key list tab.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    HomePageFragment home;

    void open(String account, int rows) throws Exception {
        loginAs(account);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = (HomePageFragment) main.mFragments.get(0);
        RecyclerView rv = home.binding.rvContent;
        // The adapter count must equal rows, and attached children are compared capped at four.
        // For 25 rows only four children are needed; for zero rows, none. dataLoading must also be
        // false.
        waitUntil(() -> rv.getAdapter().getItemCount() == rows && Math.min(rv.getChildCount(), 4) == Math.min(rows, 4) && !home.mViewModel.dataLoading.get());
    }

    /**
     * Searches only attached children, so a row scrolled off screen is not found. Rows whose
     * layout has no tv_name are skipped.
     */
    View row(String alias) {
        RecyclerView rv = home.binding.rvContent;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && alias.equals(name.getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + alias);
    }

    TextView status(String alias) {
        return row(alias).findViewById(R.id.ftv_status);
    }

    void unlock(String alias) {
        row(alias).findViewById(R.id.unlock).performClick();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest toast is the message followed by a yyyy-MM-dd HH:mm time. */
    void assertTimedToast(String message) {
        // Pattern.quote keeps any regex characters in the message literal. The time is matched as
        // digits only, so the exact minute does not matter.
        assertTrue(toast(), toast().matches(Pattern.quote(message) + "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /**
     * Looks the lock up by the server's lockData for that id, which is the lock the app's
     * Bluetooth operations reach.
     */
    SimulatedLock lock(int lockId) {
        return TTLockClient.getDefault().getLock(server.data.lock(lockId).lockData());
    }

    /**
     * Operation names from the lock's log, in order, showing what the app did over Bluetooth.
     */
    List<String> ops(int lockId) {
        List<String> l = new ArrayList<>();
        for (SimulatedLock.Record r : lock(lockId).getLog()) l.add(r.operation);
        return l;
    }

    /**
     * Formats a string resource with arguments, the same way the app builds its messages.
     */
    static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    // job 1
    @Test
    public void mainScreenShowsHotelAndSwitchesTabs() throws Exception {
        // The refresh icon shows only on the home tab. Switching to MeFragment hides home and the
        // icon, switching back restores both, and both fragments sit in fragment_container.
        open(ALICE, 4);
        View refresh = main.findViewById(R.id.ftv_refresh_lock_status);
        assertEquals("Harbour View Hotel", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.id.fragment_container, ((View) home.getView().getParent()).getId());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        main.findViewById(R.id.mine).performClick();
        waitUntil(() -> main.mFragments.get(1).isVisible());
        assertTrue(main.mFragments.get(1) instanceof MeFragment);
        assertTrue(home.isHidden());
        assertEquals(R.id.fragment_container, ((View) main.mFragments.get(1).getView().getParent()).getId());
        assertEquals(View.GONE, refresh.getVisibility());
        main.findViewById(R.id.home_page).performClick();
        waitUntil(() -> home.isVisible());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // A rotation brings one home page back, not the old ones under new ones.
        main = controller.recreate().get();
        // recreate hands back a new activity, so main is reassigned. The manager must then hold
        // exactly one fragment, the new home.
        waitUntil(() -> main.mFragments.get(0).isVisible());
        assertEquals(Arrays.asList(main.mFragments.get(0)), main.getSupportFragmentManager().getFragments());
    }

    /**
     * hotelId 0 is written while the activity is paused. The next resume logs out, starts
     * LoginActivity and finishes the main screen.
     */
    @Test
    public void hotelIdZeroLogsOutOnResume() throws Exception {
        open(ALICE, 4);
        controller.pause();
        LoginManager.loginObj.hotelId = 0;
        LoginManager.updataUser(LoginManager.loginObj);
        controller.resume();
        assertFalse(LoginManager.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    // job 2
    @Test
    public void keyListShowsRowsAndOpensDetail() throws Exception {
        // The row time is both dates formatted with DateUtil.getyyMMddHHmm and joined by " ~ ".
        // The status shows effective in the success color, expired in the accent color, and is
        // GONE for Room 803. With keys present there is no empty view.
        open(ALICE, 4);
        DeviceObj first = home.mViewModel.items.get(0);
        assertEquals(DateUtil.getyyMMddHHmm(first.startDate) + " ~ " + DateUtil.getyyMMddHHmm(first.endDate),
                ((TextView) row("Room 801").findViewById(R.id.tv_time)).getText().toString());
        assertEquals(text(R.string.lock_effective), status("Room 801").getText().toString());
        assertEquals(main.getColor(R.color.success), status("Room 801").getCurrentTextColor());
        assertEquals(text(R.string.lock_expired), status("Room 802").getText().toString());
        assertEquals(main.getColor(R.color.accent), status("Room 802").getCurrentTextColor());
        assertEquals(View.GONE, status("Room 803").getVisibility());
        assertEquals(View.VISIBLE, home.binding.llPowerSaver.getVisibility());
        assertEquals(View.VISIBLE, home.binding.llLift.getVisibility());
        assertEquals(View.VISIBLE, home.binding.verticalDividerLine.getVisibility());
        assertNull(home.emptyView);

        // Removes the first server key and then calls the SwipeRefreshLayout listener, read by
        // reflection from its mListener field. The list must reload to three rows with a new
        // getKeyList call, and refreshing must end.
        server.data.tenant(ALICE).keys.remove(0);
        int calls = server.calls.size();
        home.binding.srFresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.binding.srFresh, "mListener")).onRefresh();
        waitUntil(() -> home.binding.rvContent.getChildCount() == 3 && !home.binding.srFresh.isRefreshing());
        assertTrue(server.calls.subList(calls, server.calls.size()).contains("getKeyList"));

        // A row click starts KeyDetailActivity with that row's DeviceObj, stored under its
        // class-name extra.
        row("Room 802").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(KeyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Room 802", ((DeviceObj) detail.getSerializableExtra(DeviceObj.class.getName())).lockAlias);
    }

    /**
     * The keys at index 5 and 6 supply the lift entry. With them removed only power saver shows,
     * and the divider appears only when both entries are present.
     */
    @Test
    public void entriesAndDividerFollowTheTenantsDevices() throws Exception {
        List<HotelData.Key> keys = server.data.tenant(ALICE).keys;
        List<HotelData.Key> lifts = new ArrayList<>(keys.subList(5, 7));
        keys.removeAll(lifts);
        open(ALICE, 4);
        assertEquals(View.VISIBLE, home.binding.llPowerSaver.getVisibility());
        assertEquals(View.GONE, home.binding.llLift.getVisibility());
        assertEquals(View.GONE, home.binding.verticalDividerLine.getVisibility());

        // Dropping index 4 and restoring the lift keys leaves only the lift entry.
        keys.remove(4);
        keys.addAll(lifts);
        // refreshData reloads from the server without the pull gesture, and the wait ends once
        // refreshing stops.
        home.binding.rvContent.refreshData();
        waitUntil(() -> !home.binding.srFresh.isRefreshing());
        assertEquals(View.GONE, home.binding.llPowerSaver.getVisibility());
        assertEquals(View.VISIBLE, home.binding.llLift.getVisibility());
        assertEquals(View.GONE, home.binding.verticalDividerLine.getVisibility());
    }

    /**
     * Twenty-one copies of the first key make 25 rows. Scrolling to the last row and idling two
     * seconds must not fetch again, so getKeyList is counted exactly once.
     */
    @Test
    public void aListLongerThanAPageIsLoadedOnce() throws Exception {
        List<HotelData.Key> keys = server.data.tenant(ALICE).keys;
        for (int i = 0; i < 21; i++) keys.add(keys.get(0));
        open(ALICE, 25);
        home.binding.rvContent.smoothScrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> true);
        assertEquals(25, home.binding.rvContent.getDataAdapter().getItemCount());
        assertEquals(1, server.calls.stream().filter("getKeyList"::equals).count());
    }

    /**
     * This account has no keys. open waits for zero rows, then for the empty view to exist; all
     * three entries stay GONE.
     */
    @Test
    public void noKeysShowsTheEmptyViewAndNoEntries() throws Exception {
        open(DAN, 0);
        waitUntil(() -> home.emptyView != null);
        assertEquals(View.VISIBLE, home.emptyView.getVisibility());
        assertEquals(View.GONE, home.binding.llPowerSaver.getVisibility());
        assertEquals(View.GONE, home.binding.llLift.getVisibility());
        assertEquals(View.GONE, home.binding.verticalDividerLine.getVisibility());
    }

    // job 3
    @Test
    public void unlockOpensTheDoorAndSyncsTheLock() throws Exception {
        // The battery is set to 73 on the lock before unlocking. The app then uploads a record
        // containing unlock and the battery value, fetches server time and sets the lock clock, so
        // the log reads unlock then setLockTime.
        open(ALICE, 4);
        bluetooth(true);
        lock(10001).setBattery(73);
        unlock("Room 801");
        waitUntil(() -> server.records.containsKey(10001) && ops(10001).contains("setLockTime"));
        // The toast is unlock_success formatted with an empty argument, followed by the time.
        assertTimedToast(text(R.string.unlock_success, ""));
        assertEquals(Integer.valueOf(73), server.battery.get(10001));
        assertTrue(server.records.get(10001).get(0).contains("unlock"));
        assertTrue(server.calls.contains("getTime"));
        assertEquals(Arrays.asList("unlock", "setLockTime"), ops(10001));
    }

    /**
     * Keys that are not yet active or have expired are rejected with a toast before any Bluetooth
     * request, and no pending operation is kept.
     */
    @Test
    public void validityIsCheckedBeforeBluetooth() throws Exception {
        open(ALICE, 4);
        unlock("Room 803");
        assertEquals(text(R.string.unlock_lock_is_unactivated), toast());
        unlock("Room 802");
        assertEquals(text(R.string.unlock_expired_key), toast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNull(home.operation);
    }

    /**
     * With Bluetooth off, unlock asks to enable it with request code 1. A cancel, or an OK while
     * the adapter is still off, leaves the lock untouched.
     */
    @Test
    public void bluetoothOffAsksToEnableThenReplaysTheUnlock() throws Exception {
        open(ALICE, 4);
        unlock("Room 801");
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        waitUntil(() -> true);
        assertTrue(ops(10001).isEmpty());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        waitUntil(() -> true);
        assertTrue(ops(10001).isEmpty());

        // When the adapter is on by the time OK arrives, the held unlock runs and the pending
        // operation is cleared.
        unlock("Room 801");
        bluetooth(true);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitUntil(() -> ops(10001).contains("unlock"));
        assertNull(home.operation);
    }

    /**
     * An unreachable lock gives the location hint toast, yet getTime is still requested from the
     * server.
     */
    @Test
    public void lockOutOfReachStillSyncsTheClockAndOfflineUsesThePhoneClock() throws Exception {
        open(ALICE, 4);
        bluetooth(true);
        lock(10001).setReachable(false);
        unlock("Room 801");
        waitUntil(() -> server.calls.contains("getTime"));
        assertEquals(text(R.string.ble_please_turn_location_on), toast());

        // With no active network, unlocking Suite 901 (lock 10004) still sets the lock time and
        // adds no server calls, so getTime is skipped.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        int calls = server.calls.size();
        unlock("Suite 901");
        waitUntil(() -> ops(10004).contains("setLockTime"));
        assertEquals(Arrays.asList("unlock", "setLockTime"), ops(10004));
        assertEquals(calls, server.calls.size());
    }

    // job 4
    @Test
    public void powerSaverSwitchesOffAndOn() throws Exception {
        // The power saver dialog lists one row, named after the room alias plus Power Saver. Off
        // switches the lock off, uploads a record, closes the dialog and then uploads battery 64.
        open(ALICE, 4);
        bluetooth(true);
        lock(20001).setBattery(64);
        home.binding.llPowerSaver.performClick();
        PowerSaverDialog dialog = home.powerSaverDialog;
        assertTrue(dialog.isShowing());
        waitUntil(() -> dialog.recyclerView.getChildCount() == 1);
        assertEquals("Room 801 Power Saver", ((TextView) dialog.recyclerView.getChildAt(0).findViewById(R.id.tv_lift_name)).getText().toString());
        dialog.btnOff.performClick();
        waitUntil(() -> server.records.containsKey(20001));
        assertTimedToast(text(R.string.power_off_successful) + " ");
        assertFalse(dialog.isShowing());
        assertFalse(lock(20001).isPowerOn());
        waitUntil(() -> server.battery.containsKey(20001));
        assertEquals(Integer.valueOf(64), server.battery.get(20001));

        // On switches the lock back on and adds a second record, after which the fragment's dialog
        // reference is null.
        home.binding.llPowerSaver.performClick();
        home.powerSaverDialog.btnOn.performClick();
        waitUntil(() -> lock(20001).isPowerOn() && server.records.get(20001).size() == 2);
        assertTimedToast(text(R.string.switch_on_successful) + " ");
        assertNull(home.powerSaverDialog);
    }

    // job 5
    @Test
    public void liftActivatesTheRowsFloors() throws Exception {
        // The lift dialog has two rows. The first joins its floors with ", ", and submitting it
        // activates 3, 5 and 12 on lock 30001 in that order, then closes the dialog.
        open(ALICE, 4);
        bluetooth(true);
        home.binding.llLift.performClick();
        ActivateLiftFloorsDialog dialog = home.liftFloorsDialog;
        waitUntil(() -> dialog.recyclerView.getChildCount() == 2);
        View first = dialog.recyclerView.getChildAt(0);
        assertEquals("Lift A", ((TextView) first.findViewById(R.id.tv_lift_name)).getText().toString());
        assertEquals("3, 5, 12", ((TextView) first.findViewById(R.id.tv_floor_name)).getText().toString());
        first.findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> server.records.containsKey(30001));
        assertEquals(Arrays.asList(3, 5, 12), lock(30001).getFloors());
        assertEquals(text(R.string.lift_floors_activate_success), toast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void floorsParseOneAndTrailingComma() throws Exception {
        // A trailing comma yields floors 3 and 5 with no empty entry. The second lift's single
        // floor yields the one-item list [8].
        server.data.lock(30001).floorNumber = "3,5,";
        open(ALICE, 4);
        bluetooth(true);
        home.binding.llLift.performClick();
        waitUntil(() -> home.liftFloorsDialog.recyclerView.getChildCount() == 2);
        home.liftFloorsDialog.recyclerView.getChildAt(1).findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> !lock(30002).getFloors().isEmpty());
        assertEquals(Arrays.asList(8), lock(30002).getFloors());
        home.binding.llLift.performClick();
        waitUntil(() -> home.liftFloorsDialog.recyclerView.getChildCount() == 2);
        home.liftFloorsDialog.recyclerView.getChildAt(0).findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> !lock(30001).getFloors().isEmpty());
        assertEquals(Arrays.asList(3, 5), lock(30001).getFloors());
    }

    // job 6
    @Test
    public void lockStatusDialogChecksEachLockThenRefreshesTheList() throws Exception {
        // Refresh sends one getLockStatus per key, four here, then a single getKeyList, in that
        // order.
        open(ALICE, 4);
        int calls = server.calls.size();
        main.findViewById(R.id.ftv_refresh_lock_status).performClick();
        LockStatusDialog dialog = (LockStatusDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitUntil(() -> server.calls.lastIndexOf("getKeyList") > calls && !home.mViewModel.dataLoading.get());
        assertEquals(Arrays.asList("getLockStatus", "getLockStatus", "getLockStatus", "getLockStatus", "getKeyList"),
                server.calls.subList(calls, server.calls.size()));
        // Rows show the online, un_online, un_activate and abnormal strings; the last two share
        // clr_status_fail.
        String[] expected = {text(R.string.online), text(R.string.un_online), text(R.string.un_activate), text(R.string.abnormal)};
        int[] colours = {R.color.clr_green, R.color.clr_gray, R.color.clr_status_fail, R.color.clr_status_fail};
        for (int i = 0; i < 4; i++) {
            TextView s = dialog.recyclerView.getChildAt(i).findViewById(R.id.tv_status);
            assertEquals(expected[i], s.getText().toString());
            assertEquals(main.getColor(colours[i]), s.getCurrentTextColor());
        }
        // After the refresh, each row keeps its validity status.
        waitUntil(() -> home.binding.rvContent.getChildCount() == 4);
        assertEquals(text(R.string.lock_effective), status("Room 801").getText().toString());
        assertEquals(text(R.string.lock_expired), status("Room 802").getText().toString());
        assertEquals(text(R.string.lock_effective), status("Suite 901").getText().toString());

        // A dialog built directly as cancelable, with an item whose lock status is -1, must still
        // bind one row.
        LockStatusDialog cancelable = new LockStatusDialog(main, true, null);
        cancelable.show();
        DeviceObj checking = new DeviceObj();
        checking.setLockStatus(-1);
        cancelable.setItems(Arrays.asList(checking));
        waitUntil(() -> cancelable.recyclerView.getChildCount() == 1);
    }
}
