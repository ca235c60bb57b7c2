/*
 * Base activity that registers each instance in a static list of live activities, locks portrait
 * orientation, wires the title bar back button and styles the status bar. It also provides a
 * reusable loading dialog and an empty-state view. onCreate sets context and adds the activity to
 * the list, and onDestroy removes it, so list order is creation order and the last entry counts as
 * the top. The title bar and status bar setup happens only through setContentView with a layout
 * id, after onCreate, because the status bar code reads context.
 */
package com.ttlock.hotel.tenant.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.retrofit.Service;
import com.ttlock.hotel.tenant.ui.TitlebarLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public Activity context;
    public Service service;
    public TitlebarLayout mTitleBar;
    public Dialog progressDialog;
    public View emptyView;
    public ViewGroup ActivityRootView;

    /**
     * Entries leave only in onDestroy, so an activity that is finishing but not yet destroyed is
     * still listed.
     */
    public static List<BaseActivity> mActivityList = new ArrayList<>();


    public static final String LOCKMAC = "lockmac";
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * Status bar tint flag used on OPPO devices running API 21-22.
     */

    public static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    /**
     * finish() only schedules destruction, so the list is not changed during this loop and still
     * holds the finished activities right after it.
     */
    public static void finishAllActivity() {
        for (Activity activity : mActivityList) {
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the most recently created activity not yet destroyed, or null when none is
     * registered.
     */
    public static Activity getTopActivity() {
        if (mActivityList.size() > 0) {
            return mActivityList.get(mActivityList.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * OPPO 手机changes the status bar text color and icon color
     *
     * @param dark whether to use dark status bar text
     */
    public static void setOPPOStatusTextColor(boolean dark, Activity activity) {
        // Reads the current flags and changes only one bit, so other system UI flags survive. From
        // API 23 the platform light-status-bar flag gives dark text. On API 21-22 the vendor flag
        // above is used. Below 21 the flags are written back unchanged.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dark)
                systemUiVisibility |= SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            else {
                systemUiVisibility &= ~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            }
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);

    }

    /**
     * For the matching manufacturer it calls the method above on the activity's own window through
     * context. On other devices from API 23 it paints the bar white and replaces all system UI
     * visibility flags with the light-status-bar flag alone. Other devices below API 23 are left
     * unchanged.
     */
    private void setStatusBar(Window window) {

        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            setOPPOStatusTextColor(true, context);
        } else {
            if (Build.VERSION.SDK_INT >= 23) {//Android 6.0
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.WHITE);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public boolean isTopActivity() {
        return getTopActivity() == this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mActivityList.add(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (service != null)
            service = null;
        mActivityList.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permissions and results, without the request code, to the shared permission
        // requester.
        permission.PermissionRequester.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void removeEmptyView() {
        if (ActivityRootView != null) {
            ActivityRootView.removeView(emptyView);
            emptyView = null;
            ActivityRootView = null;
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        // The title bar is optional. Layouts without a view of this id leave mTitleBar null, and
        // both setTitle methods then do nothing.
        mTitleBar = this.findViewById(R.id.titlebar);
        if (mTitleBar != null) {
            mTitleBar.setClickBackListener(v -> onBackPressed());
        }
        setStatusBar(this.getWindow());
    }

    @Override
    public void setTitle(int resId) {
        if (mTitleBar != null)
            mTitleBar.setTitle(getString(resId));
    }

    public void setTitle(String title) {
        if (mTitleBar != null)
            mTitleBar.setTitle(title);
    }

    /**
     * Inflates only while no empty view is shown and inserts it as root's second child at
     * match-parent size. A repeat call before removeEmptyView is ignored, even with another root.
     * root needs at least one child for index 1 to be valid.
     */
    public void showEmptyView(ViewGroup root) {

        if (emptyView == null) {
            ActivityRootView = root;
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
            LinearLayout.LayoutParams  lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(lp);
            ActivityRootView.addView(emptyView,1);
        }

    }

    public void showEmptyView(ViewGroup root,int position) {

        if (emptyView == null) {
            ActivityRootView = root;
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
            LinearLayout.LayoutParams  lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(lp);
            ActivityRootView.addView(emptyView,position);
        }

    }

    /**
     * Built once and reused. Showing is skipped while the activity is finishing or destroyed,
     * since a dialog cannot attach to a window being torn down.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            View dialogView = View.inflate(context, R.layout.common_dialog_loading, null);
            progressDialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
            progressDialog.setContentView(dialogView);
            setStatusBar(progressDialog.getWindow());
        }
        if (!isFinishing() && !isDestroyed())
            progressDialog.show();
    }

    public void startActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }
}
