/*
 * Drives the bind-mobile screen by reading the phone and SMS code from the activity's binding,
 * sending them through UserModel, parsing the JSON reply with Gson into BaseData and calling back
 * the activity. getVerifyCode starts a 60-second countdown, but only after the server answers with
 * 10200; the timer's ticks and finish are forwarded to the activity. register adds the merchant
 * type value and the JPush registration ID, and on success hands the parsed LoginInfo to the
 * activity. Both requests show a dialog before sending and dismiss it on every reply, whether
 * success or network error.
 */
package com.valmelia.housekeeping.merchant.ui.user.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.LoginInfo;
import com.valmelia.housekeeping.merchant.constant.MerchantType;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.ui.user.BusinessBindMobileActivity;

import java.util.HashMap;
import java.util.Map;

public class BusinessBindMobilePresenter extends BasePresenter {

    private BusinessBindMobileActivity mView;
    private UserModel mUserModel;
    /**
     * One timer per presenter; once timerCancel sets it to null, startTimer does nothing.
     */
    private Timer mTimer;

    public BusinessBindMobilePresenter(BusinessBindMobileActivity activity) {
        mView = activity;
        mUserModel = new UserModel();
        // The same instance is reused by startTimer, and CountDownTimer.start restarts it from the
        // full 60,000 ms each time.
        mTimer = new Timer(60 * 1000, 1000);
    }

    public void getVerifyCode() {
        // An empty phone field stops here and the field's own hint text is shown as the prompt, so
        // no request is sent.
        if (TextUtils.isEmpty(mView.getBinding().etMobile.getText())) {
            mView.showToast(mView.getBinding().etMobile.getHint().toString());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.getBinding().etMobile.getText().toString());
        mView.showDialog();
        mUserModel.getVerifyCode(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData without a type argument, because only the code and message are read
                // here.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                // 10200 is the only code treated as success; any other code shows the server's
                // message and leaves the countdown idle.
                if (data.getCode() == 10200) {
                    mView.onVerifyCodeSendSuccess();
                    startTimer();
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is dismissed on network failure too, so the screen is not left
                // blocked.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    public void register(MerchantType type) {
        if (TextUtils.isEmpty(mView.getBinding().etMobile.getText())) {
            mView.showToast(mView.getBinding().etMobile.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mView.getBinding().etSmsCode.getText())) {
            mView.showToast(mView.getBinding().etSmsCode.getHint().toString());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", mView.getBinding().etSmsCode.getText().toString());
        map.put("phone", mView.getBinding().etMobile.getText().toString());
        // The merchant type is sent as its decimal string; for example, a value of 2 becomes "2".
        map.put("type", String.valueOf(type.value()));
        // The JPush registration ID is read using the activity as the Context.
        map.put("jpushId", JPushInterface.getRegistrationID(mView));
        mView.showDialog();
        mUserModel.register(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parsed as BaseData<LoginInfo> so that getData yields a LoginInfo, which is cast
                // below for the callback.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>(){}.getType());
                if (data.getCode() == 10200) {
                    mView.onRegisterSuccess((LoginInfo) data.getData());
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Called only from the verify-code success path, so the countdown begins after the server has
     * confirmed the code was sent.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * After this, a later successful code request no longer starts a countdown, since startTimer
     * finds null.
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
        public void onTick(long millisUntilFinished) {
            // Converted to whole seconds by integer division; for example, 45,800 ms left reports
            // 45.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
