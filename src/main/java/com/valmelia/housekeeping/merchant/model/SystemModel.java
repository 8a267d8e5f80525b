/*
 * App-wide requests that attach no uid or token headers. Version checks, verification status and
 * dictionary reads are GETs with query parameters. Version submission posts a JSON body.
 */
package com.valmelia.housekeeping.merchant.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

public class SystemModel {

    /**
     * 检查新版本信息
     *
     * @param params   参数
     * @param callback 响应
     */
    public void checkUpdate(Map<String, String> params, Callback callback) {
        // Each entry in params becomes a query parameter of the GET.
        OkGo.<String>get("https://api.housekeeping.example/user-api/user/api/common/getNewApp")
                .params(params)
                .execute(callback);
    }

    /**
     * The String map is sent as a JSON object body built by Gson.
     */
    public void submitVersion(Map<String, String> p, Callback callback) {
        OkGo.<String>post("https://api.housekeeping.example/user-api/user/api/common/saveAppVersion")
                .upJson(new Gson().toJson(p))
                .execute(callback);
    }

    /**
     * 查询账号验证状态
     */
    public void selectVerifyStatus(Callback callback) {
        // Sends no parameters at all.
        OkGo.<String>get("https://api.housekeeping.example/manager-admin/manager/admin/commons/getPushOnOff")
                .execute(callback);
    }

    /**
     * 获取字典配置
     */
    public void selectSystemDict(String dictLabel, Callback callback) {
        // dictLabel is sent as the query parameter "code".
        OkGo.<String>get("https://api.housekeeping.example/shop-api/shop/api/commons/getDict")
                .params("code", dictLabel)
                .execute(callback);
    }

}
