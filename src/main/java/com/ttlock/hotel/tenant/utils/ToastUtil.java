/*
 * Shows long toasts from a string resource or from text, always through the application context,
 * so callers need no Activity.
 */
package com.ttlock.hotel.tenant.utils;

import android.widget.Toast;

import com.ttlock.hotel.tenant.application.HTApplication;

public class ToastUtil {

    public static void showLongMessage(int stringRes) {
        Toast.makeText(HTApplication.getInstance(), stringRes, Toast.LENGTH_LONG).show();
    }

    public static void showLongMessage(String message) {
        Toast.makeText(HTApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
