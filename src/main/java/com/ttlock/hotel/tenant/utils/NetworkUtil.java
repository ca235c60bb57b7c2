/*
 * Answers whether a network is connected, asking the lock SDK's check with the application
 * context.
 */
package com.ttlock.hotel.tenant.utils;

import com.ttlock.hotel.tenant.application.HTApplication;

public class NetworkUtil {

    public static boolean isNetConnected() {
        return com.ttlock.bl.sdk.util.NetworkUtil.isNetConnected(HTApplication.getInstance());
    }
}
