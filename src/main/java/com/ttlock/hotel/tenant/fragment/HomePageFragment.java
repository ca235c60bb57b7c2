/*
 * Lists the tenant's keys in a paging RecyclerView and runs Bluetooth actions on locks, power
 * savers and lift controllers through TTLockClient. An unlock tap checks the key's validity
 * window, stores the device in key and goes through bleAction, which may park the operation until
 * onActivityResult reports that Bluetooth was enabled. After a lock command succeeds, the battery
 * level is uploaded and getOperationLog reads the lock's log, uploads it and then calls
 * getServerTime, which ends in setLockTime. All of these follow-up calls act on whatever device
 * key holds at that moment. onCreateView runs init before onResume, and attachedActivity is only
 * set in onActivityCreated, so dialogs and item clicks depend on that order.
 */
package com.ttlock.hotel.tenant.fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.databinding.DataBindingUtil;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.PagingRv;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ActivateLiftFloorsCallback;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.callback.SetLockTimeCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.activity.KeyDetailActivity;
import com.ttlock.hotel.tenant.activity.MainActivity;
import com.ttlock.hotel.tenant.application.BaseActivity;
import com.ttlock.hotel.tenant.application.BaseFragment;
import com.ttlock.hotel.tenant.application.HTApplication;
import com.ttlock.hotel.tenant.databinding.FragmentHomePageBinding;
import com.ttlock.hotel.tenant.databinding.ItemKeyListBinding;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.LockTime;
import com.ttlock.hotel.tenant.model.Operation;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.retrofit.commonapi.ActivityUtil;
import com.ttlock.hotel.tenant.ui.dialog.ActivateLiftFloorsDialog;
import com.ttlock.hotel.tenant.ui.dialog.LockStatusDialog;
import com.ttlock.hotel.tenant.ui.dialog.PowerSaverDialog;
import com.ttlock.hotel.tenant.utils.DateUtil;
import com.ttlock.hotel.tenant.utils.ResGetUtils;
import com.ttlock.hotel.tenant.utils.ToastUtil;
import com.ttlock.hotel.tenant.vm.KeyListViewModel;

import app.list.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements PagingRv.PagingActionListener {

    /**
     * Created in onCreateView; onResume and the observers registered in init read it, so it must
     * not be used before the view exists.
     */
    public FragmentHomePageBinding binding;

    public PowerSaverDialog powerSaverDialog;
    public ActivateLiftFloorsDialog liftFloorsDialog;
    /**
     * Device targeted by getOperationLog, uploadBattery, uploadRecord and setLockTime; each
     * success path assigns it before calling them so they act on the device just controlled.
     */
    public DeviceObj key;
    public KeyListViewModel mViewModel = new KeyListViewModel();
    /**
     * Operation waiting for Bluetooth to be switched on; set by bleAction and cleared in
     * onActivityResult.
     */
    public Operation operation;
    /**
     * Host activity cast to MainActivity in onActivityCreated; it is null until then, and hosting
     * this fragment in any other activity type fails that cast.
     */
    public MainActivity attachedActivity;

    private void activateLiftFloors(final DeviceObj liftObj) {
        if (liftObj == null)
            return;

        // floorNumber is a comma-separated list parsed into integers, so "3,5" gives [3, 5]; every
        // part must be a plain integer, or Integer.valueOf throws NumberFormatException before any
        // Bluetooth call.
        String floors = liftObj.floorNumber;
        final String[] floor = floors.split(",");
        List<Integer> floorList = new ArrayList<>();
        for (int i = 0; i < floor.length; i++) {
            floorList.add(Integer.valueOf(floor[i]));
            LogUtil.d( i + " : " + floorList.get(i));
        }

        showProgressDialog();
        // Sends the floors with the phone's current time; both callback branches dismiss the
        // progress dialog shown just before.
        TTLockClient.getDefault().activateLiftFloors(floorList, System.currentTimeMillis(), liftObj.lockData, new ActivateLiftFloorsCallback() {
            @Override
            public void onActivateLiftFloorsSuccess() {
                dismissProgressDialog();
                // key is switched to the lift before getOperationLog, which reads from key;
                // swapping these two lines would read the log of the previously used device.
                key = liftObj;
                getOperationLog();
                cancelLiftDialog();
                ToastUtil.showLongMessage(R.string.lift_floors_activate_success);
            }


            @Override
            public void onFail(LockError lockError) {
                dismissProgressDialog();
                // A connection failure gets its own hint message, and every other error shows the
                // generic failure text.
                if (lockError == LockError.LOCK_CONNECT_FAIL) {
                    ToastUtil.showLongMessage(R.string.ble_please_turn_location_on);
                } else {
                    ToastUtil.showLongMessage(R.string.operation_failed);
                }
            }
        });
    }

    private void cancelLiftDialog() {
        if (liftFloorsDialog != null)
            liftFloorsDialog.dismiss();
        // Dropping the reference after dismissing makes showLiftDialog build a fresh dialog next
        // time.
        liftFloorsDialog = null;
    }

    private void cancelPowerSaverDialog() {
        if (powerSaverDialog != null)
            powerSaverDialog.dismiss();
        powerSaverDialog = null;
    }

    private void doUnlock() {
        showProgressDialog();
        // Sends control code 3 with the selected key's data and MAC; key must already be non-null,
        // which doAction checks before calling here.
        TTLockClient.getDefault().controlLock(3, key.lockData, key.lockMac, new ControlLockCallback() {

            @Override
            public void onControlLockSuccess(ControlLockResult controlLockResult) {
                // uploadBattery ignores a level of -1, and getOperationLog continues into the log
                // upload and the time sync.
                uploadBattery(controlLockResult.battery);
                getOperationLog();
                dismissProgressDialog();
                ToastUtil.showLongMessage(getString(R.string.unlock_success, DateUtil.getyyMMddHHmm(System.currentTimeMillis())));
            }

            @Override
            public void onFail(LockError lockError) {
                // Even a failed unlock starts a time sync for key through getServerTime and
                // setLockTime.
                getServerTime();
                dismissProgressDialog();
                if (lockError == LockError.LOCK_CONNECT_FAIL)
                    ToastUtil.showLongMessage(R.string.ble_please_turn_location_on);
                else if(lockError == LockError.LOCK_REVERSE)
                    ToastUtil.showLongMessage(R.string.lock_reverse_fail);
                else
                    ToastUtil.showLongMessage(R.string.operation_failed);
            }
        });
    }

    private void powerOff(final DeviceObj powerSaverObj) {
        showProgressDialog();
        // Code 6 is sent with a null MAC argument; powerOn differs only in passing 3 and in its
        // success message.
        TTLockClient.getDefault().controlLock(6, powerSaverObj.lockData, null, new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(ControlLockResult controlLockResult) {
                // key is reassigned only on success, so a failed power-off leaves key on the
                // previously controlled device.
                key = powerSaverObj;
                uploadBattery(controlLockResult.battery);
                getOperationLog();
                cancelPowerSaverDialog();
                dismissProgressDialog();
                ToastUtil.showLongMessage(getString(R.string.power_off_successful) + " " + DateUtil.getyyMMddHHmm(System.currentTimeMillis()));
            }

            @Override
            public void onFail(LockError lockError) {
                dismissProgressDialog();
                if (lockError == LockError.LOCK_CONNECT_FAIL) {
                    ToastUtil.showLongMessage(R.string.ble_please_turn_location_on);
                } else if(lockError == LockError.LOCK_REVERSE) {
                    ToastUtil.showLongMessage(R.string.lock_reverse_fail);
                } else {
                    ToastUtil.showLongMessage(R.string.operation_failed);
                }
            }
        });
    }

    private void powerOn(final DeviceObj powerSaverObj) {
        showProgressDialog();
        TTLockClient.getDefault().controlLock(3, powerSaverObj.lockData, null, new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(ControlLockResult controlLockResult) {
                key = powerSaverObj;
                uploadBattery(controlLockResult.battery);
                getOperationLog();

                cancelPowerSaverDialog();
                dismissProgressDialog();
                ToastUtil.showLongMessage(getString(R.string.switch_on_successful) + " " + DateUtil.getyyMMddHHmm(System.currentTimeMillis()));
            }

            @Override
            public void onFail(LockError lockError) {
                dismissProgressDialog();
                if (lockError == LockError.LOCK_CONNECT_FAIL) {
                    ToastUtil.showLongMessage(R.string.ble_please_turn_location_on);
                } else if(lockError == LockError.LOCK_REVERSE) {
                    ToastUtil.showLongMessage(R.string.lock_reverse_fail);
                } else {
                    ToastUtil.showLongMessage(R.string.operation_failed);
                }
            }
        });

    }


    private void setLockTime(long lockTime) {
        // Writes lockTime to the device held in key, which must be non-null here; the outcome does
        // not reach callers.
        TTLockClient.getDefault().setLockTime(lockTime, key.lockData, key.getLockMac(), new SetLockTimeCallback() {
            @Override
            public void onSetTimeSuccess() {

            }
            @Override
            public void onFail(LockError error) {

            }
        });
    }

    private void showLiftDialog() {
        // The dialog is reused while it exists; items and the listener are set again on each show,
        // so the current view-model list reaches it.
        if (liftFloorsDialog == null)
            liftFloorsDialog = new ActivateLiftFloorsDialog(attachedActivity);
        liftFloorsDialog.show();
        liftFloorsDialog.setItems(mViewModel.getLifts());
        liftFloorsDialog.setLiftSelectListener(liftObj -> activateLiftFloors(liftObj));
    }

    private void showPowerSaverDialog() {
        if (powerSaverDialog == null)
            powerSaverDialog = new PowerSaverDialog(attachedActivity);
        powerSaverDialog.show();
        powerSaverDialog.setItems(mViewModel.getPowerSavers());
        // Both listeners route to powerOff or powerOn, which dismiss and drop this dialog only on
        // success.
        powerSaverDialog.setPowerOffSelectListener(powerSaverObj -> powerOff(powerSaverObj));
        powerSaverDialog.setPowerOnSelectListener(powerSaverObj -> powerOn(powerSaverObj));
    }

    @Override
    public void bindData(BindingViewHolder holder, int pos, Object item) {
        ItemKeyListBinding binding = (ItemKeyListBinding) holder.getBinding();
        final DeviceObj lockItem = (DeviceObj) item;
        binding.tvName.setText(lockItem.lockAlias);

        String frontTime = DateUtil.getyyMMddHHmm(lockItem.startDate);
        String endTime = DateUtil.getyyMMddHHmm(lockItem.endDate);
        binding.tvTime.setText(String.format("%s ~ %s", frontTime, endTime));

        // Status 0 shows the effective label in the success colour and 1 the expired label in the
        // accent colour; any other value hides the label.
        switch (lockItem.getLockStatus()) {
            case 0:
                binding.ftvStatus.setVisibility(View.VISIBLE);
                binding.ftvStatus.setText(R.string.lock_effective);
                binding.ftvStatus.setTextColor(ResGetUtils.getColor(R.color.success));
                break;
            case 1:
                binding.ftvStatus.setVisibility(View.VISIBLE);
                binding.ftvStatus.setText(R.string.lock_expired);
                binding.ftvStatus.setTextColor(ResGetUtils.getColor(R.color.accent));
                break;
            default:
                binding.ftvStatus.setVisibility(View.GONE);
        }

        // Listeners are set on every bind because a holder is reused for other items; each lambda
        // captures this item's lockItem.
        binding.getRoot().setOnClickListener(view -> KeyDetailActivity.launch(attachedActivity, lockItem));
        binding.unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dates are compared with System.currentTimeMillis, so a key starting tomorrow is
                // refused as not yet active and one that ended yesterday as expired, without
                // touching Bluetooth.
                if(lockItem.startDate > System.currentTimeMillis()){
                    ToastUtil.showLongMessage(R.string.unlock_lock_is_unactivated);
                    return;
                }

                if(lockItem.endDate < System.currentTimeMillis()){
                    ToastUtil.showLongMessage(R.string.unlock_expired_key);
                    return;
                }

                // key must be set before bleAction, since doAction returns early when key is null.
                key = lockItem;
                bleAction(Operation.CLICK_UNLOCK);
            }
        });
    }

    public void bleAction(Operation operation) {
        // When Bluetooth is off, the operation is parked in the field and the enable request is
        // started; onActivityResult later runs it if the user agrees.
        if (!TTLockClient.getDefault().isBLEEnabled(getActivity())) {
            this.operation = operation;
            TTLockClient.getDefault().requestBleEnable(getActivity());
        } else {
            doAction(operation);
        }
    }

    public void doAction(Operation operation) {
        // Does nothing without both an operation and a key; only CLICK_UNLOCK leads to a lock
        // command.
        if (operation == null || key == null)
            return;
        showProgressDialog();
        if (operation == Operation.CLICK_UNLOCK) {
            doUnlock();
        }
    }

    @Override
    public void fetchData(int page, int pageSize) {
        // Called by PagingRv for each page; loading is delegated to the view model, which the
        // layout is bound to in init.
        mViewModel.loadData(page, pageSize);
    }

    public void getOperationLog() {
        if (key == null)
            return;
        // Reads the operation log from the device in key; on success the log is uploaded and
        // getServerTime then sets the lock's clock, while a failure ends the chain here.
        TTLockClient.getDefault().getOperationLog(12, key.lockData, key.getLockMac(), new GetOperationLogCallback() {
            @Override
            public void onGetLogSuccess(String log) {
                LogUtil.d("log:" + log);
                uploadRecord(log);
                getServerTime();
            }

            @Override
            public void onFail(LockError error) {

            }
        });
    }

    public void getServerTime() {
        // Without a network, the phone clock is written to the lock directly.
        if (NetworkUtil.isNetConnected(HTApplication.getInstance())) {
            RetrofitAPIManager.provideClientApi()
                    .getTime().enqueue(new Callback<ResponseResult<LockTime>>() {
                @Override
                public void onResponse(Call<ResponseResult<LockTime>> call, Response<ResponseResult<LockTime>> response) {
                    ResponseResult<LockTime> body = response.body();
                    // The server time is used only when the HTTP status is 200, errorCode is 0 and
                    // date is positive; any other reply sets no time at all, while a transport
                    // failure falls back to the phone clock.
                    if (response.code() == 200) {
                        if (body != null && body.errorCode == 0) {
                            if (body.getData().date > 0L) {
                                setLockTime(body.getData().date);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseResult<LockTime>> call, Throwable t) {
                    setLockTime(System.currentTimeMillis());
                }
            });
        } else {
            setLockTime(System.currentTimeMillis());
        }
    }

    public void init() {
        if (mViewModel == null) {
            return;
        }

        // The divider between the power-saver and lift entries shows only when both lists are
        // non-empty; each observer rechecks the other list, so the result holds whichever value
        // changes last.
        mViewModel.powerEmpty.observe(this, isEmpty -> {
            binding.llPowerSaver.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            binding.verticalDividerLine.setVisibility(isEmpty || mViewModel.isLiftControlEmpty() ? View.GONE : View.VISIBLE);
        });

        mViewModel.liftEmpty.observe(this, isEmpty -> {
            binding.llLift.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            binding.verticalDividerLine.setVisibility(isEmpty || mViewModel.isPowerSaverEmpty() ? View.GONE : View.VISIBLE);
        });

        binding.setViewModel(mViewModel);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContent.init(R.layout.item_key_list, this, Integer.MAX_VALUE);
        // An empty key list overlays the empty view on the fragment root, and a non-empty one
        // removes it.
        mViewModel.empty.observe(this, isEmpty -> {
            if (isEmpty) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });
        binding.llPowerSaver.setOnClickListener(view -> showPowerSaverDialog());
        binding.llLift.setOnClickListener(view -> showLiftDialog());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachedActivity = (MainActivity) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Bluetooth enable request resumes the parked operation.
        if (resultCode == Activity.RESULT_OK && requestCode == BaseActivity.REQUEST_ENABLE_BT) {
            if (operation != null) {
                doAction(operation);
            }
        }
        // operation is cleared for every result, so a declined request or any other activity
        // result drops the pending action.
        operation = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page of 20 items on every resume unless a pull-to-refresh is already
        // running.
        if (!binding.srFresh.isRefreshing())
            mViewModel.loadData(0, 20);
    }


    public void showLockStatusDialog() {
        if (ActivityUtil.isInvalidActivity(attachedActivity)) {
            return;
        }
        if (mViewModel != null) {
            LockStatusDialog lockStatusDialog = new LockStatusDialog(attachedActivity);
            lockStatusDialog.show();
            // Reloads the list from the server once every lock has answered.
            lockStatusDialog.setOnSuccessListener(unused -> binding.rvContent.refreshData());
            // Items are passed after show and after the listener is set, using the view model's
            // current key list.
            lockStatusDialog.setItems(mViewModel.items);
        }
    }

    public void uploadBattery(int electricQuantity) {
        LogUtil.d("battery:" + electricQuantity);
        // A level of -1 is not sent; a missing key or network also skips the upload, and the
        // server's answer is ignored.
        if (key != null && electricQuantity != -1 && NetworkUtil.isNetConnected(HTApplication.getInstance())) {
            RetrofitAPIManager.provideClientApi().updateBattery(key.lockId, electricQuantity).enqueue(new Callback<ResponseResult<Object>>() {
                @Override
                public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {

                }

                @Override
                public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {

                }
            });
        }
    }

    public void uploadRecord(String record) {
        // Empty logs are not uploaded, and nothing is sent without a key or a network; replies and
        // failures are ignored.
        if (key != null && !TextUtils.isEmpty(record) && NetworkUtil.isNetConnected(HTApplication.getInstance())) {
            RetrofitAPIManager.provideClientApi().uploadRecords(key.lockId, record).enqueue(new Callback<ResponseResult<Object>>() {
                @Override
                public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {

                }

                @Override
                public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {

                }
            });
        }
    }

}
