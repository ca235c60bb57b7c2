/*
 * Privacy-policy screen that loads a clause page in a WebView, with the app's package name and
 * locale language as query parameters. JavaScript is enabled, and link taps stay inside the same
 * WebView. Both the title-bar back button and the hardware back key step back through the
 * WebView's history and close the screen only when there is no earlier page.
 */
package com.ttlock.hotel.tenant.activity;

import androidx.databinding.DataBindingUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseActivity;
import com.ttlock.hotel.tenant.databinding.ActivityPrivacyPolicyBinding;
import com.ttlock.hotel.tenant.utils.AppUtil;

public class PrivacyPolicyActivity extends BaseActivity {

    public ActivityPrivacyPolicyBinding binding;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        setTitle(R.string.privacy_policy);
        String packageName = AppUtil.getAppPackageName(this);
        String local = AppUtil.getLocaleLanguage(this);
        // The query carries the package name and language so the server can return the matching
        // clause text.
        binding.webView.loadUrl("https://hotel.example/app/" + "clause?packageName=" + packageName + "&language=" + local);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps navigation in the app,
                // which is what gives the back handling below a history to walk.
                view.loadUrl(url);
                return true;
            }
        });

        mTitleBar.setClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page when there is one; otherwise the screen finishes and the
        // event is still reported as unhandled.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();//返回上一页面
                return true;
            } else {
                finish();
            }
        }
        // Keys other than back are never consumed here.
        return false;
    }
}
