/*
 * Loads one page of withdrawal records for the current merchant and hands it to the fragment. It
 * issues the same account-page request as the income presenter, but with 2 as the final argument
 * instead of 1. Merchant id and token come from UserUtils. Code 20107 goes to onTokenInvalid, and
 * every other outcome reaches onGetMerchantWithdrawSuccess.
 */
package com.valmelia.housekeeping.merchant.ui.money.presenter;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyWithdrawRecordRecordFragment;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class StoreMoneyWithdrawRecordPresenter extends BasePresenter {
    private StoreMoneyWithdrawRecordRecordFragment mView;

    public StoreMoneyWithdrawRecordPresenter(StoreMoneyWithdrawRecordRecordFragment view) {
        mView = view;
    }

    /**
     * The page number, page size and date bounds go to the server as given, with no checks here.
     * The merchant id is sent both as a string and as its raw value.
     */
    public void selectMerchantWithdraw(int pageNum,int pageSize,String startDate,String endDate) {
        Call<BaseResponse<List<ShopApiShopAccountEnsureData>>> data = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-platform.example/shop-api/shop/")).shopApiShopAccountPage(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), UserUtils.getInstance().getMerchantId(),startDate,endDate,pageNum,pageSize, 2);
        data.enqueue(new Callback<BaseResponse<List<ShopApiShopAccountEnsureData>>>() {
            @Override
            public void onResponse(Response<BaseResponse<List<ShopApiShopAccountEnsureData>>> response, Retrofit retrofit) {
                // dismiss() runs before any branch, so the dialog closes even when the login has
                // expired.
                mView.dismiss();
                BaseResponse<List<ShopApiShopAccountEnsureData>> baseResponse = response.body();
                // A null body comes from an unsuccessful HTTP status. It produces a toast and a
                // null list rather than an early silent return, so the fragment always gets an
                // answer.
                if (baseResponse == null) {
                    mView.showToast(R.string.network_error);
                    mView.onGetMerchantWithdrawSuccess(null);
                    return;
                }
                // Only 20107 bypasses the data callback. All other codes forward getData(), which
                // may be null or empty.
                if (baseResponse.getCode() == 20107) {
                    //登录信息过期
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMerchantWithdrawSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure behaves like the null-body case: dismiss, toast, then null.
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetMerchantWithdrawSuccess(null);
            }
        });
    }
}
