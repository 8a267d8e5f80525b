package com.valmelia.housekeeping.merchant.bean;

/**
 * Extras of a JPush notification, e.g. {"messageType":"shop_new_order"}.
 */
public class NoticeMessageExtra {
    private String messageType;

    public String getMessageType() {
        return messageType;
    }
}
