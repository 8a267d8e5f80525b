/*
 * Callback that hands a screen a list of notice page entries, which may be null.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

import com.valmelia.housekeeping.merchant.bean.ShopApiNoticePageData;

import java.util.List;

public interface IBusinessAnnounceListView {
    void onGetNoticeSuccess(List<ShopApiNoticePageData> data);
}
