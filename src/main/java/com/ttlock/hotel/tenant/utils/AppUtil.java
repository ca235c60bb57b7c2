/*
 * Reads app and device facts from a Context: version name, package name, locale language and
 * Android ID.
 */
package com.ttlock.hotel.tenant.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class AppUtil {

    public static String getAppVersion(Context context) {
        try {
            // Missing package info gives an empty version instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getLocaleLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getAndroidID(Context context) {
        // Settings.Secure returns null when the value is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
