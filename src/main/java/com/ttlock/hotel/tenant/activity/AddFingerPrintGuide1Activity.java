/*
 * Guides the user through enrolling a fingerprint on a lock over Bluetooth, then records it on the
 * server. A tap on the add button fetches the admin key, copies its lock data onto the DeviceObj
 * and asks bleAction for ADD_FINGER_PRINT; doAction turns that operation into the SDK
 * addFingerprint call. SDK callbacks then drive the screen: onEnterAddMode stores totalCnt and
 * swaps the looping guide animation for a progress animation, each collected press advances it,
 * and the finished number is sent through the view model. A failure restores the guide view so the
 * user can start again.
 */
package com.ttlock.hotel.tenant.activity;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddFingerprintCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseBleActivity;
import com.ttlock.hotel.tenant.databinding.ActivityAddFingerPrintGuide1Binding;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.Operation;
import com.ttlock.hotel.tenant.retrofit.commonapi.LockUtil;
import com.ttlock.hotel.tenant.utils.ResGetUtils;
import com.ttlock.hotel.tenant.utils.TextUtils;
import com.ttlock.hotel.tenant.vm.AddFingerPrintGuideViewModel;

/**
 * 添加指纹指引页面1
 **/
public class AddFingerPrintGuide1Activity extends BaseBleActivity {

    public ActivityAddFingerPrintGuide1Binding binding;
    public DeviceObj lock;
    public AddFingerPrintGuideViewModel viewModel;

    public static void launch(Activity activity, DeviceObj lock) {
        Intent intent = new Intent(activity, AddFingerPrintGuide1Activity.class);
        intent.putExtra(DeviceObj.class.getName(), lock);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_finger_print_guide1);
        setTitle(R.string.input_fingerprint);

        lock = (DeviceObj) intent.getSerializableExtra(DeviceObj.class.getName());
        viewModel = new ViewModelProvider(this).get(AddFingerPrintGuideViewModel.class);
        viewModel.setDevice(lock);
    }

    /**
     * Nothing is sent to the lock until the admin key arrives. A null key only closes the progress
     * dialog and leaves the add button in place.
     */
    private void addClick() {
        showProgressDialog();
        LockUtil.getAdminKey(lock.getLockId(), adminKey -> {
            dismissProgressDialog();
            if (adminKey != null) {
                lock.setLockData(adminKey.getLockData());
                bleAction(Operation.ADD_FINGER_PRINT);
            }
        });
    }

    /**
     * Receives the number the lock assigned to the fingerprint. Only a server success moves on to
     * the success screen; otherwise the progress dialog is just closed.
     */
    private void addFingerPrint2Server(long num) {
        showProgressDialog();
        viewModel.addFingerPrint(num, success -> {
            dismissProgressDialog();
            if (success) {
                startActivity(AddFingerPrintSuccessActivity.class);
            }
        });
    }

    private void doAdd() {
        showProgressDialog();
        // The validity window uses the lock's own start and end dates.
        ValidityInfo validityInfo = getValidityInfo();
        TTLockClient.getDefault().addFingerprint(validityInfo, lock.lockData, new AddFingerprintCallback() {
            @Override
            public void onCollectFingerprint(int currentNumber) {
                updateCntUI(currentNumber);
            }

            @Override
            public void onAddFingerpintFinished(long fingerprintNumber) {
                // Forces the counter and animation to the full count before the server call, so
                // the UI shows completion whatever press was last reported.
                updateCntUI(totalCnt);
                addFingerPrint2Server(fingerprintNumber);
            }

            @Override
            public void onFail(LockError lockError) {
                // Any SDK error shows its message and resets the screen to the guide state,
                // bringing the add button back.
                dismissProgressDialog();
                TextUtils.showSDKError(lockError);
                initGuideUI();
            }

            @Override
            public void onEnterAddMode(int total) {
                dismissProgressDialog();
                totalCnt = total;

                binding.tvCnt.setText(ResGetUtils.formatResString(R.string.finger_print_cnt, 0, totalCnt));
                binding.tvFrInfo.setText(ResGetUtils.formatResString(R.string.touch_more, total));
                addingUI();
            }
        });
    }

    /**
     * Scale applied to the animation progress. Once it is set to 0.95, nothing on this screen sets
     * it back.
     */
    public float fact = 1F;

    /**
     * Progress is cnt * fact / 13. With fact 1 and cnt 3, the animation sits at about 0.23. When
     * the lock reports press 6 of 12, fact drops to 0.95, so a final 12 of 12 gives 12 * 0.95 / 13
     * ≈ 0.88. A count of -1 is ignored.
     */
    public void updateCntUI(int cnt) {

        if (cnt == -1) return;
        if (cnt == 6 && totalCnt == 12) {
            fact = 0.95F;
        }
        binding.tvCnt.setText(ResGetUtils.formatResString(R.string.finger_print_cnt, cnt, totalCnt));
        binding.animationView.setProgress(cnt * fact / (12f + 1));
    }

    private ValidityInfo getValidityInfo() {
        ValidityInfo validityInfo = new ValidityInfo();
        validityInfo.setModeType(1);
        validityInfo.setStartDate(lock.getStartDate());
        validityInfo.setEndDate(lock.getEndDate());
        return validityInfo;
    }

    /**
     * Set only by onEnterAddMode. It is read by updateCntUI and by the counter text.
     */
    public int totalCnt;

    /**
     * Shows the counter and hides the add button so a second enrolment cannot be started. It then
     * loads the non-looping progress animation at 0, which updateCntUI moves forward.
     */
    private void addingUI() {
        binding.tvCnt.setVisibility(View.VISIBLE);
        binding.btnAdd.setVisibility(View.GONE);
        binding.animationView.setImageAssetsFolder("Images.FR/");
        binding.animationView.setAnimation("FR.json");
        binding.animationView.loop(false);
        binding.animationView.setProgress(0);
    }

    /**
     * Restores the starting look: the counter is hidden, the add button is shown and the looping
     * guide animation plays.
     */
    private void initGuideUI() {
        binding.tvCnt.setVisibility(View.GONE);
        binding.tvFrInfo.setText(R.string.long_press_add_fingerprint);
        binding.btnAdd.setVisibility(View.VISIBLE);
        binding.animationView.setImageAssetsFolder("Images.FR.Guide/");
        binding.animationView.setAnimation("FR.Guide.json");
        binding.animationView.loop(true);
        binding.animationView.playAnimation();
    }

    /**
     * Only ADD_FINGER_PRINT is handled; null and any other operation do nothing.
     */
    @Override
    public void doAction(Operation operation) {
        if (operation != null) {
            switch (operation) {
                case ADD_FINGER_PRINT:
                    doAdd();
                    break;
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btnAdd) {
            addClick();
        }
    }

}
