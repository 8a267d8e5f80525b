package com.valmelia.housekeeping.merchant.network.response;

/**
 * Response envelope of the Retrofit calls: {"code":10200,"message":"...","data":...}, the same
 * shape as bean.BaseData.
 */
public class BaseResponse<T> {
    /**
     * The server's success code, the one every caller compares with.
     */
    private static final int CODE_SUCCESS = 10200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * True when the server answered with the success code 10200.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
