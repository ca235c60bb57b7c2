/*
 * Main screen that holds two fragments, a home page and a "me" page, in one container and switches
 * between them with a bottom navigation bar. Fragments are created once in initData and then only
 * hidden or shown. lastIndex records the visible one, so results and title-bar actions reach the
 * right fragment. A hotel id of 0 leads to LoginManager.onLogout(), both when the screen resumes
 * and when the title bar's lock-status action is used.
 */
package com.ttlock.hotel.tenant.activity;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseActivity;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.databinding.ActivityKeyListBinding;
import com.ttlock.hotel.tenant.fragment.HomePageFragment;
import com.ttlock.hotel.tenant.fragment.MeFragment;
import com.ttlock.hotel.tenant.upgrade.AppUpgradeUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    public ActivityKeyListBinding binding;
    /**
     * Index into mFragments of the fragment now shown; it starts at 0, matching the first call
     * from initData.
     */
    public int lastIndex;
    public List<Fragment> mFragments;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData always adds new fragments, so restored ones are not brought back.
        super.onCreate(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_key_list);
        // Starts the upgrade check with this activity before the views are set up.
        AppUpgradeUtil.checkUpdate(this);
        initView();
        initBottomNavigation();
        initData();
    }

    public void initView() {
        mTitleBar.hideBackBtn();
        setTitle(LoginManager.getHotelName());
        // The lock-status action either logs out, when there is no hotel id, or asks the home
        // fragment for its dialog.
        mTitleBar.setRefershLockStatusListener(view -> {
            if (LoginManager.getHotelId() == 0){
                LoginManager.onLogout();
            }else {
                showLockStatusDialog();
            }
        });
    }

    public void initBottomNavigation() {
        binding.bvBottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Besides swapping fragments, each tab sets whether the title bar shows the
                // lock-status control, which is shown only on the home tab.
                switch (item.getItemId()) {
                    case R.id.home_page:
                        setFragmentPosition(0);
                        mTitleBar.showLockStatus(true);
                        break;
                    case R.id.mine:
                        setFragmentPosition(1);
                        mTitleBar.showLockStatus(false);
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Order matters: index 0 must be HomePageFragment, because showLockStatusDialog casts that
     * entry, and the tab handler maps home to 0 and mine to 1.
     */
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomePageFragment());
        mFragments.add(new MeFragment());
        setFragmentPosition(0);
    }


    /**
     * 设置Fragment
     */
    private void setFragmentPosition(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Switching from 0 to 1 hides the home fragment, adds MeFragment to fragment_container on
        // first use, shows it and sets lastIndex to 1. On the first call both indexes are 0, and
        // the later show() leaves that fragment visible.
        Fragment currentFragment = mFragments.get(index);
        Fragment lastFragment = mFragments.get(lastIndex);
        lastIndex = index;
        transaction.hide(lastFragment);
        if (!currentFragment.isAdded()) {
            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.remove(currentFragment);
            transaction2.commit();
            transaction.add(R.id.fragment_container, currentFragment);
        }
        transaction.show(currentFragment);
        // Committing with state loss allowed means a switch made after state is saved is not
        // rejected.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a cleared hotel id ends the session.
        if (LoginManager.getHotelId() == 0) {
            LoginManager.onLogout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results only to the fragment currently shown.
        mFragments.get(lastIndex).onActivityResult(requestCode, resultCode, data);
    }

    public void showLockStatusDialog() {
        if (mFragments != null && mFragments.size() > 0) {
            HomePageFragment homePageFragment = (HomePageFragment) mFragments.get(0);
            homePageFragment.showLockStatusDialog();
        }
    }
}
