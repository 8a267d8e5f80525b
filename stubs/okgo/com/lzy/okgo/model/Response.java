/*
 * Stand-in for OkGo 3's com.lzy.okgo.model.Response: what a callback receives, the converted
 * body on success or the exception on failure.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    /** The body made by the callback's convertResponse; null for a failed request. */
    public T body() {
        return body;
    }

    /** Why the request failed; null for a successful one. */
    public Throwable getException() {
        return exception;
    }
}
