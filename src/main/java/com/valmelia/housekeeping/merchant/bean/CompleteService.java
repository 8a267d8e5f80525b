/*
 * Value holder for a finished service: two float amounts, an order serial string and a service
 * date string, each with a getter and setter.
 */
package com.valmelia.housekeeping.merchant.bean;

public class CompleteService {

    private float money;
    private float rateMoney;
    private String orderSn;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getRateMoney() {
        return rateMoney;
    }

    public void setRateMoney(float rateMoney) {
        this.rateMoney = rateMoney;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    /**
     * Declared after its accessors, which Java allows; it stays null until set.
     */
    private String serviceDate;

}
