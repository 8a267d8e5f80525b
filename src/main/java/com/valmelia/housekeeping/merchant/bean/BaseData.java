package com.valmelia.housekeeping.merchant.bean;

/**
 * Response envelope of the OkGo calls, parsed with Gson: {"code":10200,"message":"...","data":...}.
 * 10200 is success. ResponseCallback also builds one (code 9999) for an empty body.
 */
public class BaseData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
}
