/*
 * A null listener makes either call a no-op, so callers can pass null when they want no result.
 */
package com.ttlock.hotel.tenant.retrofit.commonapi;

import com.ttlock.hotel.tenant.callback.OnResultListener;
import com.ttlock.hotel.tenant.callback.OnSuccessListener;

/**
 * Calls a listener when there is one.
 */
public class SuccessListenerUtil {

    public static void callback(OnSuccessListener listener, boolean success) {
        if (listener != null) {
            listener.onSuccess(success);
        }
    }

    /**
     * The result goes through unchanged, null included.
     */
    public static <T> void callback(OnResultListener<T> listener, T result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
