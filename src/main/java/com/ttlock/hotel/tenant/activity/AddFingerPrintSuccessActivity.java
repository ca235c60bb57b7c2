/*
 * Confirms a successful fingerprint enrolment and returns the user to the key detail screen,
 * either from the submit button or from the back key.
 */
package com.ttlock.hotel.tenant.activity;

import android.os.Bundle;
import android.view.View;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseActivity;

/**
 * 添加指纹成功
 **/
public class AddFingerPrintSuccessActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_finger_print_success);
        setTitle(R.string.input_fingerprint_success);
    }


    private void toFingerPrintManageActivity(){
        // If a KeyDetailActivity is already in the task, CLEAR_TOP with SINGLE_TOP brings it
        // forward and removes the screens above it instead of stacking a new copy.
        startActivity(new android.content.Intent(this, KeyDetailActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        toFingerPrintManageActivity();
    }

    public void onClick(View view) {
        if(view.getId()==R.id.submit){
          toFingerPrintManageActivity();
        }
    }
}
