package com.ttlock.hotel.tenant.retrofit.commonapi;

import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.callback.OnResultListener;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.LockStatusObj;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server calls about one lock. The listener gets the data, or null on any failure.
 */
public class LockUtil {

    public static void getAdminKey(int lockId, OnResultListener<DeviceObj> listener) {
        enqueue(RetrofitAPIManager.provideClientApi().getAdminKey(lockId, LoginManager.getTenantUid()), listener);
    }

    /**
     * plug true asks for the plug's state (0 closed, 1 open, 2 unknown), false for the lock's
     * (0 offline, 1 online, 2 abnormal, 100 not activated).
     */
    public static void getLockStatus(boolean plug, int lockId, OnResultListener<LockStatusObj> listener) {
        enqueue(RetrofitAPIManager.provideClientApi().getLockStatus(lockId, plug), listener);
    }

    private static <T> void enqueue(Call<ResponseResult<T>> call, OnResultListener<T> listener) {
        call.enqueue(new Callback<ResponseResult<T>>() {
            @Override
            public void onResponse(Call<ResponseResult<T>> call, Response<ResponseResult<T>> response) {
                ResponseResult<T> body = response.body();
                SuccessListenerUtil.callback(listener, body != null && body.isSuccess() ? body.getData() : null);
            }

            @Override
            public void onFailure(Call<ResponseResult<T>> call, Throwable t) {
                SuccessListenerUtil.callback(listener, null);
            }
        });
    }
}
