/*
 * Loads the merchant's service-area addresses and deletes one of them, reporting to the
 * service-area activity. The list request goes through a Retrofit service; on an empty body or
 * transport failure it shows a network-error toast and then delivers null. The delete goes through
 * MerchantModel inside a progress dialog. After a successful delete the presenter posts two
 * EventBus events, a refresh string and GetShopInfoEvent, instead of calling the view, so the list
 * reload depends on subscribers to those events.
 */
package com.valmelia.housekeeping.merchant.ui.business.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAreaActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BusinessAreaPresenter extends BasePresenter {

    /**
     * Held as the concrete activity because the presenter uses its dialog, toast and token-invalid
     * methods along with the area callback.
     */
    private final BusinessAreaActivity mView;
    private final MerchantModel merchantModel;

    public BusinessAreaPresenter(BusinessAreaActivity mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
    }

    /**
     * Runs without a progress dialog and never calls dismiss, unlike deleteAddress below.
     */
    public void selectMerchantServiceArea() {
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"))
                .shopApiShopAreaList(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        UserUtils.getInstance().getMerchantId()
                )
                .enqueue(new Callback<BaseResponse<List<ShopApiShopAddressData>>>() {
                    @Override
                    public void onResponse(Response<BaseResponse<List<ShopApiShopAddressData>>> response, Retrofit retrofit) {
                        BaseResponse<List<ShopApiShopAddressData>> body = response.body();
                        // An empty body both shows the network-error toast and delivers null to
                        // the view.
                        if (body == null) {
                            mView.showToast(R.string.network_error);
                            mView.onGetMerchantServiceAreaSuccess(null);
                            return;
                        }
                        // 20107: token invalid
                        switch (body.getCode()) {
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                // Any non-token code is passed through as data, so a server error
                                // arrives as whatever getData returns.
                                mView.onGetMerchantServiceAreaSuccess(body.getData());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.showToast(R.string.network_error);
                        mView.onGetMerchantServiceAreaSuccess(null);
                    }
                });
    }

    /**
     * Takes an Object-valued map, unlike the add-point presenter's String map, and calls
     * deleteCityAddress.
     */
    public void deleteAddress(Map<String, Object> data) {
        mView.showDialog();
        merchantModel.deleteCityAddress(data, new ResponseCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Dismissed first so the dialog closes on every parsed reply.
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // 10200: success, 20107: token invalid
                switch (baseData.getCode()) {
                    case 10200:
                        mView.showToast("删除成功");
                        // A plain string event; subscribers must match this exact text to reload
                        // the list.
                        EventBus.getDefault().post("event_name_refresh_business_point");
                        // Also asks subscribers to reload shop info after the area change.
                        EventBus.getDefault().post(new GetShopInfoEvent());
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Falls back to a fixed failure message when the server message is empty;
                        // TextUtils.isEmpty covers null as well.
                        mView.showToast(TextUtils.isEmpty(baseData.getMessage()) ? "删除失败" : baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Transport errors use the generic network-error string, not the fixed failure
                // text above.
                mView.showToast(R.string.network_error);
            }
        });
    }

}
