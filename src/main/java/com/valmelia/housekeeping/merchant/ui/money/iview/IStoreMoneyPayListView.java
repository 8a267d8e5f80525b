/*
 * Delivers the fee items to pay. Its presenter passes null when the request fails or the body is
 * empty.
 */
package com.valmelia.housekeeping.merchant.ui.money.iview;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;

import java.util.List;

public interface IStoreMoneyPayListView {
    void onGetShopAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> datas);
}
