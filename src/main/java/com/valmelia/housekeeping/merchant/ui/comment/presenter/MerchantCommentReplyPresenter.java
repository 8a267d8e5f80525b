/*
 * Serves the reply screen through CommentModel: loading one comment by id, loading its replies,
 * and posting a new reply. Each response is parsed by Gson into BaseData, and code 20107 routes to
 * onTokenInvalid. The two loads pass null to their success callbacks on network error. Only the
 * detail load also shows a toast. Posting succeeds only on code 10200, and any other failure is
 * reported as a toast.
 */
package com.valmelia.housekeeping.merchant.ui.comment.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.Comment;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.CommentModel;
import com.valmelia.housekeeping.merchant.ui.comment.MerchantCommentReplyActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantCommentReplyPresenter extends BasePresenter {

    private MerchantCommentReplyActivity mView;
    private CommentModel commentModel;

    public MerchantCommentReplyPresenter(MerchantCommentReplyActivity mView) {
        this.mView = mView;
        commentModel = new CommentModel();
    }

    public void selectCommentDetail(long id) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as its decimal string.
        map.put("id", String.valueOf(id));
        commentModel.selectCommentDetail(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Comment> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Comment>>() {
                }.getType());
                if (baseData.getCode() == 20107) {
                    //token无效
                    mView.onTokenInvalid();
                } else {
                    // Codes other than 20107 pass the data through, so the comment may be null on
                    // a server-side error.
                    mView.onGetCommentDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The toast comes first, then null tells the screen no detail is available.
                mView.showToast(R.string.network_error);
                mView.onGetCommentDetailSuccess(null);
            }
        });
    }

    public void selectCommentReply(Map<String, String> map) {
        // Replies use the same selectComment call as the comment list, so the caller's map decides
        // that replies are returned.
        commentModel.selectComment(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Comment>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Comment>>>() {
                }.getType());
                if (baseData.getCode() == 20107) {
                    //token无效
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCommentReplySuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the detail load, no toast is shown. The screen only gets null.
                mView.onGetCommentReplySuccess(null);
            }
        });
    }

    public void commentReply(Map<String, String> map) {
        commentModel.commentReply(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Typed as BaseData<Comment> because the success data is the new reply, which is
                // handed to the screen.
                BaseData<Comment> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Comment>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case 10200:
                        // The screen receives the server's copy of the reply, for example to add
                        // it to the list.
                        mView.onReplayCommentSuccess(baseData.getData());
                        break;
                    case 20107:
                        //token无效
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Server-side failures other than 20107 show the server's own message.
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On network failure only a toast is shown, and onReplayCommentSuccess is not
                // called.
                mView.showToast(R.string.network_error);
            }
        });
    }

}
