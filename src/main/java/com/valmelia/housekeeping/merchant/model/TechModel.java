/*
 * Technician requests for the logged-in merchant, each with uid and token headers from UserUtils.
 * The detail lookup sends a single id form field. The update, income summary and income list calls
 * serialize an Object map with Gson into a JSON body, so numbers and nested values keep their
 * types.
 */
package com.valmelia.housekeeping.merchant.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.Map;

public class TechModel {

    /**
     * 查询技师详情
     *
     * @param id       技师ID
     * @param callback 响应
     */
    public void selectTechDetail(int id, Callback callback) {
        // The int id is sent as a form field named id.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/workUser/info")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params("id", id)
                .execute(callback);
    }

    /**
     * 编辑技师
     */
    public void updateTech(Map<String, Object> p, Callback callback) {
        // The whole edited technician map becomes the JSON body. Only the keys present in p are
        // sent.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/workUser/update")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(p))
                .execute(callback);
    }

    /**
     * 查询技师收入数据
     */
    public void selectTechIncomeData(Map<String, Object> p, Callback callback) {
        // Income summary. Whatever filters p holds are sent unchanged, and nothing is added here.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/workUser/workUserOrderData")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(p))
                .execute(callback);
    }

    /**
     * 查询技师收入记录
     *
     * @param p        参数
     * @param callback 响应
     */
    public void selectIncomeOrderRecord(Map<String, Object> p, Callback callback) {
        // Uses the same JSON body style as the summary call, but for the record list.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/workUser/workUserOrderList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(p))
                .execute(callback);
    }
}
