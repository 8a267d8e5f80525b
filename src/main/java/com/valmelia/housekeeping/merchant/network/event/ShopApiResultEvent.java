package com.valmelia.housekeeping.merchant.network.event;

/**
 * Outcome of a NetworkRequestUtil call, posted on the EventBus. result 0: success, data holds the
 * reply's data; -1: the server answered without success (message is its message, or a generic
 * text when there was no body); -2: the request failed; -3: it could not be sent.
 */
public class ShopApiResultEvent<T> {

    private int result;
    private String message;
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
