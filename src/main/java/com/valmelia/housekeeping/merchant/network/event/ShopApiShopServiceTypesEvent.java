package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;

import java.util.List;

/**
 * 服务分类 (shop/serviceTypes).
 */
public class ShopApiShopServiceTypesEvent extends ShopApiResultEvent<List<ShopApiShopServiceTypesData>> {
}
