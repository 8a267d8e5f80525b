/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: the request chain shared by GET and
 * POST (headers, params, execute). The call is sent with okhttp3 on its dispatcher threads and
 * every callback runs on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * @param <T> the type the callback's convertResponse produces
 * @param <R> the concrete request type, returned by the chain methods
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    /** Like OkGo's HttpHeaders/HttpParams: a key set again replaces its value; null keys or values are left out. */
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    protected Headers generateHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.set(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * The okhttp3 request to send: method, URL, headers and body of this request.
     */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request asynchronously. On the main thread: onStart before the request is sent,
     * then onSuccess with the converted body, or onError (network failure, HTTP 404 or 5xx, or an
     * exception thrown by convertResponse, which runs on the network thread).
     */
    public void execute(final Callback<T> callback) {
        final Handler delivery = new Handler(Looper.getMainLooper());
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request;
                try {
                    request = generateRequest();
                } catch (Throwable e) {
                    callback.onError(Response.<T>error(e));
                    return;
                }
                OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliverError(delivery, callback, e);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        try {
                            int code = response.code();
                            if (code == 404 || code >= 500) {
                                deliverError(delivery, callback,
                                        new IOException("HTTP " + code + " " + response.message() + ": " + call.request().url()));
                                return;
                            }
                            final T body = callback.convertResponse(response);
                            delivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(Response.success(body));
                                }
                            });
                        } catch (Throwable e) {
                            deliverError(delivery, callback, e);
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    private void deliverError(Handler delivery, final Callback<T> callback, final Throwable e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(e));
            }
        });
    }
}
