/*
 * Reacts to the system's download-complete broadcast and installs the app update when the finished
 * download is the one recorded under KEY_LAST_DOWNLOAD_ID. onReceive compares the ids, and
 * queryDownloadFile asks DownloadManager for the file's local URI. instalApk then turns that URI's
 * last path segment into a file in the public Downloads directory and starts the package installer
 * on it.
 */
package com.ttlock.hotel.tenant.upgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;

import com.ttlock.hotel.tenant.utils.FileProviderUtil;

import java.io.File;

public class ApkDownloadReceiver extends BroadcastReceiver
{
    public static final String APK_NAME = "tenant.apk";

    public static final String KEY_LAST_DOWNLOAD_ID = "last_download_id";

    @Override
    public void onReceive(Context context, Intent intent){

        LogUtil.e("收到通知", true);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            LogUtil.e("收到通知 inner", true);

            // The defaults differ (0 for the stored id, -1 for the extra), so a missing extra
            // never matches when nothing was stored. Downloads started elsewhere are ignored.
            long lastDownloadId = (long) AppGlobalSetting.getInstance()
                                                         .get(KEY_LAST_DOWNLOAD_ID, 0L);

            long downleadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (lastDownloadId == downleadId) {
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                String fileName = queryDownloadFile(manager, downleadId);
                if (!TextUtils.isEmpty(fileName)) {
                    instalApk(context, fileName);
                }
            }

        }

    }

    private String queryDownloadFile(DownloadManager manager, long downloadId){
        String filename = "";
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // Returns the local URI string of the first matching row. It returns an empty string when
        // the cursor is null or empty, which makes onReceive skip the install.
        Cursor c = manager.query(query);
        if (c != null) {
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                filename = c.getString(columnIndex);

                LogUtil.d("fileName:" + filename, true);

            }
            if (!c.isClosed()) {
                c.close();
            }
        }
        return filename;
    }

    private void instalApk(Context context, String path){
        // For ".../Download/tenant-1.apk" the name stays "tenant-1.apk". Any name not starting
        // with "tenant" falls back to APK_NAME, the name UpdateDialog downloads to.
        String fileName = path.substring(path.lastIndexOf('/') + 1);

        if (!fileName.startsWith("tenant")) {
            fileName = APK_NAME;
        }

        File apkFile = new File(Environment.getExternalStorageDirectory() + "/"
                + Environment.DIRECTORY_DOWNLOADS, fileName);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // This flag is needed because the activity is started from a receiver's context, which is
        // not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileProviderUtil.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", apkFile, true);
        LogUtil.d("start install");
        context.startActivity(intent);
    }

}
