/*
 * Opens a shop for the logged-in merchant and then logs that merchant into the Hyphenate chat
 * client. saveStoreNameAndClassify validates the form and calls the open-shop service; on success
 * it chains getEChatInfo, which stores chat credentials in UserUtils, then echatLogin, which signs
 * in and reports onShopOpenSuccess. The progress dialog stays up across all three steps and is
 * dismissed only where the chain ends, whether by success or by an error branch. Form state is
 * read straight from the activity's binding and its classifyId and mIsProtocolAgree fields.
 */
package com.valmelia.housekeeping.merchant.ui.business.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.EChatInfo;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.BusinessOpenActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BusinessOpenPresenter extends BasePresenter {

    private BusinessOpenActivity mView;
    /**
     * Used only to fetch chat credentials after the shop opens.
     */
    private UserModel userModel;

    public BusinessOpenPresenter(BusinessOpenActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
    }

    /**
     * Checks run in order and stop at the first failure with a single toast: empty name, name
     * length outside 2 to 8, no category, agreement unchecked. Example: a 1-character name passes
     * the empty check but fails the length check, so no request is sent.
     */
    public void saveStoreNameAndClassify() {
        if (TextUtils.isEmpty(mView.getBinding().merchantName.getText())) {
            mView.showToast("请输入店铺名称");
        } else if (mView.getBinding().merchantName.getText().length() < 2 || mView.getBinding().merchantName.getText().length() > 8) {
            mView.showToast("店铺名称2-8个字符");
        } else if (TextUtils.isEmpty(mView.classifyId)) {
            mView.showToast("请选择店铺分类");
        } else if (!mView.mIsProtocolAgree) {
            mView.showToast("是否同意《示例平台商户合作协议》？");
        } else {
            // Shown once here; later steps keep it open until the chain ends.
            mView.showDialog();
            NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"))
                    .shopApiShopOpenShop(String.valueOf(UserUtils.getInstance().getMerchantId()),
                            UserUtils.getInstance().getToken(),
                            mView.getBinding().merchantName.getText().toString(),
                            UserUtils.getInstance().getMerchantId(), mView.classifyId)
                    .enqueue(new Callback<BaseResponse<Boolean>>() {
                        @Override
                        public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                            BaseResponse<Boolean> body = response.body();
                            if (body == null) {
                                mView.dismiss();
                                mView.showToast(R.string.network_error);
                                return;
                            }
                            // 10200: success
                            if (body.getCode() == 10200 && body.getData()) {
                                // The dialog is not dismissed here; it carries over into the
                                // credential fetch.
                                getEChatInfo();
                            } else {
                                mView.dismiss();
                                mView.showToast(body.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            mView.dismiss();
                            mView.showToast(R.string.network_error);
                        }
                    });
        }
    }

    /**
     * Requests the shop's chat username and password, keyed by shopId from UserUtils.
     */
    private void getEChatInfo() {
        Map<String, String> data = new HashMap<>();
        data.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        userModel.getEChatInfo(data, new ResponseCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                BaseData<EChatInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<EChatInfo>>() {
                }.getType());
                if (baseData.getCode() == 10200) {
                    // Saved to UserUtils first because echatLogin reads the credentials back from
                    // there.
                    UserUtils.getInstance().setEChatName(baseData.getData().getUsername());
                    UserUtils.getInstance().setEChatPass(baseData.getData().getPassword());
                    echatLogin();
                } else {
                    mView.dismiss();
                    mView.showToast(baseData.getMessage());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Logs out any previous chat session first so the login below uses the newly stored
     * credentials.
     */
    private void echatLogin() {
        EMClient.getInstance().logout(false);
        EMClient.getInstance().login(UserUtils.getInstance().getEChatName(),
                UserUtils.getInstance().getEChatPass(),
                new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Chat callbacks may arrive off the main thread, so all view work is
                        // posted with runOnUiThread.
                        mView.runOnUiThread(() -> {
                            mView.dismiss();
                            // Groups and conversations are loaded before the view is told, the
                            // same as in the already-logged-in branch.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            mView.onShopOpenSuccess();
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        mView.runOnUiThread(() -> {
                            mView.dismiss();
                            // error code 200 is treated as an already logged-in user
                            if (code == 200) {
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                mView.onShopOpenSuccess();
                            } else {
                                // Any other code ends the chain with a failure toast, even though
                                // the shop itself was already opened on the server.
                                mView.showToast("登录失败");
                            }
                        });

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
    }
}
