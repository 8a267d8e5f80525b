/*
 * Loads a merchant's comments and their summary, and sends likes, through CommentModel. Each
 * response body is parsed by Gson into BaseData and reported to MerchantCommentActivity. In every
 * method, code 20107 routes to onTokenInvalid. The two fetches report network errors by passing
 * null to the same success callback, so the screen must handle null. A failed like only shows a
 * toast.
 */
package com.valmelia.housekeeping.merchant.ui.comment.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.bean.Comment;
import com.valmelia.housekeeping.merchant.bean.CommentSum;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.CommentModel;
import com.valmelia.housekeeping.merchant.ui.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantCommentPresenter extends BasePresenter {

    private MerchantCommentActivity mView;
    private CommentModel commentModel;

    public MerchantCommentPresenter(MerchantCommentActivity mView) {
        this.mView = mView;
        commentModel = new CommentModel();
    }

    /**
     * The caller builds the query map, and it is passed on unchanged.
     */
    public void selectComment(Map<String, String> map) {
        commentModel.selectComment(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Comment>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Comment>>>() {
                }.getType());
                // Any code other than 20107 passes the data on, so the list may be null if the
                // server reports another error.
                if (baseData.getCode() == 20107) {
                    //token无效
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCommentSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Null tells the screen the load failed, for example so it can stop a refresh or
                // load-more.
                mView.onGetCommentSuccess(null);
            }
        });
    }

    public void selectCommentSum() {
        Map<String, String> map = new HashMap<>();
        // The summary is always for the logged-in merchant's shop.
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        commentModel.selectCommentSum(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<CommentSum> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CommentSum>>() {
                }.getType());
                if (baseData.getCode() == 20107) {
                    //token无效
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCommentSumSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetCommentSumSuccess(null);
            }
        });
    }

    /**
     * position is not sent to the server. It is only handed back on success so the screen can
     * update that row.
     */
    public void supportComment(Map<String, String> map,int position) {
        commentModel.supportComment(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A raw BaseData is enough because only the code and message are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    // Only 10200 counts as success here. Any other code except 20107 shows the
                    // server's message.
                    case 10200:
                        mView.onSupportCommentSuccess(position);
                        break;
                    case 20107:
                        //token无效
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // No callback is made on network failure, so the row keeps its previous like
                // state.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
