/*
 * Runs merchant login for the login activity, by password or by SMS code, along with the SMS code
 * request and its 60-second countdown. Both login modes share one ResponseCallback. On code 10200
 * with data, it saves the account fields into the UserUtils singleton and then branches on the
 * saved status: -2 and -3 go to separate view callbacks, and any other status goes on to fetch
 * chat credentials. getEChatInfo stores those credentials, and echatLogin signs in to EMClient,
 * then resumes push, loads groups and conversations, and fires onLoginSuccess. The dialog opened
 * in onStart stays up through this chain and is dismissed at whichever step ends it.
 */
package com.valmelia.housekeeping.merchant.ui.user.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.merchant.App;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.EChatInfo;
import com.valmelia.housekeeping.merchant.bean.LoginInfo;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter {

    private UserLoginActivity mView;
    private UserModel mUserModel;
    /**
     * Used by getVerifyCode through startTimer; timerCancel sets it to null for the presenter's
     * remaining life.
     */
    private Timer mTimer;

    public LoginPresenter(UserLoginActivity activity) {
        mView = activity;
        mUserModel = new UserModel();
        // A countdown of 60,000 ms with a tick every 1,000 ms, created once and restarted by each
        // startTimer call.
        mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * Checks stop at the first failure in the order phone, password, protocol; each failure shows
     * a toast and sends nothing.
     */
    public void passwordLogin() {
        if (TextUtils.isEmpty(mView.getBinding().etMobile.getText())) {
            mView.showToast(mView.getBinding().etMobile.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mView.getBinding().etPwd.getText())) {
            mView.showToast(mView.getBinding().etPwd.getHint().toString());
            return;
        }
        // Checked after the field checks, so an empty field is reported before the protocol
        // prompt.
        if (!mView.mIsProtocolAgree) {
            mView.showToast("是否同意《用户服务协议》？");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("password", mView.getBinding().etPwd.getText().toString());
        map.put("phone", mView.getBinding().etMobile.getText().toString());
        map.put("jpushId", JPushInterface.getRegistrationID(mView));
        // Shares the field-level callback with verifyCodeLogin, so both modes end in the same
        // status branching.
        mUserModel.passwordLogin(map, callback);
    }

    public void verifyCodeLogin() {
        if (TextUtils.isEmpty(mView.getBinding().etMobile.getText())) {
            mView.showToast(mView.getBinding().etMobile.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mView.getBinding().etSmsCode.getText())) {
            mView.showToast(mView.getBinding().etSmsCode.getHint().toString());
            return;
        }
        if (!mView.mIsProtocolAgree) {
            mView.showToast("是否同意《用户服务协议》？");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.getBinding().etMobile.getText().toString());
        map.put("code", mView.getBinding().etSmsCode.getText().toString());
        // The same jpushId field as password login, read with the activity as the Context.
        map.put("jpushId", JPushInterface.getRegistrationID(mView));
        mUserModel.verifyCodeLogin(map, callback);
    }

    public void getVerifyCode() {
        if (TextUtils.isEmpty(mView.getBinding().etMobile.getText())) {
            mView.showToast(mView.getBinding().etMobile.getHint().toString());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.getBinding().etMobile.getText().toString());
        // Here the dialog opens in onStart, when the request begins, and closes on either reply.
        mUserModel.getVerifyCode(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                // The countdown starts only on 10200; an error code shows the message and leaves
                // the timer idle.
                if (data.getCode() == 10200) {
                    mView.onVerifyCodeSendSuccess();
                    startTimer();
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

    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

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
            // Seconds by integer division; for example, 12,300 ms left reports 12.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

    /**
     * Runs only after a login reply has stored the merchant id, which is sent here as shopId.
     */
    private void getEChatInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        mUserModel.getEChatInfo(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<EChatInfo>>(){}.getType());
                if (data.getCode() == 10200) {
                    // The name and password are saved to UserUtils before echatLogin, which reads
                    // them back from there.
                    UserUtils.getInstance().setEChatName(((EChatInfo) data.getData()).getUsername());
                    UserUtils.getInstance().setEChatPass(((EChatInfo) data.getData()).getPassword());
                    echatLogin();
                } else {
                    // A failure ends the chain here, so the dialog opened by the login request is
                    // dismissed.
                    mView.dismiss();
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

    private void echatLogin() {
        // Any existing chat session is ended first, so the login below uses the credentials just
        // saved.
        EMClient.getInstance().logout(false);
        EMClient.getInstance().login(UserUtils.getInstance().getEChatName(), UserUtils.getInstance().getEChatPass(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Callbacks are posted to the UI thread because the dialog and view calls must run
                // there.
                mView.runOnUiThread(() -> {
                    mView.dismiss();
                    JPushInterface.resumePush(App.getApp());
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    mView.onLoginSuccess();
                });
            }

            @Override
            public void onError(int i, String s) {
                mView.runOnUiThread(() -> {
                    mView.dismiss();
                    // Error code 200 is handled exactly like success; any other code only shows a
                    // failure toast.
                    if (i == 200) {
                        JPushInterface.resumePush(App.getApp());
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        mView.onLoginSuccess();
                    } else
                        mView.showToast("登录失败");
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * A single callback instance used by both passwordLogin and verifyCodeLogin.
     */
    private ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            mView.showDialog();
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseData<LoginInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>(){}.getType());
            // Success needs both code 10200 and a non-null payload; otherwise the server message
            // is shown.
            if (data.getCode() == 10200 && data.getData() != null) {
                // Every field is saved before branching, so the view and getEChatInfo can read
                // them back from UserUtils.
                UserUtils.getInstance().setToken(data.getData().getToken());
                UserUtils.getInstance().setMerchantId(data.getData().getId());
                UserUtils.getInstance().setStatus(data.getData().getStatus());
                UserUtils.getInstance().setMerchantType(data.getData().getType());
                UserUtils.getInstance().setInviteCode(data.getData().getInviteCode());
                UserUtils.getInstance().setAvatar(data.getData().getShopAvatar());
                UserUtils.getInstance().setPhone(data.getData().getPhone());
                UserUtils.getInstance().setMerchantName(data.getData().getShopName());
                // The branch reads the status just saved: -2 and -3 end here with the dialog
                // dismissed, while any other value keeps the dialog up as the chat credentials are
                // fetched.
                if (UserUtils.getInstance().getStatus() == -2) {
                    mView.dismiss();
                    mView.onBusinessOpenSuccess(data.getData());
                } else if (UserUtils.getInstance().getStatus() == -3) {
                    mView.dismiss();
                    mView.onChooseRoleSuccess(data.getData());
                } else
                    getEChatInfo();
            } else {
                mView.dismiss();
                mView.showToast(data.getMessage());
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            mView.dismiss();
            mView.showToast(R.string.network_error);
        }
    };
}
