/*
 * Shows a lock SDK error's message as a long toast.
 */
package com.ttlock.hotel.tenant.utils;

import com.ttlock.bl.sdk.entity.LockError;

public class TextUtils {

    public static void showSDKError(LockError error) {
        ToastUtil.showLongMessage(error.getErrorMsg());
    }
}
