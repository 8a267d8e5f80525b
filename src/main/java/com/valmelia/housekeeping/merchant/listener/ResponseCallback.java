/*
 * Response callback that reads each OkGo response body as a string. Whenever that text is empty,
 * it substitutes a generated JSON error, so subclasses get text to parse.
 */
package com.valmelia.housekeeping.merchant.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.valmelia.housekeeping.merchant.bean.BaseData;

import okhttp3.Response;

/**
 * 解决请求响应内容为空时的问题
 */
public abstract class ResponseCallback extends AbsCallback<String> {

    private StringConvert convert;

    public ResponseCallback() {
        convert = new StringConvert();
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        String resp = convert.convertResponse(response);
        response.close();
        BaseData d;
        // TextUtils.isEmpty treats both null and "" as empty. The fallback is a BaseData with code
        // 9999 and a fixed message, serialized by Gson.
        if (TextUtils.isEmpty(resp)) {
            d = new BaseData();
            d.setCode(9999);
            d.setMessage("服务器错误");
            return new Gson().toJson(d);
        }
        return resp;
    }
}
