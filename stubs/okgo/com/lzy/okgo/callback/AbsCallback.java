/*
 * Stand-in for OkGo 3's com.lzy.okgo.callback.AbsCallback: the base of the app's callbacks, with
 * the default onStart and onError that subclasses call through super.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    private static final String TAG = "OkGo";

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Nothing to prepare by default; subclasses show their progress here.
    }

    /**
     * By default a failed request is only logged with its exception.
     */
    @Override
    public void onError(Response<T> response) {
        Log.w(TAG, "request failed", response.getException());
    }
}
