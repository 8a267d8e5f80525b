/*
 * Loads the comments of one circle and publishes new comments on it for the detail activity. The
 * merchant id and token come from UserUtils on every call. List loads report null on any failure.
 * Publishing either hands over the created comment or shows a failure toast.
 */
package com.valmelia.housekeeping.merchant.ui.circle.presenter;

import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.CircleComment;
import com.valmelia.housekeeping.merchant.bean.ListData;
import com.valmelia.housekeeping.merchant.network.CommonService;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.CircleDetailActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CircleDetailPresenter extends BasePresenter {

    private CircleDetailActivity mView;

    public CircleDetailPresenter(CircleDetailActivity mView) {
        this.mView = mView;
    }

    public void selectCircleComment(long sourceId, int pageNum) {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        // A fixed string "0" and a fixed page size of 20 are sent with every request; the caller
        // supplies the page number and the circle id, which is sent as a string.
        service.shopApiCommunicationCommentList(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), UserUtils.getInstance().getMerchantId(), String.valueOf(sourceId), "0", pageNum, 20).enqueue(new Callback<BaseResponse<ListData<CircleComment>>>() {
            @Override
            public void onResponse(Response<BaseResponse<ListData<CircleComment>>> response, Retrofit retrofit) {
                BaseResponse<ListData<CircleComment>> body = response.body();
                // Records are unwrapped only when both the body and its data exist; otherwise the
                // activity receives null and must handle it as no comments.
                if (body != null && body.getData() != null) {
                    mView.onGetCircleCommentSuccess(body.getData().getRecords());
                } else {
                    mView.onGetCircleCommentSuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onGetCircleCommentSuccess(null);
            }
        });
    }

    /**
     * sourceId is sent as an int, unlike the list call, and a fixed 0 is sent alongside the
     * content.
     */
    public void publishComment(String content, int sourceId) {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        service.shopApiCommunicationComment(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), content, sourceId, 0, UserUtils.getInstance().getMerchantId())
                .enqueue(new Callback<BaseResponse<CircleComment>>() {
                    @Override
                    public void onResponse(Response<BaseResponse<CircleComment>> response, Retrofit retrofit) {
                        BaseResponse<CircleComment> body = response.body();
                        if (body != null && body.getData() != null) {
                            // The view receives the comment object returned by the server, not one
                            // built locally.
                            mView.onPublishCircleCommentSuccess(body.getData());
                        } else {
                            mView.showToast("发布失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure and a rejected comment show the same toast.
                        mView.showToast("发布失败");
                    }
                });
    }
}
