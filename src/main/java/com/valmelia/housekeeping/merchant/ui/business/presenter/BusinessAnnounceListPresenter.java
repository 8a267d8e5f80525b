/*
 * Fetches one page of shop notices for the logged-in merchant through a Retrofit service and
 * passes the list to the announce-list activity. Merchant id and token are read from UserUtils at
 * call time. An empty body or a transport failure is reported as a null list, so the view handles
 * both success and failure through onGetNoticeSuccess.
 */
package com.valmelia.housekeeping.merchant.ui.business.presenter;

import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiNoticePageData;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAnnounceListActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BusinessAnnounceListPresenter extends BasePresenter {

    private BusinessAnnounceListActivity mView;

    public BusinessAnnounceListPresenter(BusinessAnnounceListActivity mView) {
        this.mView = mView;
    }

    /**
     * pageNum and pageSize are forwarded unchanged, and the merchant id is sent twice, once as a
     * string and once as its raw value. No dialog is shown here, yet every outcome calls dismiss.
     */
    public void selectNotice(int pageNum,int pageSize) {
        NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"))
                .shopApiNoticePage(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        pageNum,
                        pageSize,
                        UserUtils.getInstance().getMerchantId())
                .enqueue(new Callback<BaseResponse<List<ShopApiNoticePageData>>>() {
                    @Override
                    public void onResponse(Response<BaseResponse<List<ShopApiNoticePageData>>> response, Retrofit retrofit) {
                        mView.dismiss();
                        BaseResponse<List<ShopApiNoticePageData>> body = response.body();
                        if (body == null) {
                            // A missing body is handed on as null data, the same as a transport
                            // failure.
                            mView.onGetNoticeSuccess(null);
                            return;
                        }
                        // 20107: token invalid
                        switch (body.getCode()) {
                            case 20107:
                                mView.onTokenInvalid();
                                break;
                            default:
                                // Any code other than token-invalid, error codes included, is
                                // treated as success and hands over getData, which may itself be
                                // null.
                                mView.onGetNoticeSuccess(body.getData());
                                break;
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.dismiss();
                        // Failures produce no toast here; the view only sees null.
                        mView.onGetNoticeSuccess(null);
                    }
                });
    }
}
