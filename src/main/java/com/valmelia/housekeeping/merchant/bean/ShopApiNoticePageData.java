/*
 * Carries one notice with title, content, mobile number, type, status and creation date. It
 * declares getters only and no setter or constructor, so no method here changes a field once the
 * object exists.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;

public class ShopApiNoticePageData implements Serializable {
    private String content;
    private String createDate;
    private int id;
    private String mobile;
    private int status;
    private String title;
    private int type;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


}
