/*
 * Fetches all of the tenant's keys in one request keyed by the tenant's mobile number. It keeps
 * the whole DataListObj response, fills the inherited items list with the regular keys, and
 * publishes through LiveData whether the power-saver and elevator lists are empty. The page
 * argument only decides whether the loading flag and the empty flag are updated, because each call
 * sends the same request and replaces items completely. Error code -5022 logs the tenant out.
 */
package com.ttlock.hotel.tenant.vm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.model.DataListObj;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.utils.NetworkUtil;
import com.ttlock.hotel.tenant.utils.ToastUtil;

import app.list.ListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyListViewModel extends ListViewModel<DeviceObj> {

    /**
     * Set after each successful load from isPowerSaverEmpty and isLiftControlEmpty, so observers
     * can hide those sections.
     */
    public MutableLiveData<Boolean> powerEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> liftEmpty = new MutableLiveData<>();


    /**
     * The last response that carried data. It is kept unchanged when a later response succeeds
     * with null data.
     */
    public DataListObj dataListObj;


    /**
     * Returns null until a response with data has arrived, so callers must handle null.
     */
    public List<DeviceObj> getPowerSavers() {
        return dataListObj != null ? dataListObj.getPowersaverKeyList() : null;
    }


    public List<DeviceObj> getLifts() {
        return dataListObj != null ? dataListObj.getElevatorKeyList() : null;
    }


    /**
     * A missing response, a null list or an empty list all count as empty.
     */
    public boolean isPowerSaverEmpty() {
        return dataListObj == null || dataListObj.getPowersaverKeyList() == null || dataListObj.getPowersaverKeyList().size() == 0;
    }

    public boolean isLiftControlEmpty() {
        return dataListObj == null || dataListObj.getElevatorKeyList() == null || dataListObj.getElevatorKeyList().size() == 0;
    }


    /**
     * Only page 0 turns the dataLoading indicator on and off and updates the empty flag, so later
     * pages refresh the list without the indicator.
     */
    public void loadData(int page, int pageSize) {
        if (page == 0) {
            dataLoading.set(true);
        }
        // With no network the call stops the indicator and returns without changing items.
        if (!NetworkUtil.isNetConnected()) {
            if (page == 0) {
                dataLoading.set(false);
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("accountNumber", LoginManager.getTenantMobile());
        LogUtil.d("account:"+LoginManager.getTenantMobile());
        RetrofitAPIManager.provideClientApi().getKeyList(params).enqueue(new Callback<ResponseResult<DataListObj>>() {
            @Override
            public void onResponse(Call<ResponseResult<DataListObj>> call, Response<ResponseResult<DataListObj>> response) {
                if (page == 0) {
                    dataLoading.set(false);
                }
                ResponseResult<DataListObj> model = response.body();
                // A null body, which is also the outcome of a non-2xx HTTP code, ends the call
                // silently with no message.
                if (model == null) {
                    return;
                }

                if (model.isSuccess()) {
                    dataListObj = model.getData() != null ? model.getData() : dataListObj;
                    if (dataListObj != null) {
                        powerEmpty.setValue(isPowerSaverEmpty());
                        liftEmpty.setValue(isLiftControlEmpty());
                        // Clearing before adding makes each load replace the list rather than
                        // append to it. A null key list gives an empty items list.
                        items.clear();
                        items.addAll((dataListObj.getKeyList() == null) ? new ArrayList() : dataListObj.getKeyList());
                        if (page == 0) {
                            empty.setValue(items.isEmpty());
                        }
                    }

                } else if (model.errorCode == -5022) {
                    // For this error code the tenant is logged out instead of being shown a
                    // message.
                    LoginManager.onLogout();
                } else {
                    ToastUtil.showLongMessage(model.errorMsg);
                }


            }

            @Override
            public void onFailure(Call<ResponseResult<DataListObj>> call, Throwable t) {
                // Logs the throwable, shows the generic error and, for page 0, stops the loading
                // indicator. items is left unchanged.
                LogUtil.d("t:"+t);
                ToastUtil.showLongMessage(R.string.request_error);
                if (page == 0) {
                    dataLoading.set(false);
                }
            }
        });
    }
}
