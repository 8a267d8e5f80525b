/*
 * Service requests for the logged-in merchant, each carrying uid and token headers from UserUtils.
 * The detail and type lookups pass their map to ParamsUtils.appParams. Sorting instead sends a
 * typed ServiceSortParams object as a Gson JSON body.
 */
package com.valmelia.housekeeping.merchant.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.merchant.bean.ServiceSortParams;
import com.valmelia.housekeeping.merchant.utils.ParamsUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.Map;

public class ServiceModel {

    /**
     * 查询服务详情
     */
    public void selectServiceDetail(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/services/info", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Gson serializes the ServiceSortParams fields by name, so renaming a field there can change
     * the JSON key the server receives.
     */
    public void sortService(ServiceSortParams params, Callback callback) {
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/services/sort2")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Service type lookup, with p handed to appParams like the detail call.
     */
    public void selectServiceTypes(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shop/serviceTypes", p))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }
}
