/*
 * Shows a themed alert with an optional title, a content message and one confirm button. Its views
 * are looked up only after the layout is set in onCreate, which runs on the first show, so every
 * setter must be called after show. The confirm button either hands control to a registered
 * PositiveClickListener or, without one, closes the dialog. The back key always closes it.
 */
package com.ttlock.hotel.tenant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.utils.AnimationTools;

public class SingleButtonAlertDialog extends Dialog implements View.OnClickListener{

    public ViewHolder viewHolder;
    public Context context;

    public interface PositiveClickListener{
        void onPositiveClick();
    }

    /**
     * When set, a confirm tap calls this listener and leaves the dialog open, so the listener must
     * dismiss the dialog itself.
     */
    public PositiveClickListener mListener;
    public void setPositiveClickListener(PositiveClickListener listener){
        mListener=listener;
    }

    public SingleButtonAlertDialog(Context context){
        super(context, R.style.BeautySelectorDialog);
    }

    public SingleButtonAlertDialog(Context context, int themeResId){
        super(context, themeResId);
        this.context =context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_button);
        // Built after setContentView because its field initializer and constructor call
        // findViewById, which finds nothing before the layout is set.
        viewHolder=new ViewHolder();
    }

    @Override
    public void setTitle(int StringRes){
    	viewHolder.mTv_title.setVisibility(View.VISIBLE);
        viewHolder.mTv_title.setText(StringRes);
    }

    public void setContentText(int StringRes){
        viewHolder.tv_content.setText(StringRes);

        // The line count is only known after layout, so the check is posted to run later. A
        // one-line message is centred, and longer text keeps the layout's gravity.
        viewHolder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (viewHolder.tv_content.getLineCount() == 1){
                    viewHolder.tv_content.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    public void setContentText(String str){
        // An empty or null string leaves the current text as it was.
        if (TextUtils.isEmpty(str)) return;
        
        viewHolder.tv_content.setText(str);
        viewHolder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (viewHolder.tv_content.getLineCount() == 1) {
                    viewHolder.tv_content.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Colours the first and last occurrences of keyword, so a single occurrence gets the same span
     * twice and any middle occurrences stay plain. For content "abcab" and keyword "ab", the spans
     * are 0–2 and 3–5. keyword must occur in content, otherwise indexOf gives -1 and setSpan
     * rejects the range.
     */
    public void setContentColor(String content, String keyword, int color){
        SpannableStringBuilder spanbuilder = new SpannableStringBuilder(content);
        int start1 = content.indexOf(keyword);
        int end1 = start1 + keyword.length();
        int start2 = content.lastIndexOf(keyword);
        int end2 = start2 + keyword.length();

        spanbuilder.setSpan(new ForegroundColorSpan(color), start1, end1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanbuilder.setSpan(new ForegroundColorSpan(color), start2, end2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tv_content.setText(spanbuilder);
    }


    public void setButtonText(int StringRes){
        viewHolder.tv_ok.setText(StringRes);
    }

    public void close(){
        dismiss();
    }

    @Override
    public void show(){
        super.show();
        AnimationTools.ScaleAndAlpha(getWindow().getDecorView(), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key is consumed here, so it dismisses through close instead of going to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v){
        if (v.getId() == R.id.tv_ok) {
            if (mListener != null) {
                mListener.onPositiveClick();
            } else {
                close();
            }
        }
    }

    class ViewHolder{
        public TextView mTv_title = (TextView) findViewById(R.id.tv_title);
        public TextView tv_content;
        public TextView tv_ok;
        public ViewHolder(){
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_ok = (TextView) findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(SingleButtonAlertDialog.this);
        }
    }
}
