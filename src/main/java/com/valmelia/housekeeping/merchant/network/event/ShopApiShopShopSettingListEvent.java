package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopShopSettingListData;

import java.util.List;

/**
 * 忙碌时间列表 (shop/shopSettingList).
 */
public class ShopApiShopShopSettingListEvent extends ShopApiResultEvent<List<ShopApiShopShopSettingListData>> {
}
