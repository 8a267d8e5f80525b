/*
 * Holds an order count with two float money totals, orderMoney and orderRateMoney; as floats, they
 * may show binary rounding error when added or printed.
 */
package com.valmelia.housekeeping.merchant.bean;

public class TechOrderStatistics {
    private int count;
    private float orderMoney;
    private float orderRateMoney;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(float orderMoney) {
        this.orderMoney = orderMoney;
    }

    public float getOrderRateMoney() {
        return orderRateMoney;
    }

    public void setOrderRateMoney(float orderRateMoney) {
        this.orderRateMoney = orderRateMoney;
    }
}
