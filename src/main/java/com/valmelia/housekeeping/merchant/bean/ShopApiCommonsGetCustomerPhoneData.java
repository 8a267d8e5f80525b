/*
 * Read-only holder of the customer-service phone number, kept as text.
 */
package com.valmelia.housekeeping.merchant.bean;

/**
 * 客服电话 (commons/getCustomerPhone): {"value":"400-..."}.
 */
public class ShopApiCommonsGetCustomerPhoneData {
    private String value;

    public String getValue() {
        return value;
    }
}
