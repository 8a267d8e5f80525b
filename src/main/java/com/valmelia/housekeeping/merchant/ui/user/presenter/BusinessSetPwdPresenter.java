/*
 * Validates the password form on the activity, then sends the new login password with the stored
 * merchant id through UserModel. The checks run in order: both fields filled, the two entries
 * equal, the protocol accepted. The first failure shows a toast and returns. The reply's code
 * selects success, token-invalid handling or the server message, and a network error shows a fixed
 * string.
 */
package com.valmelia.housekeeping.merchant.ui.user.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.ui.user.BusinessSetPwdActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class BusinessSetPwdPresenter extends BasePresenter {

    private BusinessSetPwdActivity mView;
    private UserModel mUserModel;

    public BusinessSetPwdPresenter(BusinessSetPwdActivity activity) {
        mView = activity;
        mUserModel = new UserModel();
    }

    public void setLoginPassword() {
        if (TextUtils.isEmpty(mView.getBinding().etPwd.getText())) {
            mView.showToast(mView.getBinding().etPwd.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mView.getBinding().etRepwd.getText())) {
            mView.showToast(mView.getBinding().etRepwd.getHint().toString());
            return;
        }
        // TextUtils.equals compares the contents of the two entries, so any difference, even in
        // case, stops here.
        if (!TextUtils.equals(mView.getBinding().etRepwd.getText(), mView.getBinding().etPwd.getText())) {
            mView.showToast("两次密码输入不一致");
            return;
        }
        // mIsProtocolAgree is a field the activity keeps; the request is blocked until it is true.
        if (!mView.mIsProtocolAgree) {
            mView.showToast("是否同意《用户服务协议》？");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The merchant id comes from the UserUtils singleton, so it must already be stored, for
        // example by the login callback.
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        map.put("password", mView.getBinding().etPwd.getText().toString());
        mUserModel.editLoginPassword(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()) {
                    case 10200:
                        mView.onPasswordSetSuccess();
                        break;
                    // 20107 is routed to the activity's token-invalid handling instead of being
                    // shown as a message.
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
                mView.showToast(R.string.network_error);
            }
        });
    }
}
