/*
 * Sends address add, delete and pre-delete requests through MerchantModel for the add-point screen
 * and turns each reply into a view callback. Each call shows a progress dialog first and dismisses
 * it in every outcome, then parses the body as BaseData and branches on its code: the success code
 * calls back the view, the token-invalid code goes to onTokenInvalid, and any other code shows the
 * server's message. Transport errors show a generic network-error string. Only the full delete
 * also posts GetShopInfoEvent so subscribers reload shop data.
 */
package com.valmelia.housekeeping.merchant.ui.business.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAddPointActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BusinessAddPointPresenter extends BasePresenter {

    /**
     * Held as the concrete activity because the presenter calls its dialog, toast and
     * token-invalid methods as well as the add-point callbacks.
     */
    private final BusinessAddPointActivity mView;
    private final MerchantModel merchantModel;

    public BusinessAddPointPresenter(BusinessAddPointActivity mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
    }

    /**
     * The map goes to MerchantModel.addAddress as given; success only notifies the view and posts
     * no shop-info event.
     */
    public void addAddress(Map<String, Object> data) {
        mView.showDialog();
        merchantModel.addAddress(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing so the dialog closes whatever code comes back.
                mView.dismiss();
                // Parsed with a raw BaseData type, so only the code and message are read here.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // 10200: success, 20107: token invalid
                switch (baseData.getCode()) {
                    case 10200:
                        mView.onAddAddressSuccess();
                        break;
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
                // Transport failures show a fixed string resource rather than any server message.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Full delete: on success it posts GetShopInfoEvent before notifying the view, so shop-data
     * subscribers refresh.
     */
    public void deleteAddress(Map<String, String> data) {
        mView.showDialog();
        merchantModel.deleteAddress(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case 10200:
                        // Posted before onDeleteAddressSuccess; deleteAddressPre posts nothing
                        // here.
                        EventBus.getDefault().post(new GetShopInfoEvent());
                        mView.onDeleteAddressSuccess();
                        break;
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

    /**
     * Pre-delete step through a separate model call; it reports success through the same
     * onDeleteAddressSuccess callback as the full delete but posts no shop-info event, so the
     * callback alone does not tell the two apart.
     */
    public void deleteAddressPre(Map<String, String> data) {
        mView.showDialog();
        merchantModel.deleteAddressPre(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case 10200:
                        mView.onDeleteAddressSuccess();
                        break;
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
}
