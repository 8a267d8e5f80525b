package com.valmelia.housekeeping.merchant.constant;

/**
 * 商户类型（注册/加入时选择），value() 是提交给服务端的 type 值，与 UserUtils.getMerchantType() 对应
 */
public enum MerchantType {

    /**
     * 普通商户
     */
    BUSINESS(1),

    /**
     * 企业代理商
     */
    FRANCHISEE(2);

    private final int value;

    MerchantType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
