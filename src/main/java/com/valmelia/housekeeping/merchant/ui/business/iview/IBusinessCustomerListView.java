/*
 * Callback receiving one page of customer records; the presenter passes null on an empty body or
 * failure.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

import com.valmelia.housekeeping.merchant.bean.ShopApiCustomUserInfoData;

import java.util.List;

public interface IBusinessCustomerListView {
    void onGetCustomerSuccess(List<ShopApiCustomUserInfoData> data);
}
