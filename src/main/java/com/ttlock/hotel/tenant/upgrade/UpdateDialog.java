/*
 * Presents a new version's number and release notes and, when the user confirms, downloads the APK
 * through the system DownloadManager into the public Downloads folder. Before downloading, it
 * checks that the download provider is enabled; if it is not, it sends the user to that app's
 * settings. It then requests storage write permission. The enqueued download id is saved under
 * ApkDownloadReceiver.KEY_LAST_DOWNLOAD_ID so that receiver can install the file once it finishes.
 * The layout and its binding exist only after onCreate, so info must be set through the
 * constructor and forceUpgrade called after show.
 */
package com.ttlock.hotel.tenant.upgrade;

import androidx.databinding.DataBindingUtil;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;
import com.ttlock.hotel.tenant.application.HTApplication;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.databinding.UpgradeDialogBinding;
import com.ttlock.hotel.tenant.ui.dialog.MultiButtonDialog;
import com.ttlock.hotel.tenant.upgrade.model.UpdateInfo;
import com.ttlock.hotel.tenant.utils.AppUtil;
import com.ttlock.hotel.tenant.utils.ToastUtil;

import java.io.File;

import permission.PermissionRequester;
import permission.PermissionCallback;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    public static final int UPDARE_TOKEN = 0x29; // 刷新下载进度
    public static final int INSTALL_TOKEN = 0x31; // 安装已下载的APK

    public static final int COMMON_UPGRADE = 0; // 普通升级
    public static final int FORCED_UPGRADE = 1; // 强制升级
    public static final String DOWNLOAD_MANAGER_PACKAGE_NAME = "com.android.providers.downloads";
    public static final String FILE_SEPARATOR = "/";
    /**
     * Resolved once at class load from the application's package name. FILE_NAME inside it is the
     * file installApp looks for, which is separate from the Downloads file used by
     * downloadFileBackground.
     */
    public static final String FILE_DIR = Environment.getExternalStorageDirectory()
            + FILE_SEPARATOR + AppUtil.getAppPackageName(HTApplication.getInstance());
    public static final String FILE_NAME = FILE_DIR + "/newVersion.apk";
    public AlertDialog mDialog;

    public int curProgress;
    public ProgressBar progressBar;

    public String mDownloadUrl;
    public Activity mActivity;
    /**
     * Set by forceUpgrade. When true, a refused storage permission logs the user out.
     */
    public boolean forceUpgrade;

    public UpgradeDialogBinding binding;
    public UpdateInfo info;

    public UpdateDialog(Context context, UpdateInfo info){
        this(context, R.style.BeautySelectorDialog);
        this.info = info;
    }

    public UpdateDialog(Context context){
        super(context, R.style.BeautySelectorDialog);
    }

    public UpdateDialog(Context context, int theme){
        super(context, theme);
        // The context is cast to Activity, so this constructor, and the info constructor that
        // chains to it, require an Activity.
        this.mActivity = (Activity) context;
    }

    /**
     * A no-argument Handler attaches to the looper of the thread that creates the dialog.
     * UPDARE_TOKEN copies curProgress into progressBar, and INSTALL_TOKEN installs FILE_NAME.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case (UPDARE_TOKEN):
                    progressBar.setProgress(curProgress);
                    break;
                case INSTALL_TOKEN:
                    installApp();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dismisses the separate mDialog if it is showing and drops the reference, so a second call
     * does nothing.
     */
    public void clean() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    private boolean resolveEnable(Context context) {
        PackageManager pm = context.getPackageManager();

        // 判断Download Manager 是否被禁用
        int state = pm.getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE_NAME);
        boolean enableState;
        int sdk = Build.VERSION.SDK_INT;
        // Above API 18, the DISABLED_UNTIL_USED state also counts as disabled. DEFAULT and ENABLED
        // count as enabled on every level.
        if (sdk > 18) {
            enableState = !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        } else {
            enableState = !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        }
        return enableState;
    }

    private void showDialog() {
        MultiButtonDialog builder = new MultiButtonDialog(mActivity);
        builder.show();
        builder.setContentText(R.string.download_manager_tip);
        // Opens the download provider's app details page. If no activity handles that, it falls
        // back to the general application list.
        builder.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE_NAME));
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    public void downloadFileBackground(String url) {
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        LogUtil.d("url:" + url);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Keeps the system download notification visible while the APK downloads.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        try {
            // Saves the file as tenant.apk in the public Downloads folder, the name
            // ApkDownloadReceiver expects, and the saved id lets the receiver recognise this
            // download. Any exception from the destination setup or the enqueue shows an error
            // toast instead.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "tenant.apk");
            ToastUtil.showLongMessage(R.string.download_background);
            long lastId = downloadManager.enqueue(request);
            AppGlobalSetting.getInstance().put(ApkDownloadReceiver.KEY_LAST_DOWNLOAD_ID, lastId);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLongMessage(R.string.download_error);
        }
    }

    private void installApp() {
        File file = new File(FILE_NAME);
        // There is nothing to install when the file is absent, so the method returns without doing
        // anything.
        if (!file.exists()) {
            return;
        }
//        通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        com.ttlock.hotel.tenant.utils.FileProviderUtil.setIntentDataAndType(mActivity, i, "application/vnd.android.package-archive", file, true);

        mActivity.startActivity(i);

    }

    private void doUpgrade(){
        if (resolveEnable(mActivity)) {
            LogUtil.d("请求写存储", true);
            // The download starts only after write permission is granted. On refusal, a forced
            // upgrade also calls LoginManager.onLogout.
            PermissionRequester.getInstance().request(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                @Override
                public void onGranted() {
                    downloadFileBackground(mDownloadUrl);
                }

                @Override
                public void onDenied(String permission) {
                    ToastUtil.showLongMessage(R.string.request_storage_permission);
                    if (forceUpgrade){
                        LoginManager.onLogout();
                    }
                }
            });
        } else {
            // When the download provider is disabled, the user is sent to re-enable it instead,
            // and no download starts.
            showDialog();
        }
    }

    private void initView(){
        // info must already be set, and only the (Context, UpdateInfo) constructor sets it. The
        // URL kept here is the one doUpgrade downloads.
        binding = DataBindingUtil.bind(findViewById(R.id.root_view));

        mDownloadUrl = info.url;
        binding.tvVersion.setText(info.version);
        binding.tvContent.setText(info.releaseNote);

        binding.btnLeft.setOnClickListener(this);
        binding.btnRight.setOnClickListener(this);
    }

    /**
     * A separate flow that does not use this dialog's own layout. It shows a MultiButtonDialog
     * with the release notes and, on confirm, runs the same provider check, permission request and
     * download as doUpgrade, without the forced-upgrade logout.
     */
    public void show(Activity activity, UpdateInfo updateInfo) {

        if (activity == null || updateInfo == null) {
            return;
        }

        mActivity = activity;

        mDownloadUrl = updateInfo.url;

        MultiButtonDialog updateDialog = new MultiButtonDialog(mActivity);
        updateDialog.show();
        updateDialog.setContentText(updateInfo.releaseNote);
        updateDialog.setDialogBackground(R.drawable.newversion_dialog_background);
        updateDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                updateDialog.dismiss();
                if (resolveEnable(mActivity)) {
                    LogUtil.d("请求写存储", true);
                    PermissionRequester.getInstance().request(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            downloadFileBackground(mDownloadUrl);
                        }

                        @Override
                        public void onDenied(String permission) {
                            ToastUtil.showLongMessage(R.string.request_storage_permission);
                        }
                    });
                    updateDialog.dismiss();
                } else {
                    showDialog();
                }
            }
        });

    }

    public void forceUpgrade(){
        forceUpgrade = true;
        // Hiding the cancel button leaves only the upgrade button. binding is null until onCreate
        // has run.
        binding.btnLeft.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upgrade_dialog);

        initView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_left: //取消
                dismiss();
                break;
            case R.id.btn_right: //升级，现在就升级
                // The dialog closes before the upgrade begins, so the permission prompt or the
                // settings prompt appears over the activity.
                dismiss();
                doUpgrade();
                break;
        }
    }
}
