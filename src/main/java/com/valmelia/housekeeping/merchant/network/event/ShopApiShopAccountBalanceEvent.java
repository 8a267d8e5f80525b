package com.valmelia.housekeeping.merchant.network.event;

/**
 * 账户余额 (shopAccount/balance).
 */
public class ShopApiShopAccountBalanceEvent extends ShopApiResultEvent<Double> {
}
