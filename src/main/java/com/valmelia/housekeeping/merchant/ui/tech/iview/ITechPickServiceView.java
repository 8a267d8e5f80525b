/*
 * Receives the merchant services from which a technician's services are picked.
 */
package com.valmelia.housekeeping.merchant.ui.tech.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantService;

import java.util.List;

public interface ITechPickServiceView {
    void onGetTechServicesSuccess(List<MerchantService> services);
}
