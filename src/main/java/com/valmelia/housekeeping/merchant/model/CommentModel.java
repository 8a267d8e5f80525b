/*
 * Comment requests for the logged-in merchant. Each method posts to one comment endpoint and hands
 * its parameter map to ParamsUtils.appParams together with the URL. It attaches uid and token
 * headers from the UserUtils singleton, and OkGo runs the request and reports to the given
 * callback. Here the map is never sent as form fields or as a JSON body, only through appParams.
 */
package com.valmelia.housekeeping.merchant.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.merchant.utils.ParamsUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.Map;

public class CommentModel {

    /**
     * 筛选评论
     *
     * @param p        参数
     * @param callback 响应
     */
    public void selectComment(Map<String, String> p, Callback callback) {
        // The headers are read at call time, so each request carries whatever merchant id and
        // token UserUtils holds at that moment.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/comment/page", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 点赞评论
     *
     * @param p        参数
     * @param callback 响应
     */
    public void supportComment(Map<String, String> p, Callback callback) {
        // Like request. Any comment identifier must already be in p, since no other parameter is
        // added here.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/comment/like", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 评论总数
     */
    public void selectCommentSum(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/comment/sum", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 回复评论
     */
    public void commentReply(Map<String, String> p, Callback callback) {
        // Reply request. Its content travels through appParams, like every other call in this
        // class.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/comment/comment", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 评论详情
     */
    public void selectCommentDetail(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/comment/info", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }
}
