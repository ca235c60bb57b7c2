/*
 * Backs a key-detail screen for one device, which setDevice supplies. getFingerPrintInfo fetches
 * the tenant's fingerprint records for that lock and keeps the first one in fingerPrintObj.
 * isNeedUpdateFingerPrint compares that record's dates with the device's dates. The period can
 * then be changed on the lock over Bluetooth through the TTLock SDK and on the server through the
 * REST API, and the record can be deleted in the same two ways. The Bluetooth and server
 * fingerprint methods read fingerPrintObj directly, so a successful getFingerPrintInfo with
 * isEmptyFingerPrint false must come before them. The other methods look up the admin key, query
 * plug status and lock or unlock remotely through the server, and each reports a boolean or a
 * result through a listener.
 */
package com.ttlock.hotel.tenant.vm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Application;

import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.DeleteFingerprintCallback;
import com.ttlock.bl.sdk.callback.ModifyFingerprintPeriodCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.callback.OnResultListener;
import com.ttlock.hotel.tenant.callback.OnSuccessListener;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.FingerPrintObj;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.retrofit.commonapi.LockUtil;
import com.ttlock.hotel.tenant.retrofit.commonapi.SuccessListenerUtil;
import com.ttlock.hotel.tenant.utils.NetworkUtil;
import com.ttlock.hotel.tenant.utils.TextUtils;
import com.ttlock.hotel.tenant.utils.ToastUtil;

import app.list.LoadableViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyDetailViewModel extends LoadableViewModel {
    /**
     * Gives the lock id, lockData and the expected validity period used by every request below.
     */
    public DeviceObj device;
    /**
     * All fingerprint records the server returned for this tenant and lock; it stays null until
     * getFingerPrintInfo succeeds.
     */
    public List<FingerPrintObj> fingerPrintObjs;
    /**
     * The record the update and delete methods act on; it is always the first entry of
     * fingerPrintObjs.
     */
    public FingerPrintObj fingerPrintObj;

    public KeyDetailViewModel(Application application) {
        super(application);
    }


    public DeviceObj getDevice() {
        return device;
    }

    public void setDevice(DeviceObj device) {
        this.device = device;
    }

    public FingerPrintObj getFingerPrintObj() {
        return fingerPrintObj;
    }

    /**
     * Passes the lock id to LockUtil, which answers through the listener. With no network or no
     * device, the listener gets null instead of a DeviceObj.
     */
    public void getAdminKey(OnResultListener<DeviceObj> successListener) {
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, null);
            return;
        }
        LockUtil.getAdminKey(device.getLockId(), successListener);

    }


    @Override
    public void loadData(boolean init) {

    }

    /**
     * Queries by tenant and lock. On success it stores the list and the current record, and
     * reports true even when the list is empty.
     */
    public void getFingerPrintInfo(OnSuccessListener successListener) {
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tenantId", String.valueOf(LoginManager.getTenantUid()));
        params.put("lockId", String.valueOf(device.getLockId()));
        RetrofitAPIManager.provideClientApi().getFingerPrintInfo(params).enqueue(new Callback<ResponseResult<List<FingerPrintObj>>>() {
            @Override
            public void onResponse(Call<ResponseResult<List<FingerPrintObj>>> call, Response<ResponseResult<List<FingerPrintObj>>> response) {
                ResponseResult<List<FingerPrintObj>> model = response.body();
                if (response.code() != 200 || model == null) {
                    ToastUtil.showLongMessage(R.string.request_error);
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }

                if (!model.isSuccess()) {
                    ToastUtil.showLongMessage(model.errorMsg);
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }
                // When the list is null or empty, fingerPrintObj is not cleared, so it keeps any
                // record from an earlier call.
                fingerPrintObjs = model.getData();
                if (fingerPrintObjs != null && fingerPrintObjs.size() > 0) {
                    fingerPrintObj = fingerPrintObjs.get(0);
                }
                SuccessListenerUtil.callback(successListener, true);

            }

            @Override
            public void onFailure(Call<ResponseResult<List<FingerPrintObj>>> call, Throwable t) {
                ToastUtil.showLongMessage(R.string.request_error);
                SuccessListenerUtil.callback(successListener, false);
            }
        });

    }

    /**
     * True when either date differs. For example, equal start dates with a device end of 2000 and
     * a fingerprint end of 3000 give true. The result is false when the device or the record is
     * missing.
     */
    public boolean isNeedUpdateFingerPrint() {
        if (device != null && fingerPrintObj != null) {
            return device.getStartDate() != fingerPrintObj.getStartDate() || device.getEndDate() != fingerPrintObj.getEndDate();
        }
        return false;
    }

    /**
     * Writes the device's start and end dates to the lock as the fingerprint's validity, using the
     * record's fingerprint number and the device's lockData. Both device and fingerPrintObj must
     * be non-null.
     */
    public void modifyFingerPrintPeriodByBle(OnSuccessListener successListener) {
        ValidityInfo validityInfo = new ValidityInfo();
        validityInfo.setModeType(1);
        validityInfo.setStartDate(device.getStartDate());
        validityInfo.setEndDate(device.getEndDate());

        TTLockClient.getDefault().modifyFingerprintValidityPeriod(validityInfo, String.valueOf(fingerPrintObj.getFingerprintNumber()), device.getLockData(), new ModifyFingerprintPeriodCallback() {
            @Override
            public void onFail(LockError lockError) {
                // The listener gets false before the SDK error is shown to the user.
                SuccessListenerUtil.callback(successListener, false);
                TextUtils.showSDKError(lockError);

            }

            @Override
            public void onModifyPeriodSuccess() {
                SuccessListenerUtil.callback(successListener, true);
            }
        });

    }


    /**
     * 更新到服务器
     *
     * @param successListener
     */
    public void updateFingerPrint2Server(OnSuccessListener successListener) {
        // Records the device's period on the server for the record's openFingerprintId. Only the
        // network and the device are checked here, so fingerPrintObj must already be set.
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(device.getLockId()));
        params.put("openFingerprintId", String.valueOf(fingerPrintObj.getOpenFingerprintId()));
        params.put("startDate", String.valueOf(device.getStartDate()));
        params.put("endDate", String.valueOf(device.getEndDate()));
        params.put("changeType", String.valueOf(1));
        params.put("hotelId", String.valueOf(LoginManager.getHotelId()));
        RetrofitAPIManager.provideClientApi().modifyFingerPrintPeriod(params).enqueue(new Callback<ResponseResult<Object>>() {
            @Override
            public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {
                ResponseResult<Object> model = response.body();
                if (response.code() != 200 || model == null) {
                    ToastUtil.showLongMessage(R.string.request_error);
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }

                if (!model.isSuccess()) {
                    ToastUtil.showLongMessage(model.errorMsg);
                    SuccessListenerUtil.callback(successListener, false);
                    return;


                }
                //更新本地持有的fingerPrintObj
                fingerPrintObj.setStartDate(device.getStartDate());
                // After the server accepts the change, the local record takes the device's dates,
                // so isNeedUpdateFingerPrint returns false until either date changes again.
                fingerPrintObj.setEndDate(device.getEndDate());

                ToastUtil.showLongMessage(R.string.operate_successful);
                SuccessListenerUtil.callback(successListener, true);

            }

            @Override
            public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {
                ToastUtil.showLongMessage(R.string.request_error);
                SuccessListenerUtil.callback(successListener, false);
            }
        });

    }


    /**
     * Removes the current fingerprint from the lock over Bluetooth. The record's number and the
     * device's lockData must both be available.
     */
    public void deleteFingerPrintByBle(OnSuccessListener successListener) {
        TTLockClient.getDefault().deleteFingerprint(String.valueOf(fingerPrintObj.getFingerprintNumber()), device.getLockData(), null, new DeleteFingerprintCallback() {
            @Override
            public void onDeleteFingerprintSuccess() {
                SuccessListenerUtil.callback(successListener, true);
            }

            @Override
            public void onFail(LockError lockError) {
                // A fingerprint the lock reports as not existing counts as deleted, so the caller
                // gets true just as for an actual delete.
                if (lockError == LockError.FINGER_PRINT_NOT_EXIST){
                    SuccessListenerUtil.callback(successListener, true);
                    return;
                }
                SuccessListenerUtil.callback(successListener, false);
                TextUtils.showSDKError(lockError);
            }
        });

    }

    /**
     * Deletes the record on the server by openFingerprintId. As with the update, fingerPrintObj
     * must already be set.
     */
    public void deleteFingerPrint2Server(OnSuccessListener successListener) {
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(device.getLockId()));
        params.put("openFingerprintId", String.valueOf(fingerPrintObj.getOpenFingerprintId()));
        params.put("deleteType", String.valueOf(1));
        params.put("hotelId", String.valueOf(LoginManager.getHotelId()));
        RetrofitAPIManager.provideClientApi().deleteFingerPrint(params).enqueue(new Callback<ResponseResult<Object>>() {
            @Override
            public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {
                ResponseResult<Object> model = response.body();
                if (response.code() != 200 || model == null) {
                    ToastUtil.showLongMessage(R.string.request_error);
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }

                if (!model.isSuccess()) {
                    ToastUtil.showLongMessage(model.errorMsg);
                    SuccessListenerUtil.callback(successListener, false);
                    return;


                }
                //更新本地持有的fingerPrintObj
                fingerPrintObjs.clear();
                // With the list cleared and the current record set to null, isEmptyFingerPrint
                // returns true afterwards. clear() requires fingerPrintObjs to be non-null, so
                // getFingerPrintInfo must have returned a list.
                fingerPrintObj = null;
                ToastUtil.showLongMessage(R.string.operate_successful);
                SuccessListenerUtil.callback(successListener, true);

            }

            @Override
            public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {
                ToastUtil.showLongMessage(R.string.request_error);
                SuccessListenerUtil.callback(successListener, false);
            }
        });

    }


    /**
     * The boolean passed to the listener carries the answer: true only when the server reports
     * success for this hotel and lock.
     */
    public void getPlugStatus(OnSuccessListener successListener) {
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("hotelId", String.valueOf(LoginManager.getHotelId()));
        params.put("lockId", String.valueOf(device.getLockId()));
        RetrofitAPIManager.provideClientApi().getPlugStatus(params).enqueue(new Callback<ResponseResult<Object>>() {
            @Override
            public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {
                ResponseResult<Object> model = response.body();
                if (response.code() != 200 || model == null) {
                    ToastUtil.showLongMessage(R.string.request_error);
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }

                // Unlike the other calls, a server refusal shows no message, because here false is
                // a normal result rather than an error.
                if (!model.isSuccess()) {
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }
                SuccessListenerUtil.callback(successListener, true);

            }

            @Override
            public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {
                ToastUtil.showLongMessage(R.string.request_error);
                SuccessListenerUtil.callback(successListener, false);
            }
        });

    }


    /**
     * Also true before getFingerPrintInfo has run, since the list is then null.
     */
    public boolean isEmptyFingerPrint() {
        return fingerPrintObjs == null || fingerPrintObjs.size() == 0;
    }

    /**
     * Remote operation needs both gateway support and a remote flag equal to 1. Without a device
     * it is false.
     */
    public boolean remoteEnable() {
        return  (device == null) ? false : (device.isSupportGateway() && device.getRemoteEnable() == 1);
    }


    /**
     * Sends only the lock id. The server performs the lock and the result comes back as a boolean.
     */
    public void remoteLock(OnSuccessListener successListener) {
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(device.getLockId()));
        RetrofitAPIManager.provideClientApi().remoteLock(params).enqueue(new Callback<ResponseResult<Object>>() {
            @Override
            public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {
                ResponseResult<Object> model = response.body();
                if (response.code() != 200 || model == null) {
                    ToastUtil.showLongMessage(R.string.request_error);
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }

                if (!model.isSuccess()) {
                    ToastUtil.showLongMessage(model.errorMsg);
                    SuccessListenerUtil.callback(successListener, false);
                    return;

                }
                ToastUtil.showLongMessage(R.string.operate_successful);
                SuccessListenerUtil.callback(successListener, true);

            }

            @Override
            public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {
                ToastUtil.showLongMessage(R.string.request_error);
                SuccessListenerUtil.callback(successListener, false);
            }
        });

    }


    /**
     * Matches remoteLock in every step but calls the unlock endpoint.
     */
    public void remoteUnlock(OnSuccessListener successListener) {
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(device.getLockId()));
        RetrofitAPIManager.provideClientApi().remoteUnlock(params).enqueue(new Callback<ResponseResult<Object>>() {
            @Override
            public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {
                ResponseResult<Object> model = response.body();
                if (response.code() != 200 || model == null) {
                    ToastUtil.showLongMessage(R.string.request_error);
                    SuccessListenerUtil.callback(successListener, false);
                    return;
                }

                if (!model.isSuccess()) {
                    ToastUtil.showLongMessage(model.errorMsg);
                    SuccessListenerUtil.callback(successListener, false);
                    return;

                }
                ToastUtil.showLongMessage(R.string.operate_successful);
                SuccessListenerUtil.callback(successListener, true);

            }

            @Override
            public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {
                ToastUtil.showLongMessage(R.string.request_error);
                SuccessListenerUtil.callback(successListener, false);
            }
        });

    }
}
