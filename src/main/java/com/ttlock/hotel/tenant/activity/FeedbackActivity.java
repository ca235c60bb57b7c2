/*
 * Collects free-text feedback and posts it with the logged-in user's id. As the user types,
 * afterTextChanged updates a length counter against total and enables submit only from 15
 * characters. Submit sends the text through the service object that onCreate obtains from
 * RetrofitAPIManager. The response handler either finishes the screen on success or shows an error
 * toast.
 */
package com.ttlock.hotel.tenant.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.databinding.DataBindingUtil;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseActivity;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.databinding.ActivityFeedbackBinding;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.utils.NetworkUtil;
import com.ttlock.hotel.tenant.utils.ToastUtil;

/**
 * @ClassName FeedbackActivity
 * feed back
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher {

    /**
     * In this class this value is used only as the denominator of the counter text.
     */
    public int total = 200;
    public Call<ResponseResult<Object>> feedbackCall;
    public ActivityFeedbackBinding binding;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field rather than the editable argument. At 10 characters the button stays
        // disabled and the counter reads 10 of 200, reusing the finger_print_cnt format.
        int length = binding.etContent.getText().length();
        binding.submit.setEnabled(length >= 15);
        binding.tvCnt.setText(getString(R.string.finger_print_cnt, length, total));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        service = RetrofitAPIManager.provideClientApi();
        setTitle(R.string.feedback);

        binding.etContent.addTextChangedListener(this);
        // Sets the initial counter, because afterTextChanged has not run yet.
        binding.tvCnt.setText(getString(R.string.finger_print_cnt, 0, total));
    }

    public void submit(final View view) {
        // When offline the method returns before showing a dialog, so nothing on screen changes.
        if (!NetworkUtil.isNetConnected()) return;
        showProgressDialog();
        if (null != service) {
            feedbackCall = service.feedback(LoginManager.getUid(), binding.etContent.getText().toString());
            feedbackCall.enqueue(new Callback<ResponseResult<Object>>() {
                @Override
                public void onResponse(Call<ResponseResult<Object>> call, Response<ResponseResult<Object>> response) {
                    dismissProgressDialog();
                    ResponseResult<Object> result = response.body();
                    // Success needs both HTTP 200 and errorCode 0 in the body. A 200 with a
                    // nonzero code shows the server's errorMsg, and a 200 with a null body shows
                    // network_error.
                    if (response.code() == 200) {
                        if (result != null && result.errorCode == 0) {
                            ToastUtil.showLongMessage(R.string.feedback_success);
                            FeedbackActivity.this.finish();
                        } else {
                            ToastUtil.showLongMessage(result != null ? result.errorMsg : getString(R.string.network_error));
                        }

                    } else {
                        // Any HTTP status other than 200 is reported as a network error.
                        ToastUtil.showLongMessage(R.string.network_error);
                    }
                }

                @Override
                public void onFailure(Call<ResponseResult<Object>> call, Throwable t) {
                    dismissProgressDialog();
                    ToastUtil.showLongMessage(R.string.network_error);
                }
            });
        }

    }
}
