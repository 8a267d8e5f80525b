/*
 * Receives the merchant's service area data so a screen can offer areas to pick.
 */
package com.valmelia.housekeeping.merchant.ui.tech.iview;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;

import java.util.List;

public interface ITechPickAreaView {
    void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> datas);
}
