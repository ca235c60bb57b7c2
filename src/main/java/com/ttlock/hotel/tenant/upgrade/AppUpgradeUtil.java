/*
 * Asks the server whether this app build needs an update and, if so, shows an UpdateDialog for it.
 * checkUpdate sends the user id, platform, package name and version. Its callback calls
 * showUpgradeDialog, which also marks the dialog as forced when the server says so.
 */
package com.ttlock.hotel.tenant.upgrade;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Activity;

import com.ttlock.bl.sdk.util.NetworkUtil;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.upgrade.model.AppUpdateObj;
import com.ttlock.hotel.tenant.upgrade.model.UpdateInfo;
import com.ttlock.hotel.tenant.utils.AppUtil;

/**
 * 升级相关帮助类
 */
public class AppUpgradeUtil
{

    /**
     * 检查版本，是否强制升级
     */
    public static void checkUpdate(Activity activity){
        if (activity==null){
            return;
        }
        if (!NetworkUtil.isNetConnected(activity)) {
            return;
        }

        RetrofitAPIManager.provideClientApi()
                .updateApp(LoginManager.getUid(),"android",AppUtil.getAppPackageName(activity),
                        AppUtil.getAppVersion(activity))
                .enqueue(new Callback<AppUpdateObj>() {
                    @Override
                    public void onResponse(Call<AppUpdateObj> call, Response<AppUpdateObj> response) {
                        AppUpdateObj appUpdateObj = response.body();

                        // Only a 200 reply is read. A forced flag alone is enough to show the
                        // dialog, even when needUpdate is not 1. Request failures are ignored, so
                        // no dialog appears.
                        if (response.code() == 200 ) {
                            
                            if (appUpdateObj.data.needUpdate == 1 || appUpdateObj.data.constraintFlag == UpdateDialog.FORCED_UPGRADE){
                                showUpgradeDialog(activity, appUpdateObj.data.constraintFlag == UpdateDialog.FORCED_UPGRADE, appUpdateObj.data.versionInfo);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<AppUpdateObj> call, Throwable t) {

                    }
                });
    }

    /**
     * 升级弹窗
     */
    public static void showUpgradeDialog(Activity activity, boolean forceUpgrade, UpdateInfo updateInfo){
        // The reply can arrive after the activity has closed, so the dialog is shown only on an
        // activity that is neither finishing nor destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        else{
            UpdateDialog updateDialog = new UpdateDialog(activity, updateInfo);
            updateDialog.setCancelable(false);
            updateDialog.show();
            // forceUpgrade must follow show, because the dialog's binding is created in onCreate
            // during the first show.
            if (forceUpgrade ) {
                updateDialog.forceUpgrade();
            }
        }

    }

}
