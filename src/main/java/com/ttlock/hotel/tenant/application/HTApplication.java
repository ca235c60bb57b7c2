/*
 * Application entry point that stores itself as a static instance. Only when the stored
 * privacy_policy flag is true does it restore login data and enable SDK debug logging.
 */
package com.ttlock.hotel.tenant.application;

import android.app.Application;

import com.ttlock.bl.sdk.util.LogUtil;

public class HTApplication extends Application {

    public  static  HTApplication mInstance;

    public static HTApplication getInstance() {
        return mInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before init, because AppGlobalSetting.getInstance builds its context from this
        // instance.
        mInstance=this;
        init();


    }

    public void init() {
        boolean privacyPolicy = AppGlobalSetting.getInstance().getBoolean("privacy_policy");
        if(privacyPolicy){
            LoginManager.initialize(mInstance);
            LogUtil.setDBG(true);
        }
    }
}
