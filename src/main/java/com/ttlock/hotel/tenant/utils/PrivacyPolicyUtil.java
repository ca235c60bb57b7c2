/*
 * Builds the consent message as a span: the dialog text, a blank line, then the policy title made
 * clickable so it opens the policy screen. The dialog cannot be cancelled, so the listener hears a
 * result only from one of its two buttons.
 */
package com.ttlock.hotel.tenant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.activity.PrivacyPolicyActivity;
import com.ttlock.hotel.tenant.application.AppGlobalSetting;
import com.ttlock.hotel.tenant.callback.onRequestResponse;
import com.ttlock.hotel.tenant.constant.SPConstant;

/**
 * First-run consent: the message links to the policy page; Agree stores the privacy_policy flag and
 * answers true, Disagree answers false and stores nothing.
 */
public class PrivacyPolicyUtil {

    public static void showPrivacyPolicyDialog(Activity activity, onRequestResponse listener) {
        SpannableStringBuilder message = new SpannableStringBuilder(activity.getString(R.string.privacy_dialog_message)).append("\n\n");
        // The link starts after the message and its two newlines, so only the policy title is
        // clickable.
        int start = message.length();
        message.append(activity.getString(R.string.privacy_policy));
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyPolicyActivity.launch(activity);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // After show(), the message TextView is given LinkMovementMethod; without it, taps never
        // reach the ClickableSpan.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_dialog_agree, (d, which) -> {
                    // The flag is stored before the listener runs, so code reacting to true
                    // already finds consent saved.
                    AppGlobalSetting.getInstance().put(SPConstant.AGREE_PRIVACY_POLICY, true);
                    listener.onResult(true);
                })
                .setNegativeButton(R.string.privacy_dialog_disagree, (d, which) -> listener.onResult(false))
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
