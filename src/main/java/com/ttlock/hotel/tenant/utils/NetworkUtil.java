package com.ttlock.hotel.tenant.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ttlock.hotel.tenant.application.HTApplication;

public class NetworkUtil {

    public static boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) HTApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
