/*
 * Shows a brief alert made of an icon-font glyph and a line of text, which closes when it is
 * touched anywhere. onCreate binds the layout root, so setIconFont and setText only work after the
 * dialog has been created.
 */
package com.ttlock.hotel.tenant.ui.dialog;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.databinding.DialogIconFontAlertLayoutBinding;

public class IconFontAlertDialog extends Dialog {

    public DialogIconFontAlertLayoutBinding binding;
    public Context context;
    public IconFontAlertDialog.PositiveClickListener mListener;

    public interface PositiveClickListener {
        public void onPositiveClick();
    }

    public IconFontAlertDialog(Context context) {
        super(context, R.style.dialog_com_appGrayTipStyle);
    }

    public IconFontAlertDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_icon_font_alert_layout);
        setCanceledOnTouchOutside(true);
        View v = findViewById(R.id.dialog_root);
        // The binding is null until this runs, and every setter below writes through it.
        binding = DataBindingUtil.bind(v);
        //触摸任意位置关闭
        binding.getRoot().setOnTouchListener((view, event) -> {
            dismiss();
            // Returning true consumes the touch, so nothing beneath reacts.
            return true;
        });
    }

    //关闭Dialog
    public void close() {
        dismiss();
    }

    //设置图标
    public void setIconFont(int resId, int color) {
        // resId names a string resource holding the glyph; color is a resolved ARGB value, not a
        // color resource id.
        binding.ftvIcon.setText(resId);
        binding.ftvIcon.setTextColor(color);
    }

    //设置文本
    public void setText(String text) {
        binding.tvText.setText(text);
    }

    public void setPositiveClickListener(PositiveClickListener mListener) {
        this.mListener = mListener;
    }
}
