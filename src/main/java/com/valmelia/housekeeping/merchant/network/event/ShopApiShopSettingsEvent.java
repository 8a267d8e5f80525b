package com.valmelia.housekeeping.merchant.network.event;

/**
 * 忙碌时间设置 (shop/settings); data tells whether it was saved.
 */
public class ShopApiShopSettingsEvent extends ShopApiResultEvent<Boolean> {
}
