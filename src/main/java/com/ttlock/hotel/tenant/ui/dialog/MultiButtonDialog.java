/*
 * Builds a confirmation dialog from dialog_multi_button; both buttons share one click handler, and
 * static helpers set the message, the confirm label and the background.
 */
package com.ttlock.hotel.tenant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ttlock.hotel.tenant.R;

/**
 * A message with Cancel and Confirm. Cancel closes the dialog; Confirm hands the message to the
 * listener, which closes the dialog itself (without a listener Confirm just closes it).
 */
public class MultiButtonDialog extends Dialog implements View.OnClickListener {

    public interface PositiveClickListener {
        void onPositiveClick(String text);
    }

    public PositiveClickListener mListener;
    public View dialogRoot;
    public TextView tvContent;
    public TextView cancel;
    public TextView confirm;

    public MultiButtonDialog(Context context) {
        // The BeautySelectorDialog style supplies the dialog's window look.
        super(context, R.style.BeautySelectorDialog);
        setContentView(R.layout.dialog_multi_button);
        dialogRoot = findViewById(R.id.dialog_root);
        tvContent = findViewById(R.id.tv_content);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);
        // Both buttons go to onClick, which tells them apart by identity.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public void setContentText(int stringRes) {
        tvContent.setText(stringRes);
    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }

    /**
     * Only the confirm label can change; cancel keeps its layout text.
     */
    public void setButtonText(int stringRes) {
        confirm.setText(stringRes);
    }

    public void setDialogBackground(int drawableRes) {
        dialogRoot.setBackgroundResource(drawableRes);
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // On confirm with a listener, the dialog stays open and the listener gets the shown
        // message. Cancel, or confirm without a listener, dismisses it.
        if (v == confirm && mListener != null) {
            mListener.onPositiveClick(tvContent.getText().toString());
        } else {
            dismiss();
        }
    }
}
