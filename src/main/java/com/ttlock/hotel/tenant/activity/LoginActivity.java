/*
 * Login screen that signs a user in by account, and sends a verification code when the server asks
 * for one. The account and code fields feed updateButton, which enables the get-code and login
 * buttons. A first login() sends only the account. When the server answers with loginFlag 2, the
 * code row appears, so the next login tap goes through codeLogin() with the code that getCode()
 * requested. Success in either path stores the result through LoginManager and replaces this
 * screen with MainActivity. The agreement toggle must be on before any login request is sent, and
 * onDestroy cancels the countdown and any request still in flight.
 */
package com.ttlock.hotel.tenant.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.databinding.DataBindingUtil;

import com.ttlock.hotel.tenant.model.LoginCode;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.application.BaseActivity;
import com.ttlock.hotel.tenant.application.LoginManager;
import com.ttlock.hotel.tenant.databinding.ActivityLoginBinding;
import com.ttlock.hotel.tenant.model.LoginObj;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.retrofit.RetrofitAPIManager;
import com.ttlock.hotel.tenant.retrofit.Service;
import com.ttlock.hotel.tenant.ui.dialog.SingleButtonAlertDialog;
import com.ttlock.hotel.tenant.utils.AppUtil;
import com.ttlock.hotel.tenant.utils.NetworkUtil;
import com.ttlock.hotel.tenant.utils.ToastUtil;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements TextWatcher {

    /**
     * Agreement toggle state: false on start, flipped by ftvCheck and mirrored into the binding,
     * and it must be true before a login tap sends anything.
     */
    public boolean check;
    /**
     * Created lazily on the first successful code request and reused for later ones; onDestroy
     * cancels it and sets it to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * The three request calls are kept in fields only so onDestroy can cancel whichever is still
     * pending.
     */
    public Call<ResponseResult<LoginObj>> loginCall;
    public Call<ResponseResult<LoginObj>> codeLoginCall;
    public Call<ResponseResult<LoginCode>> codeCall;


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public ActivityLoginBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and every click or response handler, since they
        // all read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The three request methods skip the network call when this is null.
        service = RetrofitAPIManager.provideClientApi();
        initView();
    }

    private void initView() {
        binding.etAccount.addTextChangedListener(this);
        binding.etCode.addTextChangedListener(this);
        binding.xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.xieyi.getPaint().setAntiAlias(true);
        // The text watcher fires only on edits, so the starting enabled state of the get-code
        // button is set here once.
        binding.tvGetCode.setEnabled(binding.etAccount.getText().toString().trim().length() > 0);
        binding.setCheck(check);
        // Each tap inverts the flag and pushes it back into the binding so the layout shows the
        // new state.
        binding.ftvCheck.setOnClickListener(v -> {
            check = !check;
            binding.setCheck(check);
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both edit fields share this watcher, so typing in either one recomputes both buttons.
        updateButton();
    }

    /**
     * Get-code needs only a non-blank account; login also needs a non-blank code while the code
     * row is visible. For example, account "abc" with the code row shown and the code empty
     * enables get-code and disables login; with the row hidden, login follows the account alone.
     */
    private void updateButton() {
        boolean enabled;
        enabled = binding.etAccount.getText().toString().trim().length() != 0;
        binding.tvGetCode.setEnabled(enabled);
        enabled = (binding.rlCode.getVisibility() == View.VISIBLE && binding.etCode.getText().toString().trim().length() == 0) ? false : enabled;
        binding.login.setEnabled(enabled);
    }


    /**
     * Which login path a tap takes depends on whether the code row is visible, and only login()
     * reveals that row.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                if (check) {
                    if (binding.rlCode.getVisibility() == View.VISIBLE) {
                        codeLogin();
                    } else {
                        login();
                    }

                } else {
                    ToastUtil.showLongMessage(R.string.please_check_xieyi);
                }
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.xieyi:
                PrivacyPolicyActivity.launch(this);
                break;
        }
    }


    /**
     * Requests a verification code for the trimmed account, along with the Android ID and package
     * name. Offline, nothing happens and no message appears.
     */
    private void getCode() {
        if (NetworkUtil.isNetConnected()) {
            showProgressDialog();
            if (service != null) {
                codeCall = service.getLoginCode(binding.etAccount.getText().toString().trim(), AppUtil.getAndroidID(this), 2, AppUtil.getAppPackageName(this));
                codeCall.enqueue(new Callback<ResponseResult<LoginCode>>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseResult<LoginCode>> call, @NonNull Response<ResponseResult<LoginCode>> response) {
                        dismissProgressDialog();
                        ResponseResult<LoginCode> responseResult = response.body();
                        // A non-200 status gets the generic network message; the countdown starts
                        // only when the status is 200 and errorCode is 0.
                        if (response.code() == 200) {
                            if (responseResult != null && responseResult.errorCode == 0) {
                                timer();
                                ToastUtil.showLongMessage(R.string.send_code_success);
                            } else {
                                // A null body on a 200 status falls back to the generic
                                // network-error string.
                                ToastUtil.showLongMessage(responseResult != null ? responseResult.errorMsg : getString(R.string.net_error));
                            }
                        } else {
                            ToastUtil.showLongMessage(R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseResult<LoginCode>> call, @NonNull Throwable t) {
                        dismissProgressDialog();
                        ToastUtil.showLongMessage(R.string.net_error);
                    }
                });
            }
        }
    }


    /**
     * First-step login that sends only the trimmed account; the response either finishes the login
     * or reveals the code row.
     */
    private void login() {
        if (NetworkUtil.isNetConnected()) {
            showProgressDialog();
            if (service != null) {
                loginCall = service.login(binding.etAccount.getText().toString().trim());
                loginCall.enqueue(new Callback<ResponseResult<LoginObj>>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseResult<LoginObj>> call, @NonNull Response<ResponseResult<LoginObj>> response) {
                        dismissProgressDialog();
                        ResponseResult<LoginObj> responseResult = response.body();
                        if (response.code() == 200) {
                            // A 200 status with a null body falls through all branches, so only
                            // the progress dialog is dismissed.
                            if (responseResult != null) {
                                if (responseResult.errorCode == 0) {
                                    LoginObj loginObj = responseResult.getData();
                                    if (loginObj != null) {
                                        // Flag 2 shows the code row and recomputes the buttons, so
                                        // login stays disabled until a code is typed and the next
                                        // tap goes to codeLogin.
                                        if (loginObj.loginFlag == 2) {
                                            binding.rlCode.setVisibility(View.VISIBLE);
                                            updateButton();
                                        } else {
                                            // Any other flag stores the login result and leaves
                                            // for the main screen.
                                            LoginManager.onLoginSuccess(loginObj);
                                            toLockList();
                                        }
                                    }
                                } else if (responseResult.errorCode == -5022) {
                                    showAlert(responseResult.errorMsg);
                                } else {
                                    ToastUtil.showLongMessage(responseResult.errorMsg);
                                }
                            }

                        } else {
                            ToastUtil.showLongMessage(R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseResult<LoginObj>> call, @NonNull Throwable t) {
                        dismissProgressDialog();
                        ToastUtil.showLongMessage(R.string.net_error);
                    }
                });
            }
        }
    }

    /**
     * Shows the server message in a one-button dialog labelled with the i_know string. Text and
     * button label are set after show() is called.
     */
    private void showAlert(String message) {
        SingleButtonAlertDialog singleButtonAlertDialog = new SingleButtonAlertDialog(this);
        singleButtonAlertDialog.show();
        singleButtonAlertDialog.setContentText(message);
        singleButtonAlertDialog.setButtonText(R.string.i_know);
    }


    /**
     * Second-step login that sends the account, the Android ID and the trimmed code. Error
     * handling matches login(), but success stores the data without checking the flag.
     */
    private void codeLogin() {
        if (NetworkUtil.isNetConnected()) {
            showProgressDialog();
            if (service != null) {
                codeLoginCall = service.codeLogin(binding.etAccount.getText().toString().trim(), AppUtil.getAndroidID(this), binding.etCode.getText().toString().trim());
                codeLoginCall.enqueue(new Callback<ResponseResult<LoginObj>>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseResult<LoginObj>> call, @NonNull Response<ResponseResult<LoginObj>> response) {
                        dismissProgressDialog();
                        ResponseResult<LoginObj> responseResult = response.body();
                        if (response.code() == 200) {
                            if (responseResult != null) {
                                if (responseResult.errorCode == 0) {
                                    LoginManager.onLoginSuccess(responseResult.getData());
                                    toLockList();
                                } else if (responseResult.errorCode == -5022) {
                                    showAlert(responseResult.errorMsg);
                                } else {
                                    ToastUtil.showLongMessage(responseResult.errorMsg);
                                }

                            }
                        } else {
                            ToastUtil.showLongMessage(R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseResult<LoginObj>> call, @NonNull Throwable t) {
                        dismissProgressDialog();
                        ToastUtil.showLongMessage(R.string.net_error);
                    }
                });
            }
        }
    }

    /**
     * Runs a 60-second countdown with a tick every second. Each tick shows whole seconds left, so
     * 45000 ms remaining displays "45s". The button stays unclickable until onFinish restores its
     * label and clickability. Calling this again restarts the same timer.
     */
    private void timer() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    binding.tvGetCode.setText(R.string.get_verify_code);
                    binding.tvGetCode.setClickable(true);
                }
            };
        }
        // Blocks repeat code requests while the countdown runs; this is separate from the enabled
        // state that updateButton controls.
        binding.tvGetCode.setClickable(false);
        countDownTimer.start();
    }

    private void toLockList() {
        startActivity(MainActivity.class);
        // Finishing removes the login screen from the back stack, so back from the main screen
        // does not return here.
        finish();
    }


    /**
     * Cancels the countdown and every pending request, then clears the fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (loginCall != null) {
            loginCall.cancel();
            loginCall = null;
        }

        if (codeLoginCall != null) {
            codeLoginCall.cancel();
            codeLoginCall = null;
        }

        if (codeCall != null) {
            codeCall.cancel();
            codeCall = null;
        }
    }
}
