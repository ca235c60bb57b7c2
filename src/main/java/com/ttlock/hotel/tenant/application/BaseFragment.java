/*
 * Base fragment with the same helpers as the activity: a lazily built loading dialog, an
 * empty-state view inserted into a given container, and empty hooks for subclasses to override.
 * The host activity is captured as context in onCreate, so the dialog helpers work only after
 * that.
 */
package com.ttlock.hotel.tenant.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.retrofit.Service;

public class BaseFragment extends Fragment implements View.OnClickListener {

    public Service service;
    public Activity context;
    public Dialog progressDialog;

    public View emptyView;
    public ViewGroup ActivityRootView;

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing unless overridden; the fragment itself can serve as a View.OnClickListener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    public void doRetry() {
        //override me
    }

    public void doCreateNew() {
        //override me
    }

    public void removeEmptyView() {
        if (ActivityRootView != null) {
            ActivityRootView.removeView(emptyView);
            emptyView = null;
            ActivityRootView = null;
        }
    }

    /**
     * Shown once until removeEmptyView and inserted as root's first child at match-parent size. It
     * is inflated with root's own context, so it does not depend on context.
     */
    public void showEmptyView(ViewGroup root) {

        if (emptyView == null) {
            ActivityRootView = root;
            emptyView = LayoutInflater.from(ActivityRootView.getContext()).inflate(R.layout.empty_view, null);
            LinearLayout.LayoutParams  lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(lp);
            ActivityRootView.addView(emptyView,0);
        }

    }

    /**
     * Same as above, but first sets the image and text from the given resource ids: a drawable id
     * for img and a string id for text.
     */
    public void showEmptyView(ViewGroup root, int text, int img) {

        if (emptyView == null) {
            ActivityRootView = root;
            emptyView = LayoutInflater.from(ActivityRootView.getContext()).inflate(R.layout.empty_view, null);
            ImageView empty_img = emptyView.findViewById(R.id.empty_img);
            TextView empty_text = emptyView.findViewById(R.id.empty_text);
            empty_img.setImageResource(img);
            empty_text.setText(text);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(lp);
            ActivityRootView.addView(emptyView, 0);
        }

    }

    /**
     * index picks the child position and must lie between 0 and root's child count.
     */
    public void showEmptyView(ViewGroup root, int text, int img, int index) {

        if (emptyView == null) {
            ActivityRootView = root;
            emptyView = LayoutInflater.from(ActivityRootView.getContext()).inflate(R.layout.empty_view, null);
            ImageView empty_img = emptyView.findViewById(R.id.empty_img);
            TextView empty_text = emptyView.findViewById(R.id.empty_text);
            empty_img.setImageResource(img);
            empty_text.setText(text);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(lp);
            ActivityRootView.addView(emptyView, index);
        }

    }

    /**
     * Created once on the host activity and reused; each call shows it again.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            View dialogView = View.inflate(context, R.layout.common_dialog_loading, null);
            progressDialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
            progressDialog.setContentView(dialogView);
        }
        progressDialog.show();
    }

    /**
     * Builds the intent from getActivity(), so the fragment must be attached.
     */
    public void startTargetActivity(Class cls) {

        startActivity(new Intent(getActivity(), cls));
    }
}
