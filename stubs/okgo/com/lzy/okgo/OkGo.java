/*
 * Stand-in for OkGo 3 (com.lzy.okgo.OkGo), the HTTP request library the app's models use.
 * Requests are sent for real through okhttp3; callbacks are delivered on the main thread.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: holds the OkHttpClient every request is sent with and creates the requests.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * Called once from the Application; the library keeps the application context.
     */
    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /**
     * The client every request is sent with (interceptors, timeouts...).
     */
    public synchronized OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /**
     * The client given to setOkHttpClient, or a default client when none was given.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /**
     * GET request: params go into the query string.
     */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /**
     * POST request: params go into a form body (multipart when a file is added), or upJson's body.
     */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
