/*
 * Holds one record tied to a shop, user and order, with two money amounts, pay and create dates, a
 * type and a status. Like the notice bean it offers getters only, so callers can read fields but
 * cannot assign them through any method here.
 */
package com.valmelia.housekeeping.merchant.bean;

public class ShopApiShopAccountEnsureData {
    private String createDate;
    private int id;
    /**
     * money and proMoney are doubles returned exactly as stored, with no rounding to currency
     * precision.
     */
    private double money;
    private int orderId;
    private String orderSn;
    private String payDate;
    private double proMoney;
    private String remark;
    private int shopId;
    private int status;
    private int tableId;
    private int type;
    private int userId;

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public int getOrderId() {
        return orderId;
    }

    public double getProMoney() {
        return proMoney;
    }

    public String getRemark() {
        return remark;
    }

    public int getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public int getTableId() {
        return tableId;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayDate() {
        return payDate;
    }

}
