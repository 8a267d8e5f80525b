package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.ShopApiCommunicationTypesData;

import java.util.List;

/**
 * 圈子分类 (communication/types).
 */
public class ShopApiCommunicationTypesEvent extends ShopApiResultEvent<List<ShopApiCommunicationTypesData>> {
}
