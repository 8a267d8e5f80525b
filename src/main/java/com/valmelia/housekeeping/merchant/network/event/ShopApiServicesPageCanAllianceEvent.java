package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.MerchantService;

import java.util.List;

/**
 * One page of the services the shop can join (services/pageCanAlliance).
 */
public class ShopApiServicesPageCanAllianceEvent extends ShopApiResultEvent<List<MerchantService>> {
}
