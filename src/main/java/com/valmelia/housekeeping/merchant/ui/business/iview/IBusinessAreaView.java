/*
 * Callback receiving the merchant's service-area address list, which callers may pass as null.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;

import java.util.List;

public interface IBusinessAreaView {
    void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> list);
}
