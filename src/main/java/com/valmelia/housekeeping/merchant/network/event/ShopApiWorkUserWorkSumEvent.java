package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserWorkSumData;

/**
 * 技师数量统计 (workUser/workSum).
 */
public class ShopApiWorkUserWorkSumEvent extends ShopApiResultEvent<ShopApiWorkUserWorkSumData> {
}
