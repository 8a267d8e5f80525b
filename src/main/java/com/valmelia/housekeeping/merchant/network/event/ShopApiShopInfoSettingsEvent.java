package com.valmelia.housekeeping.merchant.network.event;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;

/**
 * The shop info just loaded on the store page, handed on to the store settings screen.
 */
public class ShopApiShopInfoSettingsEvent {

    private ShopApiShopInfoData data;

    public ShopApiShopInfoData getData() {
        return data;
    }

    public void setData(ShopApiShopInfoData data) {
        this.data = data;
    }
}
