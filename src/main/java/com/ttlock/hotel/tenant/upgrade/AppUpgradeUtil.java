package com.ttlock.hotel.tenant.upgrade;

import Ob.b_2;
import Ob.d_2;
import Ob.u_2;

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
                .a(new d_2<AppUpdateObj>() {
                    @Override
                    public void onResponse(b_2<AppUpdateObj> call, u_2<AppUpdateObj> response) {
                        AppUpdateObj appUpdateObj = response.a();

                        if (response.b() == 200 ) {
                            
                            if (appUpdateObj.data.needUpdate == 1 || appUpdateObj.data.constraintFlag == 1){
                                showUpgradeDialog(activity, appUpdateObj.data.constraintFlag == 1, appUpdateObj.data.versionInfo);
                            }

                        }
                    }

                    @Override
                    public void onFailure(b_2<AppUpdateObj> call, Throwable t) {

                    }
                });
    }

    /**
     * 升级弹窗
     */
    public static void showUpgradeDialog(Activity activity, boolean forceUpgrade, UpdateInfo updateInfo){
        if (activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        else{
            UpdateDialog updateDialog = new UpdateDialog(activity, updateInfo);
            updateDialog.setCancelable(false);
            updateDialog.show();
            if (forceUpgrade ) {
                updateDialog.forceUpgrade();
            }
        }

    }

}
