/*
 * Drives two account actions on the more-settings screen: binding WeChat from a QR code URL and
 * destroying the account. Each shows a loading dialog, calls MerchantModel, closes the dialog when
 * the response arrives, then maps the response code to a view callback or a toast. Network errors
 * show a fixed string.
 */
package com.valmelia.housekeeping.merchant.ui.settings.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.ui.settings.SettingMoreActivity;

public class SettingMorePresenter extends BasePresenter {
    private SettingMoreActivity mView;

    private MerchantModel merchantModel;

    public SettingMorePresenter(SettingMoreActivity mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
    }
    public void bindWechat(String qrcodeUrl) {
        mView.showDialog();
        // This call takes the OkGo StringCallback directly, not the app's ResponseCallback used by
        // destroyAccount.
        merchantModel.bindWechat(qrcodeUrl, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before parsing, so it closes whatever code comes back.
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case 10200:
                        mView.onBindWechatSuccess();
                        break;
                    // Code 20107 goes to onTokenInvalid; any code other than 10200 and 20107 shows
                    // the server message.
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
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

    //注销账户
    public void destroyAccount() {
        // Only code 10200 counts as success; every other code, 20107 included, just shows the
        // server message, and success reuses the view's onLogoutSuccess callback.
        mView.showDialog();
        merchantModel.destroyAccount(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if(baseData.getCode() == 10200){
                    mView.showToast("注销成功");
                    mView.onLogoutSuccess();
                }else {
                    mView.showToast(baseData.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in bindWechat, the base onError runs before the dialog closes and the
                // network-error toast appears.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

}
