/*
 * Stand-in for OkGo 3's com.lzy.okgo.convert.StringConvert: reads a response body as text.
 */
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert {

    /**
     * The body as a string (decoded with the charset of its Content-Type, UTF-8 by default), or
     * null when the response has no body.
     */
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
