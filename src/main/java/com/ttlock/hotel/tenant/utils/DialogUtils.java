/*
 * Keeps the one shown confirmation dialog in a static field, replacing it on each show.
 */
package com.ttlock.hotel.tenant.utils;

import android.app.Activity;

import com.ttlock.hotel.tenant.ui.dialog.MultiButtonDialog;

/**
 * Shows one confirmation dialog at a time and keeps it so that dismissDialog can close it.
 */
public class DialogUtils {

    private static MultiButtonDialog dialog;

    public static void showMultiButtonDialog(Activity activity, int msgRes, MultiButtonDialog.PositiveClickListener listener) {
        showMultiButtonDialog(activity, msgRes, 0, listener);
    }

    public static void showMultiButtonDialog(Activity activity, int msgRes, int buttonTextRes, MultiButtonDialog.PositiveClickListener listener) {
        dismissDialog();
        MultiButtonDialog d = new MultiButtonDialog(activity);
        d.setContentText(msgRes);
        // 0 keeps the layout's own confirm label.
        if (buttonTextRes != 0) {
            d.setButtonText(buttonTextRes);
        }
        d.setPositiveClickListener(listener);
        // Clears the field only if it still holds this dialog, so a replaced dialog's late
        // dismissal cannot clear the newer one.
        d.setOnDismissListener(di -> {
            if (dialog == di) dialog = null;
        });
        dialog = d;
        d.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was already hidden.
        dialog = null;
    }
}
