/*
 * Receives a technician's completed service orders and, through a separate callback, the order
 * statistics shown with them.
 */
package com.valmelia.housekeeping.merchant.ui.tech.iview;

import com.valmelia.housekeeping.merchant.bean.CompleteService;
import com.valmelia.housekeeping.merchant.bean.TechOrderStatistics;

import java.util.List;

public interface ITechTransactionRecordView {
    void onGetTechOrderSuccess(List<CompleteService> list);

    void onGetTechOrderStatisticsSuccess(TechOrderStatistics techOrderStatistics);
}
