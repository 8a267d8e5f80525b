/*
 * Lists the merchant's own circles page by page and deletes them for the my-circle activity. Both
 * calls read the merchant id and token from UserUtils and branch on the response code: 10200 is
 * success, 20107 calls onTokenInvalid, and other codes show the server message. When loading,
 * every path except the 20107 case calls onGetMyCircleSuccess, passing null when nothing usable
 * came back.
 */
package com.valmelia.housekeeping.merchant.ui.circle.presenter;

import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.Circle;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.network.CommonService;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.MyCircleActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyCirclePresenter extends BasePresenter {

    private MyCircleActivity mView;

    public MyCirclePresenter(MyCircleActivity mView) {
        this.mView = mView;
    }

    /**
     * 获取自己发布的圈子列表
     */
    public void selectMyCircle(int pageNum) {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        // Sends a fixed userId of 1, the location stored in Constant, a page size of 10, the
        // merchant id and type -2. CircleChildPresenter calls the same endpoint with filters
        // chosen by its caller.
        Call<BaseResponse<List<Circle>>> call = service.shopApiCommunicationPage(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(),
                1, Constant.latitude, Constant.longitude
                , pageNum, 10, UserUtils.getInstance().getMerchantId(), -2
        );
        call.enqueue(new Callback<BaseResponse<List<Circle>>>() {
            @Override
            public void onResponse(Response<BaseResponse<List<Circle>>> response, Retrofit retrofit) {
                BaseResponse<List<Circle>> body = response.body();
                if (body != null) {
                    switch (body.getCode()) {
                        case 10200:
                            mView.onGetMyCircleSuccess(body.getData());
                            break;
                        case 20107:
                            // In this case the list callback is not called, so the view is not
                            // told that the load has ended.
                            mView.onTokenInvalid();
                            break;
                        default:
                            mView.showToast(body.getMessage());
                            // The list callback still follows the message, with null as its data.
                            mView.onGetMyCircleSuccess(null);
                            break;
                    }
                } else {
                    // A missing body and a network failure both give null without a message.
                    mView.onGetMyCircleSuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onGetMyCircleSuccess(null);
            }
        });
    }

    /**
     * Removes one circle by id, sending the merchant id both as a string and in its numeric form.
     */
    public void deleteCircle(int circleId) {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        Call<BaseResponse<Boolean>> call = service.shopApiCommunicationRemove(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), circleId, UserUtils.getInstance().getMerchantId());
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                BaseResponse<Boolean> body = response.body();
                if (body == null) {
                    // A missing body and a network failure both show the same delete-failure
                    // toast.
                    mView.showToast("删除失败");
                    return;
                }
                switch (body.getCode()) {
                    case 10200:
                        // Only code 10200 calls onDeleteCircleSuccess; the presenter does not
                        // reload the list itself.
                        mView.onDeleteCircleSuccess();
                        break;
                    case 20107:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(body.getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.showToast("删除失败");
            }
        });
    }
}
