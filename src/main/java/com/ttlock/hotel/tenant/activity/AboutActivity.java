package com.ttlock.hotel.tenant.activity;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseActivity;
import com.ttlock.hotel.tenant.databinding.ActivityAboutBinding;
import com.ttlock.hotel.tenant.utils.AppUtil;

import java.util.Calendar;

/**
 * 关于我们
 **/
public class AboutActivity extends BaseActivity {
    public ActivityAboutBinding binding;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initView();
    }

    private void initView() {
        setTitle(R.string.main_about);
        // The version text is the version_name label, a space, then whatever AppUtil reports for
        // this app.
        String version = getString(R.string.version_name) + " " + AppUtil.getAppVersion(this);
        binding.version.setText(version);

        // The year comes from the device clock when the screen is built and is passed as an int
        // into the copy_right format string.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        binding.copyRight.setText(getString(R.string.copy_right, year));
    }

    /**
     * This handler is bound from the layout. Any view other than tvPrivacyPolicy is ignored.
     */
    public void onClick(View view) {
        if(view.getId()==R.id.tvPrivacyPolicy){
            PrivacyPolicyActivity.launch(this);
        }
    }
}
