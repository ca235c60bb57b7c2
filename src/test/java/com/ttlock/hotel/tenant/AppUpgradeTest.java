/*
 * Tests the version check that the main screen makes on opening. For a newer server version an
 * UpdateDialog appears. Its update button asks for storage permission and then enqueues the APK
 * with DownloadManager, storing the download id. A completion broadcast for that id starts the
 * installer with a FileProvider URI. A forced upgrade hides the later button, cannot be dismissed,
 * and logs out if storage is denied. A disabled download manager leads to its settings instead.
 */
package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.ttlock.hotel.tenant.activity.LoginActivity;
import com.ttlock.hotel.tenant.activity.MainActivity;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;
import com.ttlock.hotel.tenant.ui.dialog.MultiButtonDialog;
import com.ttlock.hotel.tenant.upgrade.ApkDownloadReceiver;
import com.ttlock.hotel.tenant.upgrade.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class AppUpgradeTest extends AppTestBase {
    /**
     * Permission array handed back to onRequestPermissionsResult when the tests grant or deny by
     * hand.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceHasDownloadManager() {
        // Registers the download manager package so the dialog finds it installed.
        PackageInfo info = new PackageInfo();
        info.packageName = UpdateDialog.DOWNLOAD_MANAGER_PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Opens the main screen as the logged-in guest and waits for the version check's answer. */
    private MainActivity openMain() throws Exception {
        // Each call logs in again and resets the dialog shadow, so the latest dialog belongs to
        // this screen.
        loginAs(ALICE);
        ShadowDialog.reset();
        // Counting calls first makes the wait below match this screen's updateApp request, not an
        // earlier one.
        int before = server.calls.size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // OkHttp names a thread after the call it runs until the answer is posted to the main looper.
        waitUntil(() -> server.calls.lastIndexOf("updateApp") >= before && Thread.getAllStackTraces().keySet()
                .stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        return main;
    }

    private static UpdateDialog upgradeDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is an UpdateDialog that is still showing.
        return d instanceof UpdateDialog && d.isShowing() ? (UpdateDialog) d : null;
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static Intent downloadComplete(long id) {
        return new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        MainActivity main = openMain();
        UpdateDialog dialog = upgradeDialog();
        assertEquals("1.3.0", dialog.binding.tvVersion.getText().toString());
        assertEquals(server.data.appVersion.releaseNote, dialog.binding.tvContent.getText().toString());
        // The right button starts the update: the dialog closes and storage permission is
        // requested.
        dialog.binding.btnRight.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 with a granted result lets the download go ahead.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(1, downloads().getRequestCount());
        // The receiver later installs only the download whose id is stored under this key; -1 is
        // read if none is stored.
        long id = (long) AppGlobalSetting.getInstance().get(ApkDownloadReceiver.KEY_LAST_DOWNLOAD_ID, -1L);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(id));
        // The APK comes from the server's download path and is saved as tenant.apk in the public
        // Download folder.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/download/tenant-1.3.0.apk", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/tenant.apk"));
        assertEquals(app.getString(R.string.download_background), ShadowToast.getTextOfLatestToast());

        // Clearing earlier starts leaves the installer as the next started activity.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(downloadComplete(id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI is a content URI under the package name plus ".fileprovider", with read
        // permission granted.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.ttlock.hotel.tenant.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/Download/tenant.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void dialogShowsOnlyForNewerVersionsAndForcedHidesLater() throws Exception {
        // The server offering 1.2.4 shows no dialog; offering 1.3.0 does.
        server.data.appVersion.version = "1.2.4";
        openMain();
        assertNull(upgradeDialog());

        server.data.appVersion.version = "1.3.0";
        openMain();
        UpdateDialog optional = upgradeDialog();
        assertEquals(View.VISIBLE, optional.binding.btnLeft.getVisibility());
        // The left button closes the dialog without enqueuing a download.
        optional.binding.btnLeft.performClick();
        assertFalse(optional.isShowing());
        assertEquals(0, downloads().getRequestCount());

        // Forced: the left button is hidden, the dialog is not cancelable, and back does not close
        // it.
        server.data.appVersion.forced = true;
        openMain();
        UpdateDialog forced = upgradeDialog();
        assertEquals(View.GONE, forced.binding.btnLeft.getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void deniedStorageStopsTheDownloadAndLogsOutOnForcedUpgrade() throws Exception {
        MainActivity main = openMain();
        upgradeDialog().binding.btnRight.performClick();
        // Denied on an optional upgrade: a toast asks for storage permission, nothing is
        // downloaded and the screen stays open.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.request_storage_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
        assertFalse(main.isFinishing());

        server.data.appVersion.forced = true;
        main = openMain();
        upgradeDialog().binding.btnRight.performClick();
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        // Denied on a forced upgrade: the login flag is cleared, the main screen finishes and the
        // login screen starts.
        assertFalse(AppGlobalSetting.getInstance().getBoolean("is_login"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disabledDownloadManagerOffersItsSettings() throws Exception {
        // With the download manager disabled by the user, the update button asks for no permission
        // and shows a tip instead. Confirming the tip opens the app details settings for the
        // downloads provider package.
        app.getPackageManager().setApplicationEnabledSetting(UpdateDialog.DOWNLOAD_MANAGER_PACKAGE_NAME,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        MainActivity main = openMain();
        upgradeDialog().binding.btnRight.performClick();
        assertNull(shadowOf(main).getLastRequestedPermission());
        MultiButtonDialog tip = (MultiButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.download_manager_tip), tip.tvContent.getText().toString());
        tip.confirm.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.android.providers.downloads"), settings.getData());
    }

    @Test
    public void receiverInstallsOnlyTheStoredDownload() {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A real enqueue is followed by storing a different id, earlier + 1, so the completion
        // broadcast for the earlier download must start no installer.
        long earlier = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/a.apk"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "tenant.apk"));
        AppGlobalSetting.getInstance().put(ApkDownloadReceiver.KEY_LAST_DOWNLOAD_ID, earlier + 1);
        app.sendBroadcast(downloadComplete(earlier));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
