/*
 * Callbacks a service list screen gets from its presenter: a loaded page of services, and a
 * finished deletion.
 */
package com.valmelia.housekeeping.merchant.ui.main.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantService;

import java.util.List;

public interface IMainServiceView {
    /**
     * 获取服务成功
     */
    void onGetServiceSuccess(List<MerchantService> data);

    /**
     * 删除服务成功
     */
    void onDeleteServiceSuccess();
}
