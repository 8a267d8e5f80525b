/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest, made by OkGo.post(url).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder()
                .url(url)
                .headers(generateHeaders())
                .post(generateRequestBody())
                .build();
    }
}
