/*
 * Submits a login-password change and, when the server accepts it, ends the Hyphenate chat session
 * and the local user session before telling the screen. editLoginPassword shows a loading dialog,
 * sends the form through UserModel and branches on the response code. Only the accepting code
 * moves on to emchatLogout, which keeps the dialog open until the chat logout reports back; the
 * other paths close the dialog themselves.
 */
package com.valmelia.housekeeping.merchant.ui.settings.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.ui.settings.ModifyPasswordActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.Map;

public class ModifyPasswordPresenter extends BasePresenter {
    private ModifyPasswordActivity mView;
    private UserModel userModel;

    public ModifyPasswordPresenter(ModifyPasswordActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
    }

    public void editLoginPassword(Map<String, String> map) {
        mView.showDialog();
        userModel.editLoginPassword(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is read as a bare BaseData, so only its code and message matter here.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    // Code 10200 leaves the dialog showing; emchatLogout dismisses it once the
                    // chat logout finishes.
                    case 10200:
                        emchatLogout();
                        break;
                    // Code 20107 goes to the view's onTokenInvalid handler instead of a toast.
                    case 20107:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base callback's onError runs first, then a fixed network-error string is
                // shown in place of any server message.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    private void emchatLogout() {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                UserUtils.getInstance().logout();
                // The view calls are posted with runOnUiThread so they run on the UI thread
                // whatever thread delivers this callback.
                mView.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.dismiss();
                        mView.onLogoutSuccess();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A failed chat logout still closes the dialog and reports onLogoutSuccess,
                // without the UserUtils logout.
                mView.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.dismiss();
                        mView.onLogoutSuccess();
                    }
                });
            }
        });
    }
}
