package com.valmelia.housekeeping.merchant.ui.order.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.Tech;

import java.util.List;

/**
 * @type 主订单界面View接口
 */
public interface IMainOrderView {

    /**
     * 获取商家服务类型回调
     *
     * @param serviceList
     */
    void onGetMerchantServiceSuccess(List<MerchantService> serviceList);

    /**
     * 获取商家技师回调
     *
     * @param techList
     */
    void onGetMerchantTechSuccess(List<Tech> techList);
}
