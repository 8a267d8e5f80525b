package com.valmelia.housekeeping.merchant.network.event;

/**
 * 提现 (shopAccount/withdrawal); data tells whether the withdrawal was accepted.
 */
public class ShopApiShopAccountWithdrawalEvent extends ShopApiResultEvent<Boolean> {
}
