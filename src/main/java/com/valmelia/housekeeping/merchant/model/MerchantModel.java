/*
 * Merchant and shop requests, each sent through OkGo with token and uid headers taken from the
 * UserUtils singleton at call time. Parameters reach the server in one of three ways, chosen per
 * method: as form fields through params(), as a Gson-serialized JSON body through upJson(), or
 * handed to ParamsUtils.appParams with the URL. No method here converts between these forms, so
 * callers must build the map for the exact method they call.
 */
package com.valmelia.housekeeping.merchant.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.merchant.utils.ParamsUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.Map;

public class MerchantModel {
    /**
     * 获取商户相关经营类型
     *
     * @param params   参数
     * @param callback 响应
     */
    public void selectMerchantType(Map<String, String> params, Callback callback) {
        // Map entries are sent as form fields.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shop/shopTypes")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(params)
                .execute(callback);
    }

    /**
     * 获取所有服务项目
     *
     * @param params 参数
     * @param c      响应
     */
    public void selectMerchantService(Map<String, String> params, Callback c) {
        // Service listing, with the map sent as form fields, the same way as the type query above.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/services/page")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(params)
                .execute(c);
    }

    /**
     * Technician page query. Unlike the two methods above, this kind of String map is sent as a
     * JSON body rather than as form fields.
     */
    public void selectMerchantTech(Map<String, String> p, Callback c) {
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/workUser/page")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .upJson(new Gson().toJson(p))
                .execute(c);
    }

    /**
     * 新增门店
     */
    public void addAddress(Map<String, Object> p, Callback callback) {
        // Takes an Object map, so numeric and nested values keep their JSON types when Gson
        // serializes the body.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shop/saveShopAddress")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .upJson(new Gson().toJson(p))
                .execute(callback);
    }

    /**
     * 删除门店
     */
    public void deleteAddress(Map<String, String> p, Callback callback) {
        // Removes a store address, with p handed only to appParams.
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shop/removeShopAddress", p))
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .execute(callback);
    }

    /**
     * Counterpart of deleteAddress that posts to a separate endpoint. Both pass p through
     * appParams.
     */
    public void deleteAddressPre(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shop/removeShopAddressAprv", p))
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .execute(callback);
    }

    /**
     * Address lookup that sends p only through appParams, with no body.
     */
    public void selectPassAddress(Map<String, String> p, Callback callback) {
        OkGo.<String>post(ParamsUtils.appParams("https://api.housekeeping.example/shop-api/shop/api/shop/address", p))
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .execute(callback);
    }

    /**
     * 获取门店信息
     *
     * @param callback 响应
     */
    public void selectMerchantInfo(Callback callback) {
        // The merchant id is read twice from UserUtils: once for the uid header and once for the
        // shopId form field.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shop/info")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }

    /**
     * 绑定微信
     *
     * @param code     授权码
     * @param callback 响应
     */
    public void bindWechat(String code, Callback callback) {
        // This is a GET, so shopId and the authorization code go into the query string rather than
        // a form body.
        OkGo.<String>get("https://api.housekeeping.example/shop-api/shop/api/commons/bindWecatInfo")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .params("code", code)
                .execute(callback);
    }

    /**
     * 注销商铺
     *
     * @param callback 响应
     */
    public void destroyAccount(Callback callback) {
        // No parameters are added. The request carries nothing but the uid and token headers.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shop/delete")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .execute(callback);
    }

    /**
     * 新增绑定打印机
     */
    public void addPrintDevice(Map<String, String> p, Callback callback) {
        // Printer details from p go out as form fields.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shopOrder/bindPrinter")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(p)
                .execute(callback);
    }

    /**
     * 删除城市合伙人门店
     */
    public void deleteCityAddress(Map<String, Object> p, Callback callback) {
        // Unlike deleteAddress, this sends p as a JSON body. The two methods are therefore not
        // interchangeable for the same map.
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/shop/removeShopAddressById")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .upJson(new Gson().toJson(p))
                .execute(callback);
    }
}
