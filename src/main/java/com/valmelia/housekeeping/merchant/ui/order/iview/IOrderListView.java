package com.valmelia.housekeeping.merchant.ui.order.iview;

import com.valmelia.housekeeping.merchant.bean.Order;
import com.valmelia.housekeeping.merchant.bean.Tech;

import java.util.List;

/**
 * @type 订单列表入口
 */
public interface IOrderListView {

    /**
     * 获取订单列表回调
     *
     * @param data
     */
    void onGetOrderListSuccess(List<Order> data);


    /**
     * 拒绝订单接口回调成功
     */
    void onRejectOrderSuccess();

    /**
     * 接受订单成功
     */
    void onAcceptOrderSuccess();

    /**
     * 获取所有符合条件的技师
     *
     * @param list
     */
    void onGetTechSuccess(List<Tech> list, int pos);

    /**
     * 获取拒绝原因
     *
     * @param reasonList
     */
    void onGetRejectReasonSuccess(List<String> reasonList, int pos);


}
