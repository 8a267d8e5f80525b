/*
 * Account requests. Password login, code login, code sending, registration and forgotten-password
 * reset post form fields without headers. The other calls add token and uid from UserUtils.
 * getEChatInfo and saveMerchantType pass the same map both to ParamsUtils.appParams and to
 * params().
 */
package com.valmelia.housekeeping.merchant.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.merchant.utils.ParamsUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.Map;

public class UserModel {

    /**
     * 密码登录
     *
     * @param params   参数
     * @param callback 响应
     */
    public void passwordLogin(Map<String, String> params, Callback callback) {
        // Credentials in params go as form fields. The result reaches the caller only through the
        // callback.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/commons/login")
                .params(params)
                .execute(callback);
    }

    /**
     * 验证码登录
     *
     * @param params   参数
     * @param callback 响应
     */
    public void verifyCodeLogin(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/commons/loginByCode")
                .params(params)
                .execute(callback);
    }

    /**
     * 请求验证码
     *
     * @param params   参数
     * @param callback 响应
     */
    public void getVerifyCode(Map<String, String> params, Callback callback) {
        // Sends whatever fields params holds, with no session headers.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/commons/sendMsgCode")
                .params(params)
                .execute(callback);
    }

    /**
     * 注册
     *
     * @param params   参数
     * @param callback 响应
     */
    public void register(Map<String, String> params, Callback callback) {
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/commons/reg")
                .params(params)
                .execute(callback);
    }

    /**
     * 修改商户登录密码
     *
     * @param p        参数
     * @param callback 响应
     */
    public void editLoginPassword(Map<String, String> p, Callback callback) {
        // Unlike updatePassword, this call sends the token and uid headers.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shop/setPassword")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(p)
                .execute(callback);
    }

    public void getEChatInfo(Map<String, String> p, Callback callback) {
        // p goes both to appParams and to params() in one request.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shop/imUser", p))
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(p)
                .execute(callback);
    }

    public void saveMerchantType(Map<String, String> p, Callback callback) {
        // Uses p twice, the same way as getEChatInfo.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shop/setIdentity", p))
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(p)
                .execute(callback);
    }

    /**
     * 忘记密码修改
     */
    public void updatePassword(Map<String, String> p, Callback callback) {
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/commons/updatePassword")
                .params(p)
                .execute(callback);
    }

    /**
     * 举报用户
     */
    public void reportUser(long userId, Callback callback) {
        // userId names the reported user and shopId repeats the merchant id from the header. The
        // warning content and image fields are sent as empty strings.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/customUser/warn")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params("userId", userId)
                .params("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params("warnContent", "")
                .params("warnImage", "")
                .execute(callback);
    }
}
