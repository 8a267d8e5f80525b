/*
 * Loads the merchant's service areas and hands them to TechPickAreaActivity.
 * selectMerchantServiceArea sends the stored merchant id through MerchantModel. It parses the JSON
 * reply with Gson into a list of ShopApiShopAddressData and calls back on the view. The view gets
 * one of three results: the parsed list, a token-invalid call, or null after a network error. Its
 * success handler must therefore accept null.
 */
package com.valmelia.housekeeping.merchant.ui.tech.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.ui.tech.TechPickAreaActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechPickAreaPresenter extends BasePresenter {
    private MerchantModel merchantModel;
    private TechPickAreaActivity mView;

    public TechPickAreaPresenter(TechPickAreaActivity mView) {
        this.mView = mView;
        this.merchantModel = new MerchantModel();
    }

    /**
     * 查询商户服务区域
     */
    public void selectMerchantServiceArea() {
        Map<String, String> map = new HashMap<>();
        // The only request parameter is shopId, read from the stored merchant id when the call is
        // made.
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        merchantModel.selectPassAddress(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<ShopApiShopAddressData>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ShopApiShopAddressData>>>() {
                }.getType());
                // A response code of 20107 goes to onTokenInvalid, and the data callback is not
                // called for that reply.
                if (data.getCode() == 20107) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMerchantServiceAreaSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // The toast comes first, then null is passed through the same success callback to
                // mark the failure.
                mView.onGetMerchantServiceAreaSuccess(null);
            }
        });
    }
}
