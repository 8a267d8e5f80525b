/*
 * One callback, receiving the MerchantService a detail request returned.
 */
package com.valmelia.housekeeping.merchant.ui.service.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantService;

/**
 * 服务详情
 */
public interface IServiceDetailView {

    void onGetServiceDetailSuccess(MerchantService data);
}
