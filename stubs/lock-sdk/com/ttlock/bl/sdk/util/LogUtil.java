// Stands in for the lock vendor's SDK: logging through android.util.Log; debug lines only after setDBG(true).
package com.ttlock.bl.sdk.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LockSDK";
    private static boolean dbg;

    public static void setDBG(boolean debug) {
        dbg = debug;
    }

    public static void d(String msg) {
        d(msg, true);
    }

    public static void d(String msg, boolean show) {
        if (dbg && show) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg, boolean show) {
        if (show) {
            Log.e(TAG, msg);
        }
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
