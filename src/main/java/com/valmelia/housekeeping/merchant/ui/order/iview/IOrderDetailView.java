package com.valmelia.housekeeping.merchant.ui.order.iview;

import com.valmelia.housekeeping.merchant.bean.Order;
import com.valmelia.housekeeping.merchant.bean.Tech;

import java.util.List;

/**
 * @type 订单详情接口
 */
public interface IOrderDetailView {

    /**
     * 获取订单详情回调
     *
     * @param data
     */
    void onGetOrderDetailSuccess(Order data);


    /**
     * 获取拒绝原因
     *
     * @param reasonList
     */
    void onGetRejectReasonSuccess(List<String> reasonList);

    /**
     * 获取所有符合条件的技师
     *
     * @param list
     */
    void onGetTechSuccess(List<Tech> list);

    /**
     * 拒绝订单成功
     */
    void onRejectOrderSuccess();

    /**
     * 接受订单成功
     */
    void onAcceptOrderSuccess();


}
