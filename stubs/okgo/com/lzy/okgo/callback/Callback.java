/*
 * Stand-in for OkGo 3's com.lzy.okgo.callback.Callback: what a request reports to. onStart,
 * onSuccess and onError run on the main thread; convertResponse runs on the network thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** The body produced by convertResponse. */
    void onSuccess(Response<T> response);

    /** The request failed; response.getException() says why. */
    void onError(Response<T> response);

    /** Turns the HTTP response into the body handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
