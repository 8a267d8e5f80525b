/*
 * Fetches one page of circles from the shop API and hands the result to the fragment. Each call
 * builds a service and queues the request asynchronously. Every outcome is reported through
 * onGetCircleSuccess, so a missing body or a network failure arrives as null rather than through a
 * separate error path.
 */
package com.valmelia.housekeeping.merchant.ui.circle.presenter;

import com.valmelia.housekeeping.merchant.bean.Circle;
import com.valmelia.housekeeping.merchant.network.CommonService;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.CircleChildFragment;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CircleChildPresenter {

    private CircleChildFragment mView;

    public CircleChildPresenter(CircleChildFragment mView) {
        this.mView = mView;
    }

    /**
     * 获取圈子列表
     *
     * @param type 用于筛选圈子，自己发布的圈子为 -2
     */
    public void selectCircle(String merchantId,
                             String token,
                             Integer userId,
                             Double latitude, Double longitude,
                             int pageNum, int pageSize, long merchantId1, int type) {
        // A new Retrofit instance and service are built on every call instead of being kept in a
        // field.
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        Call<BaseResponse<List<Circle>>> call = service.shopApiCommunicationPage(merchantId, token,
                userId, latitude, longitude
                , pageNum, pageSize, merchantId1, type
        );
        call.enqueue(new Callback<BaseResponse<List<Circle>>>() {
            @Override
            public void onResponse(Response<BaseResponse<List<Circle>>> response, Retrofit retrofit) {
                BaseResponse<List<Circle>> body = response.body();
                if (body != null) {
                    // The data inside a present body may itself be null, so the fragment must
                    // treat null as a failed or empty load.
                    mView.onGetCircleSuccess(body.getData());
                } else {
                    mView.onGetCircleSuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures reuse the success callback with null, so the view cannot tell a network
                // error from a response with no body.
                mView.onGetCircleSuccess(null);
            }
        });
    }
}
