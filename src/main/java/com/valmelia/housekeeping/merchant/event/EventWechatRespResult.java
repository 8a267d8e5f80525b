package com.valmelia.housekeeping.merchant.event;

/**
 * Result of a WeChat authorization: the auth code WeChat handed back, used to bind the account.
 */
public class EventWechatRespResult {

    private String code;

    public EventWechatRespResult(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
