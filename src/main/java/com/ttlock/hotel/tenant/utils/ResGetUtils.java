/*
 * Resolves colors and strings through the application instance, so callers need no Context;
 * formatResString fills the resource's format placeholders from args.
 */
package com.ttlock.hotel.tenant.utils;

import androidx.core.content.ContextCompat;

import com.ttlock.hotel.tenant.application.HTApplication;

public class ResGetUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(HTApplication.getInstance(), colorRes);
    }

    public static String getString(int stringRes) {
        return HTApplication.getInstance().getString(stringRes);
    }

    public static String formatResString(int stringRes, Object... args) {
        return HTApplication.getInstance().getString(stringRes, args);
    }
}
