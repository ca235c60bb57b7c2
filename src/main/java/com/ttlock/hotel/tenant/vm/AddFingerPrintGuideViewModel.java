/*
 * Registers a fingerprint for the tenant on the server and reports the outcome to the caller as a
 * boolean through an OnSuccessListener. The caller must call setDevice first, because
 * addFingerPrint takes the lock id and validity dates from that device. If there is no network or
 * no device, the listener gets false at once and no request is sent. loadData does nothing, so
 * this view model has no data of its own to load.
 */
package com.ttlock.hotel.tenant.vm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Application;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.callback.OnSuccessListener;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.FingerPrintObj;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.retrofit.commonapi.SuccessListenerUtil;
import com.ttlock.hotel.tenant.utils.NetworkUtil;
import com.ttlock.hotel.tenant.utils.ToastUtil;

import app.list.LoadableViewModel;

import java.util.HashMap;
import java.util.Map;

public class AddFingerPrintGuideViewModel extends LoadableViewModel {
    /**
     * Supplies the lock id and the start and end dates for the request. It is public, so it can be
     * set directly or through setDevice.
     */
    public DeviceObj device;

    public AddFingerPrintGuideViewModel(Application application) {
        super(application);
    }

    /**
     * Left empty, so the inherited load cycle fetches nothing for this screen.
     */
    @Override
    public void loadData(boolean init) {

    }

    public DeviceObj getDevice() {
        return device;
    }

    public void setDevice(DeviceObj device) {
        this.device = device;
    }

    /**
     * The given number is sent unchanged as fingerprintNumber, together with the device's lock and
     * period and the tenant's ids.
     */
    public void addFingerPrint(long fingerPrintNum, OnSuccessListener successListener) {
        if (!NetworkUtil.isNetConnected() || device == null) {
            SuccessListenerUtil.callback(successListener, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("hotelId", String.valueOf(LoginManager.getHotelId()));
        params.put("lockId", String.valueOf(device.getLockId()));
        params.put("fingerprintNumber", String.valueOf(fingerPrintNum));
        // The tenant's name is used as the fingerprint name, so every fingerprint added here
        // carries that name.
        params.put("fingerprintName", LoginManager.getTenantName());
        // The fingerprint takes the device's validity period; KeyDetailViewModel later compares
        // these dates to decide whether the period needs updating.
        params.put("startDate", String.valueOf(device.getStartDate()));
        params.put("endDate", String.valueOf(device.getEndDate()));
        params.put("tenantId", String.valueOf(LoginManager.getTenantUid()));
        RetrofitAPIManager.provideClientApi().addFingerPrint(params).enqueue(new Callback<ResponseResult<FingerPrintObj>>() {
            @Override
            public void onResponse(Call<ResponseResult<FingerPrintObj>> call, Response<ResponseResult<FingerPrintObj>> response) {
                ResponseResult<FingerPrintObj> model = response.body();
                // An HTTP code other than 200, or an empty body, gets the generic request-error
                // message. A server-side refusal is handled separately below and shows the
                // server's own errorMsg.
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

            // Transport failures, such as a timeout or no connection, end the same way as an HTTP
            // error: the generic message and false.
            @Override
            public void onFailure(Call<ResponseResult<FingerPrintObj>> call, Throwable t) {
                ToastUtil.showLongMessage(R.string.request_error);
                SuccessListenerUtil.callback(successListener, false);
            }
        });

    }

}
