/*
 * Keeps the logged-in account in the static loginObj, saved as JSON under "login_data", plus a
 * separate "is_login" boolean in the shared settings. The getters load the saved JSON on first use
 * and return "" or 0 when no account was ever stored.
 */
package com.ttlock.hotel.tenant.application;

import android.content.Context;

import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.hotel.tenant.activity.LoginActivity;
import com.ttlock.hotel.tenant.model.LoginObj;

/**
 * 用来存放登录用户数据 <br>
 */
public class LoginManager {
    public static LoginObj loginObj;

    public static void judgeExist(Error error) {

    }

    /**
     * Reads through a new settings object built on the given context instead of the shared
     * instance.
     */
    public static void initialize(Context context) {
        AppGlobalSetting global = new AppGlobalSetting(context);
        String cached = global.getStringGlobalItem("login_data", null);
        if (cached != null) {
            loginObj = GsonUtil.toObject(cached, LoginObj.class);
        }
    }

    /**
     * Once loaded, the object is kept in memory; only updataUser and onLoginSuccess replace it.
     */
    public static LoginObj getLoginInfo() {
        if (loginObj == null) {
            AppGlobalSetting global = AppGlobalSetting.getInstance();
            String cached = global.getStringGlobalItem("login_data", null);
            if (cached != null) {
                loginObj = GsonUtil.toObject(cached, LoginObj.class);
            }
        }
        return loginObj;
    }

    /**
     * Each getter below loads the same way. For example, with nothing stored, getHotelId returns 0
     * and getTenantName returns "".
     */
    public static String getAccessToken() {
        if (loginObj == null) {
            loginObj = getLoginInfo();
        }
        if (loginObj == null) {
            return "";
        } else {
            return loginObj.accessToken;
        }
    }

    public static long getHotelId() {
        if (loginObj == null) {
            loginObj = getLoginInfo();
        }
        if (loginObj == null) {
            return 0;
        } else {
            return loginObj.hotelId;
        }
    }

    public static String getHotelName() {
        if (loginObj == null) {
            loginObj = getLoginInfo();
        }
        if (loginObj == null) {
            return "";
        } else {
            return loginObj.hotelName;
        }
    }

    public static String getTenantMobile() {
        if (loginObj == null) {
            loginObj = getLoginInfo();
        }
        if (loginObj == null) {
            return "";
        } else {
            return loginObj.tenantMobile;
        }
    }

    public static String getTenantName() {
        if (loginObj == null) {
            loginObj = getLoginInfo();
        }
        if (loginObj == null) {
            return "";
        } else {
            return loginObj.tenantName;
        }
    }

    public static long getTenantUid() {
        if (loginObj == null) {
            loginObj = getLoginInfo();
        }
        if (loginObj == null) {
            return 0;
        } else {
            return loginObj.tenantId;
        }
    }

    public static long getUid() {
        if (loginObj == null) {
            loginObj = getLoginInfo();
        }
        if (loginObj == null) {
            return 0;
        } else {
            return loginObj.uid;
        }
    }

    public static boolean isLoggedIn() {
        return AppGlobalSetting.getInstance().getBoolean("is_login");
    }

    public static void setLoggedIn(boolean loggedIn) {
        AppGlobalSetting.getInstance().put("is_login", loggedIn);
    }

    /**
     * Sets the flag, then keeps obj in memory and saves it with a synchronous commit.
     */
    public static void onLoginSuccess(LoginObj obj) {
        setLoggedIn(true);
        loginObj = obj;
        updataUser(loginObj);
    }

    /**
     * Clears only the login flag; loginObj and the stored JSON remain. The finished activities
     * stay in the list until their onDestroy, so getTopActivity returns the most recently created
     * one, which is used to launch the login screen.
     */
    public static void onLogout() {
        setLoggedIn(false);
        BaseActivity.finishAllActivity();
        LoginActivity.launch(BaseActivity.getTopActivity());

    }

    public static void updataUser(LoginObj loginObj) {
        LoginManager.loginObj=loginObj;
        AppGlobalSetting.getInstance().put("login_data", GsonUtil.toJson(LoginManager.loginObj));
    }
}
