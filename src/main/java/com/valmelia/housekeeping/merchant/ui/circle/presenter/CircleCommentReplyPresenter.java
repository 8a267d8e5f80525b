/*
 * Loads the replies under one circle comment and posts new replies, reporting each outcome to the
 * reply activity. Both requests read the merchant id and token from the UserUtils singleton when
 * they are made, and both run asynchronously through Retrofit callbacks. Loading reports null on
 * any failure. Posting shows a failure toast instead of calling the view.
 */
package com.valmelia.housekeeping.merchant.ui.circle.presenter;

import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.CircleComment;
import com.valmelia.housekeeping.merchant.bean.ListData;
import com.valmelia.housekeeping.merchant.network.CommonService;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.circle.CircleCommentReplyActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CircleCommentReplyPresenter extends BasePresenter {

    private CircleCommentReplyActivity mView;

    public CircleCommentReplyPresenter(CircleCommentReplyActivity mView) {
        this.mView = mView;
    }

    /**
     * Requests a fixed page size of 20. The merchant id is sent twice, once as a string and once
     * in its numeric form, and the comment id is sent as a string.
     */
    public void selectCircleCommentReply(long commentId,int circleId,int pageNum) {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        service.shopApiCommunicationCommentReplayList(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), UserUtils.getInstance().getMerchantId(), String.valueOf(commentId), circleId, pageNum, 20).enqueue(new Callback<BaseResponse<ListData<CircleComment>>>() {
            @Override
            public void onResponse(Response<BaseResponse<ListData<CircleComment>>> response, Retrofit retrofit) {
                BaseResponse<ListData<CircleComment>> body = response.body();
                // Records are unwrapped only when both the body and its ListData wrapper are
                // present; otherwise the activity receives null and must handle it as no replies.
                if (body != null && body.getData() != null) {
                    mView.onGetCircleCommentReplySuccess(body.getData().getRecords());
                } else {
                    mView.onGetCircleCommentReplySuccess(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onGetCircleCommentReplySuccess(null);
            }
        });
    }

    public void publishComment(String content,long sourceId,long targetId, long userId) {
        CommonService service = NetworkRequestUtil.getCommonService(NetworkRequestUtil.getRetrofitInstance("https://api.merchant-app.example/shop-api/shop/"));
        // Every id is converted to a string before sending; sourceId, targetId and userId are
        // passed through from the caller unchanged.
        service.shopApiCommunicationCommentReply(String.valueOf(UserUtils.getInstance().getMerchantId()), UserUtils.getInstance().getToken(), String.valueOf(sourceId), String.valueOf(targetId), content, String.valueOf(userId), String.valueOf(UserUtils.getInstance().getMerchantId()))
                .enqueue(new Callback<BaseResponse<CircleComment>>() {
                    @Override
                    public void onResponse(Response<BaseResponse<CircleComment>> response, Retrofit retrofit) {
                        BaseResponse<CircleComment> body = response.body();
                        // Success requires the created comment in the response data. A body
                        // without data is treated the same as a failure and shows the toast.
                        if (body != null && body.getData() != null) {
                            mView.onPublishCircleCommentSuccess(body.getData());
                        } else {
                            mView.showToast("发布失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure gives the same toast as a rejected reply, so the view
                        // is not told which of the two happened.
                        mView.showToast("发布失败");
                    }
                });
    }
}
