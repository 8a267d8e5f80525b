/*
 * Receives the technicians returned by a list page query.
 */
package com.valmelia.housekeeping.merchant.ui.tech.iview;

import com.valmelia.housekeeping.merchant.bean.Tech;

import java.util.List;

public interface ITechListView {
    void onGetShopTechSuccess(List<Tech> datas);
}
