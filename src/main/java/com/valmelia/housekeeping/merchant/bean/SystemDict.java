package com.valmelia.housekeeping.merchant.bean;

/**
 * 系统字典 entry (commons/getDict). In cash_config the entry of type 3 holds in remark the day of
 * the month on which withdrawal is allowed.
 */
public class SystemDict {
    private int type;
    private String remark;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
