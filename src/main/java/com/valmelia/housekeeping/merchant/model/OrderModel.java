/*
 * Order requests for the logged-in merchant, covering the order list and the actions taken on a
 * single order. Each call adds uid and token headers from UserUtils. The list query sends its map
 * as a JSON body and printing sends one form field. The reject-reason lookup sends no parameters,
 * and the remaining calls hand their map to ParamsUtils.appParams with the URL.
 */
package com.valmelia.housekeeping.merchant.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.merchant.utils.ParamsUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.Map;

public class OrderModel {
    /**
     * 查询订单列表
     *
     * @param params   参数
     * @param callback 响应
     */
    public void selectOrderList(Map<String, String> params, Callback callback) {
        // Gson serializes the whole filter map into the JSON body. Every key in params is sent,
        // whether or not it is a filter.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shopOrder/page")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取订单拒绝理由列表
     *
     * @param callback 响应
     */
    public void selectRejectReason(Callback callback) {
        // Takes no parameters. The list of reasons offered when rejecting is requested with the
        // headers alone.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shopOrder/cancelComment")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Reject request. p goes through appParams, the same way acceptOrder sends its map.
     */
    public void rejectOrder(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shopOrder/cancel", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 接单
     *
     * @param p        参数
     * @param callback 响应
     */
    public void acceptOrder(Map<String, String> p, Callback callback) {
        // Accept request, sent the same way as the reject request above.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shopOrder/accept", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询订单可用技师工位
     *
     * @param p        参数
     * @param callback 响应
     */
    public void selectTechList(Map<String, String> p, Callback callback) {
        // Looks up technicians or work slots for the order identified in p.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shopOrder/getWorkListByOrder", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 订单详情
     */
    public void selectOrderDetail(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shopOrder/info", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 打印订单
     */
    public void printOrder(long orderId, Callback callback) {
        // orderId is sent as a form field named id, in its decimal text form.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shopOrder/print")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params("id", orderId)
                .execute(callback);
    }

}
