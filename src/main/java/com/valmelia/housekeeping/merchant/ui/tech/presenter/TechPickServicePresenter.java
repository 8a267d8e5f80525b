/*
 * Fetches one page of the merchant's technician service categories over Retrofit and passes them
 * to TechPickServiceActivity. The call is asynchronous through enqueue. Every outcome first
 * dismisses the view's dialog, then reports the list, a token-invalid call, or null. Unlike the
 * okgo-based presenters, a failure here shows no toast, so the view alone decides how to present a
 * null list.
 */
package com.valmelia.housekeeping.merchant.ui.tech.presenter;

import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.tech.TechPickServiceActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TechPickServicePresenter extends BasePresenter {
    private TechPickServiceActivity mView;

    public TechPickServicePresenter(TechPickServiceActivity mView) {
        this.mView = mView;
    }

    /**
     * 查询技师服务分类
     *
     * @param pageNum  页数
     * @param pageSize 每页条数
     */
    public void selectTechService(int pageNum, int pageSize) {
        // The merchant id is sent twice, once as a string and once as the raw value, along with
        // the stored token and the paging values passed in unchanged.
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/")).shopApiServicesPage(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), pageNum, pageSize, UserUtils.getInstance().getMerchantId()).enqueue(new Callback<BaseResponse<List<MerchantService>>>() {
            @Override
            public void onResponse(Response<BaseResponse<List<MerchantService>>> response, Retrofit retrofit) {
                mView.dismiss();
                BaseResponse<List<MerchantService>> response1 = response.body();
                // Retrofit leaves body() null for unsuccessful HTTP replies. That case is reported
                // as a null list instead of being dereferenced.
                if (response1 == null) {
                    mView.onGetTechServicesSuccess(null);
                    return;
                }
                // Code 20107 is routed to onTokenInvalid, and no data callback follows it.
                if (response1.getCode() == 20107) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTechServicesSuccess(response1.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures also end in a null list after the dialog is dismissed.
                mView.dismiss();
                mView.onGetTechServicesSuccess(null);
            }
        });

    }
}
