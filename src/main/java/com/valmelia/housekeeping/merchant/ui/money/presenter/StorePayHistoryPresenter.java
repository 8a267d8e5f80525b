/*
 * Fetches the store's fee records for the payment history screen and passes them to the activity.
 * It sends the same shopApiShopAccountEnsure request as the pay-list presenter, using the merchant
 * id and token from UserUtils. Unlike that presenter, it shows and dismisses no dialog in any
 * branch. Code 20107 is routed to onTokenInvalid.
 */
package com.valmelia.housekeeping.merchant.ui.money.presenter;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.money.StorePayHistoryActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class StorePayHistoryPresenter extends BasePresenter {
    private StorePayHistoryActivity mView;

    public StorePayHistoryPresenter(StorePayHistoryActivity view) {
        mView = view;
    }

    /**
     * The request is queued asynchronously, and this method returns before any callback runs.
     */
    public void selectAccountEnsure() {
        Call<BaseResponse<List<ShopApiShopAccountEnsureData>>> data = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-platform.example/shop-api/shop/")).shopApiShopAccountEnsure(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), UserUtils.getInstance().getMerchantId());
        data.enqueue(new Callback<BaseResponse<List<ShopApiShopAccountEnsureData>>>() {
            @Override
            public void onResponse(Response<BaseResponse<List<ShopApiShopAccountEnsureData>>> response, Retrofit retrofit) {
                BaseResponse<List<ShopApiShopAccountEnsureData>> baseResponse = response.body();
                // A null body, returned for an unsuccessful HTTP status, shows the network-error
                // toast and reports a null list.
                if (baseResponse == null) {
                    mView.showToast(R.string.network_error);
                    mView.onGetAccountEnsureSuccess(null);
                    return;
                }
                // Any code except 20107 forwards getData() unchanged, even if it is null.
                if (baseResponse.getCode() == 20107) {
                    //登录信息过期
                    mView.onTokenInvalid();
                } else {
                    mView.onGetAccountEnsureSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure shows the same toast and reports null, so the activity
                // handles every failure through one path.
                mView.showToast(R.string.network_error);
                mView.onGetAccountEnsureSuccess(null);
            }
        });
    }
}
