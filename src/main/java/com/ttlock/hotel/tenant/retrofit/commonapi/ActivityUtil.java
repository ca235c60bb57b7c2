package com.ttlock.hotel.tenant.retrofit.commonapi;

import android.app.Activity;

/**
 * Whether an activity can no longer show anything.
 */
public class ActivityUtil {

    public static boolean isInvalidActivity(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
