/*
 * Full-screen splash that sends the user on after a 1.5-second delay. It goes to MainActivity when
 * LoginManager reports a logged-in user, and to LoginActivity otherwise. If the stored
 * "privacy_policy" flag is not set, a policy dialog comes first, and declining closes the app's
 * entry point.
 */
package com.ttlock.hotel.tenant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.utils.PrivacyPolicyUtil;

/**
 * 闪屏页
 */
public class SplashActivity extends Activity {

    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The routing delay starts only after the policy is accepted, whether earlier through the
        // stored flag or now through the dialog.
        if (AppGlobalSetting.getInstance().getBoolean("privacy_policy")) {
            doAction();
        } else {
            PrivacyPolicyUtil.showPrivacyPolicyDialog(this, agreed -> {
                if (agreed) {
                    doAction();
                } else {
                    finish();
                }
            });
        }

    }


    /**
     * Posts the routing to a Handler kept in a field, so onDestroy can remove it. After 1500 ms it
     * picks the next screen from the login state and finishes the splash so back does not return
     * to it.
     */
    private void doAction() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LoginManager.isLoggedIn()) {
                    MainActivity.launch(SplashActivity.this);
                } else {
                    LoginActivity.launch(SplashActivity.this);
                }
                finish();
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends drops the pending routing.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
