package com.valmelia.housekeeping.merchant.bean;

/**
 * 客户信息 (customUser/page): a customer of the shop and how many orders they placed.
 */
public class ShopApiCustomUserInfoData {
    private String avatar;
    private String displayName;
    private String phone;
    private int countOrder;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    public int getCountOrder() {
        return countOrder;
    }
}
