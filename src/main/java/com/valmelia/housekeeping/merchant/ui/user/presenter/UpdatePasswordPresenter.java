/*
 * Drives a password-reset screen: it reads the phone, verification-code and password fields
 * through the activity's binding, sends requests through UserModel, and reports each outcome back
 * to the activity. getCode asks the server for a verification code and, when the reply carries
 * code 10200, starts a 60-second countdown whose ticks and finish go to the view. updatePassword
 * checks that all four fields are filled and that the two passwords match, then submits phone,
 * code and password. Both requests show a dialog before sending and dismiss it in both the success
 * and error callbacks. After timerCancel, a later getCode success no longer starts a countdown.
 */
package com.valmelia.housekeeping.merchant.ui.user.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.ui.user.UpdatePasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter extends BasePresenter {

    private UserModel userModel;
    private UpdatePasswordActivity mView;
    /**
     * Countdown shared by getCode's success path and timerCancel; it becomes null after
     * timerCancel, which is why startTimer checks for null.
     */
    private Timer mTimer;

    public UpdatePasswordPresenter(UpdatePasswordActivity activity) {
        mView = activity;
        userModel = new UserModel();
        // Runs 60 000 ms in total with a tick every 1000 ms, so the view receives about one
        // second-count per second.
        mTimer = new Timer(60 * 1000, 1000);
    }

    public void getCode() {

        // The field's hint text doubles as the prompt, so an empty phone number shows the hint in
        // a toast and sends no request.
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast(mView.binding.telephone.getHint().toString());
            return;
        }

        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", mView.getBinding().telephone.getText().toString());
        userModel.getVerifyCode(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The response body is parsed into BaseData, whose code decides the outcome; 10200
                // means the code was sent.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Only 10200 starts the countdown; any other code shows the server's message and
                // leaves the resend timer idle.
                if (data.getCode() == 10200) {
                    mView.onVerifyCodeSendSuccess();
                    startTimer();
                } else
                    mView.showToast(data.getMessage());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Shows a string resource, whereas updatePassword's error path shows a literal
                // text.
                mView.showToast(R.string.network_error);

            }
        });
    }

    public void updatePassword() {

        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast(mView.binding.telephone.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mView.binding.verifyCode.getText())) {
            mView.showToast(mView.binding.verifyCode.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mView.binding.password.getText())) {
            mView.showToast(mView.binding.password.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mView.binding.repeatPassword.getText())) {
            mView.showToast(mView.binding.repeatPassword.getHint().toString());
            return;
        }

        // TextUtils.equals compares the two fields' contents, so the check fails on any differing
        // character, including case or trailing spaces.
        if (!TextUtils.equals(mView.binding.password.getText(),
                mView.binding.repeatPassword.getText())) {
            mView.showToast("两次密码输入不一致");
            return;
        }
        mView.showDialog();
        // Only phone, code and one copy of the password are sent; the repeated password is used
        // solely for the local match check above.
        Map<String, String> param = new HashMap<>();
        param.put("phone", mView.binding.telephone.getText().toString());
        param.put("code", mView.binding.verifyCode.getText().toString());
        param.put("password", mView.binding.password.getText().toString());
        userModel.updatePassword(param, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // 10200 reports success, 20107 is routed to the view's invalid-token handling, and
                // every other code shows the server's message.
                switch (data.getCode()) {
                    case 10200:
                        mView.onUpdatePasswordSuccess();
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * Cancels and drops the countdown so no more ticks reach the view. startTimer does nothing
     * after this.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long remain) {
            // Integer division truncates the remaining milliseconds to whole seconds, e.g. 45 800
            // ms is shown as 45.
            mView.onTimerTick(remain / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
