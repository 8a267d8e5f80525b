/*
 * Read-only pair of counts, exclusive and part, with getters but no setters.
 */
package com.valmelia.housekeeping.merchant.bean;

/****
 * 获取技师各种服务总数量
 */
public class ShopApiWorkUserWorkSumData {
    private int exclusive;
    private int part;

    public int getExclusive() {
        return exclusive;
    }

    public int getPart() {
        return part;
    }
}
