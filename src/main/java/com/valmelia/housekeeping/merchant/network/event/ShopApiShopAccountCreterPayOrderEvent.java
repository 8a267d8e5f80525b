package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountCreterPayOrderData;

/**
 * 支付订单 (shopAccount/creterPayOrder).
 */
public class ShopApiShopAccountCreterPayOrderEvent extends ShopApiResultEvent<ShopApiShopAccountCreterPayOrderData> {
}
