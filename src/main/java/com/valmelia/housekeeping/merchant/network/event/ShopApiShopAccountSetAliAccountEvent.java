package com.valmelia.housekeeping.merchant.network.event;

/**
 * 设置支付宝提现账户 (shopAccount/setAliAccount); data tells whether it was set.
 */
public class ShopApiShopAccountSetAliAccountEvent extends ShopApiResultEvent<Boolean> {
}
