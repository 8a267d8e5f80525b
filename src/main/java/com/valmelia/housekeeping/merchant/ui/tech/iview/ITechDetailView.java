/*
 * Success callbacks for the technician detail screen: loaded details, status change, removal, and
 * info update.
 */
package com.valmelia.housekeeping.merchant.ui.tech.iview;

import com.valmelia.housekeeping.merchant.bean.Tech;

public interface ITechDetailView {

    void onGetTechDetailSuccess(Tech tech);

    void onChangeTechStatusSuccess();
    void onBreakTechSuccess();

    void onUpdateTechInfoSuccess();
}
