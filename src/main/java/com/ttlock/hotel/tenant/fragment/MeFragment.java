/*
 * Shows the logged-in user's details, opens the feedback and about screens, and logs out after a
 * confirmation dialog. onCreateView binds the inflated layout before initView, which needs the
 * binding and also sets the service used by logout. A confirmed logout sends the tenant uid to the
 * server and calls LoginManager.onLogout only when the reply is HTTP 200 with errorCode 0.
 */
package com.ttlock.hotel.tenant.fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.databinding.DataBindingUtil;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.activity.AboutActivity;
import com.ttlock.hotel.tenant.activity.FeedbackActivity;
import com.ttlock.hotel.tenant.application.BaseFragment;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.databinding.FragmentMeBinding;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.utils.DialogUtils;
import com.ttlock.hotel.tenant.utils.NetworkUtil;
import com.ttlock.hotel.tenant.utils.ToastUtil;

public class MeFragment extends BaseFragment {

    public FragmentMeBinding binding;
    /**
     * Holds the last logout request that was enqueued.
     */
    public Call<ResponseResult<Object>> logoutCall;

    private void exitDialog() {
        // DialogUtils.dismissDialog runs before logout, so the confirmation is closed when the
        // progress dialog appears.
        DialogUtils.showMultiButtonDialog(getActivity(), R.string.exit, text -> {
            DialogUtils.dismissDialog();
            logout();
        });
    }

    private void initView() {
        // service is assigned here, so logout only sends a request after initView has run.
        service = RetrofitAPIManager.provideClientApi();
        binding.setUser(LoginManager.getLoginInfo());
        binding.rlFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startTargetActivity(FeedbackActivity.class);
            }
        });
        binding.rlAbout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startTargetActivity(AboutActivity.class);
            }
        });
        binding.logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialog();
            }
        });
    }

    public void logout() {
        // Without a network connection, the call returns with no request and no message.
        if (NetworkUtil.isNetConnected()) {
            showProgressDialog();
            if (service != null) {
                logoutCall = service.logout(LoginManager.getTenantUid());
                logoutCall.enqueue(new Callback<ResponseResult<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {
                        dismissProgressDialog();
                        ResponseResult<Object> body = response.body();
                        // A server-side error with a body shows its errorMsg; a missing body or a
                        // non-200 status shows the generic network error, and in every such case
                        // the user stays logged in.
                        if (response.code() == 200) {
                            if (body != null && body.errorCode == 0) {
                                LoginManager.onLogout();
                            } else if (body != null) {
                                ToastUtil.showLongMessage(body.errorMsg);
                            } else {
                                ToastUtil.showLongMessage(R.string.net_error);
                            }
                        } else {
                            ToastUtil.showLongMessage(R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtil.showLongMessage(R.string.net_error);
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // DataBindingUtil.bind attaches a binding to the already inflated view; it must be set
        // before initView reads it.
        binding = DataBindingUtil.bind(view);
        initView();
        return view;
    }
}
