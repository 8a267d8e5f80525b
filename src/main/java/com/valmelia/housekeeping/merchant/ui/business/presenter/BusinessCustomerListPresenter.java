/*
 * Fetches one page of the merchant's customers through a Retrofit service and hands the list to
 * the customer-list activity. Merchant id and token are read from UserUtils on each call. Every
 * outcome dismisses a dialog this presenter never shows, and empty bodies and transport failures
 * both reach the view as a null list.
 */
package com.valmelia.housekeeping.merchant.ui.business.presenter;

import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiCustomUserInfoData;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.BusinessCustomerListActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BusinessCustomerListPresenter extends BasePresenter {

    private BusinessCustomerListActivity mView;

    public BusinessCustomerListPresenter(BusinessCustomerListActivity mView) {
        this.mView = mView;
    }

    /**
     * pageNum and pageSize are passed as given; the merchant id is sent both as a string and as
     * its raw value, and the service's final argument is sent as null on every call.
     */
    public void selectCustomer(int pageNum,int pageSize) {
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"))
                .shopApiCustomUserPage(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        pageNum,
                        pageSize,
                        UserUtils.getInstance().getMerchantId(),
                        null)
                .enqueue(new Callback<BaseResponse<List<ShopApiCustomUserInfoData>>>() {
                    @Override
                    public void onResponse(Response<BaseResponse<List<ShopApiCustomUserInfoData>>> response, Retrofit retrofit) {
                        mView.dismiss();
                        BaseResponse<List<ShopApiCustomUserInfoData>> body = response.body();
                        if (body == null) {
                            // An empty body is reported as null, the same as a failure.
                            mView.onGetCustomerSuccess(null);
                            return;
                        }
                        // 20107: token invalid
                        switch (body.getCode()) {
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                // Every code except token-invalid counts as success and forwards
                                // getData unchecked.
                                mView.onGetCustomerSuccess(body.getData());
                                break;
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.dismiss();
                        // No toast on failure; the view gets only null.
                        mView.onGetCustomerSuccess(null);
                    }
                });
    }
}
