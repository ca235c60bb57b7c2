/*
 * Shows one key, a DeviceObj passed in the intent, with its actions: remote lock and unlock,
 * plug-reported lock status, and fingerprint add, delete and period update. The remote and status
 * buttons become visible only after getPlugStatus reports support. Fingerprint info is reloaded in
 * every onResume, so returning from the add flow refreshes the fingerprint row. Delete and update
 * go through bleAction, which doAction maps to chains that fetch the admin key, act on the lock
 * over Bluetooth, then update the server; the progress dialog is closed on every failing branch.
 */
package com.ttlock.hotel.tenant.activity;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseBleActivity;
import com.ttlock.hotel.tenant.databinding.ActivityKeyDetailBinding;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.LockStatusObj;
import com.ttlock.hotel.tenant.model.Operation;
import com.ttlock.hotel.tenant.retrofit.commonapi.LockUtil;
import com.ttlock.hotel.tenant.ui.dialog.IconFontAlertDialog;
import com.ttlock.hotel.tenant.utils.DialogUtils;
import com.ttlock.hotel.tenant.utils.ResGetUtils;
import com.ttlock.hotel.tenant.vm.KeyDetailViewModel;

/**
 * 钥匙详情
 **/
public class KeyDetailActivity extends BaseBleActivity {
    public DeviceObj device;
    public ActivityKeyDetailBinding binding;
    public KeyDetailViewModel viewModel;

    public static void launch(Activity activity, DeviceObj device) {
        Intent intent = new Intent(activity, KeyDetailActivity.class);
        intent.putExtra(DeviceObj.class.getName(), device);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_key_detail);

        // If the device extra is missing, the title and binding stay unset and the status and
        // fingerprint actions skip their work, but getPlugStatus still runs.
        device = (DeviceObj) intent.getSerializableExtra(DeviceObj.class.getName());
        viewModel = new ViewModelProvider(this).get(KeyDetailViewModel.class);

        if (device != null) {
            viewModel.setDevice(device);
            setTitle(device.getLockAlias());
            binding.setDevice(device);
        }

        getPlugStatus();
    }

    private void getLockStatus() {
        if(device==null)return;
        showProgressDialog();
        // A null status object just closes the dialog, and no status is shown.
        LockUtil.getLockStatus(true,device.getLockId(), lockStatusObj -> {
            dismissProgressDialog();
            if(lockStatusObj!=null){
                showStatusDialog(lockStatusObj);
            }
        });
    }

    private void getPlugStatus() {
        showProgressDialog();
        viewModel.getPlugStatus(isSupport -> {
            dismissProgressDialog();
            // INVISIBLE rather than GONE keeps the buttons' space in the layout. Unlock also needs
            // remoteEnable, so it can stay hidden while the lock and status buttons show.
            binding.remoteLock.setVisibility(isSupport ? View.VISIBLE : View.INVISIBLE);
            binding.remoteUnlock.setVisibility(isSupport && viewModel.remoteEnable() ? View.VISIBLE : View.INVISIBLE);
            binding.getLockStatus.setVisibility(!isSupport ? View.INVISIBLE : View.VISIBLE);
        });
    }

    private void showStatusDialog(LockStatusObj lockStatusObj) {
        IconFontAlertDialog icSwitchAlertDialog = new IconFontAlertDialog(this);
        // The dialog is shown first and filled in afterwards. A state other than 0, 1 or 2 leaves
        // it with no icon or text.
        icSwitchAlertDialog.show();

        switch (lockStatusObj.getState()) {
            // State 0 is shown as plug closed, 1 as plug open and 2 as unknown status.
            case 0:
                icSwitchAlertDialog.setIconFont(R.string.ic_close, ResGetUtils.getColor(R.color.c0_75_255));
                icSwitchAlertDialog.setText(ResGetUtils.getString(R.string.plug) + ResGetUtils.getString(R.string.plug_close));
                break;
            case 1:
                icSwitchAlertDialog.setIconFont(R.string.ic_success, ResGetUtils.getColor(R.color.green));
                icSwitchAlertDialog.setText(ResGetUtils.getString(R.string.plug) + ResGetUtils.getString(R.string.plug_open));
                break;
            case 2:
                icSwitchAlertDialog.setIconFont(R.string.ic_close, ResGetUtils.getColor(2131034253));
                icSwitchAlertDialog.setText(ResGetUtils.getString(R.string.plug) + ResGetUtils.getString(R.string.unknow_status));
                break;
        }
    }

    private void remoteLock() {
        showProgressDialog();
        // The result is not checked here; the progress dialog is closed either way.
        viewModel.remoteLock(success -> {
            dismissProgressDialog();
        });
    }

    private void remoteUnlock() {
        showProgressDialog();
        viewModel.remoteUnlock(success -> {
            dismissProgressDialog();
        });
    }

    @Override
    public void onResume() {
        // Runs after onCreate and again whenever the screen comes back to the front, for example
        // when AddFingerPrintSuccessActivity returns to it.
        super.onResume();
        getFingerPrintInfo();
    }

    private void getFingerPrintInfo() {
       // Locks without fingerprint support never query, so updateFingerPrintUI is not called for
       // them.
       if(device!=null&&device.isSupportFingerPrint()){
           showProgressDialog();
           viewModel.getFingerPrintInfo(success->{
               dismissProgressDialog();
               if(success){
                   updateFingerPrintUI();
               }
           });
       }
    }

    private void showDeleteFingerPrintDialog(){
        // The BLE delete starts only after the user confirms, and the confirmation dialog is
        // closed first.
        DialogUtils.showMultiButtonDialog(this, R.string.determine_delete_fingerprint, R.string.delete, content -> {
            DialogUtils.dismissDialog();
            bleAction(Operation.DELETE_FINGER_PRINT);
        });
    }
    /**
     * The order matters. The admin key's lock data must be on the device before the BLE delete,
     * and the server record is removed only after the lock confirms, so a failed BLE step leaves
     * the server untouched.
     */
    private void deleteFingerPrint(){
        showProgressDialog();
        viewModel.getAdminKey(adminKey->{
            if(adminKey!=null){
                device.setLockData(adminKey.getLockData());
                viewModel.deleteFingerPrintByBle(success->{
                    if(success){
                        viewModel.deleteFingerPrint2Server(deleteSuccess->{
                            dismissProgressDialog();
                            LogUtil.d("deleteSuccess:"+String.valueOf(deleteSuccess));
                            if(deleteSuccess){
                                updateFingerPrintUI();
                            }
                        });
                    }else {
                        dismissProgressDialog();
                    }
                });
            }else {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Handles the two operations this screen passes to bleAction; anything else is ignored.
     */
    @Override
    public void doAction(Operation operation) {
        if (operation != null) {
            switch (operation) {
                case DELETE_FINGER_PRINT:
                    deleteFingerPrint();
                    break;
                case MODIFY_FINGERPRINT_PERIOD:
                    updateFingerPrint();
                    break;
            }
        }
    }

    /**
     * Follows the same chain as deleteFingerPrint, but changes the fingerprint's validity period
     * on the lock before updating the server.
     */
    private void updateFingerPrint(){
        showProgressDialog();
        viewModel.getAdminKey(adminKey->{
            if(adminKey!=null){
                device.setLockData(adminKey.getLockData());
                viewModel.modifyFingerPrintPeriodByBle(success->{
                    if(success){
                        viewModel.updateFingerPrint2Server(updateSuccess->{
                            dismissProgressDialog();
                            if(updateSuccess){
                                updateFingerPrintUI();
                            }
                        });
                    }else {
                        dismissProgressDialog();
                    }
                });

            }else {
                dismissProgressDialog();
            }
        });
    }

    /**
     * With no fingerprint, only add is offered and the text is cleared. Otherwise the fingerprint
     * object is bound and delete is shown; update appears only when the view model says it is
     * needed.
     */
    private void updateFingerPrintUI() {
        LogUtil.d("isEmptyFingerPrint:"+viewModel.isEmptyFingerPrint());
       if(viewModel.isEmptyFingerPrint()){
           binding.ftvAdd.setVisibility(View.VISIBLE);
           binding.ftvDelete.setVisibility(View.GONE);
           binding.ftvUpdate.setVisibility(View.GONE);
           binding.tvFr.setText("");
       }else {
           binding.setFingerPrint(viewModel.getFingerPrintObj());
           binding.ftvAdd.setVisibility(View.GONE);
           binding.ftvDelete.setVisibility(View.VISIBLE);
           binding.ftvUpdate.setVisibility(viewModel.isNeedUpdateFingerPrint()?View.VISIBLE:View.GONE);
       }
    }

    /**
     * Add opens the guide directly, delete asks for confirmation first, and update goes straight
     * to bleAction.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remote_unlock:
                remoteUnlock();
                break;
            case R.id.remote_lock:
                remoteLock();
                break;
            case R.id.get_lock_status:
                getLockStatus();
                break;
            case R.id.ftv_add:
                AddFingerPrintGuide1Activity.launch(this,device);
                break;
            case R.id.ftv_delete:
                showDeleteFingerPrintDialog();
                break;
            case R.id.ftv_update:
                bleAction(Operation.MODIFY_FINGERPRINT_PERIOD);
                break;
        }
    }
}
