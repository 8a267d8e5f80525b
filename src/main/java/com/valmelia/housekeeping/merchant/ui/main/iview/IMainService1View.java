/*
 * Callbacks the service list screen gets from its presenter: a loaded page of services, and an
 * alliance toggle finished at a row position.
 */
package com.valmelia.housekeeping.merchant.ui.main.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantService;

import java.util.List;

public interface IMainService1View {
    /**
     * 获取服务成功
     */
    void onGetServiceSuccess(List<MerchantService> data);

    /**
     * 联盟上下架成功
     * @param position 当前下标
     */
    void onShopApiServicesUpOrDownAllianceEvent(int position);
}
