package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.ShopApiCommonsGetCustomerPhoneData;

/**
 * 客服电话 (commons/getCustomerPhone).
 */
public class ShopApiCommonsGetCustomerPhoneEvent extends ShopApiResultEvent<ShopApiCommonsGetCustomerPhoneData> {
}
