/*
 * String constants used as EventBus events; posting one delivers the bare string to subscribers
 * that accept String and compare it with the constant. JPushReceiver posts
 * EVENT_REFRESH_SERVICE_ORDER when an order notification arrives.
 */
package com.valmelia.housekeeping.merchant.event;

public class EventName {

    public final static String EVENT_NAME_REFRESH_CONVERSATION = "event_name_refresh_conversation";

    public final static String EVENT_NAME_FINISH_STORE_VERIFY = "event_name_finish_store_verify";

    /**
     * 刷新业务圈
     */
    public final static String EVENT_REFRESH_CIRCLE = "event_refresh_circle";

    /**
     * 刷新服务列表
     */
    public final static String EVENT_NAME_REFRESH_SERVICE_LIST = "event_name_refresh_service_list";

    /**
     * 刷新商家业务积分
     */
    public final static String EVENT_NAME_REFRESH_BUSINESS_POINT = "event_name_refresh_business_point";

    /**
     * 系统计时器倒计时
     */
    public final static String EVENT_NAME_SYSTEM_TIMER_DOWN = "event_name_system_timer_down";

    /**
     * 刷新服务订单列表
     */
    public final static String EVENT_REFRESH_SERVICE_ORDER = "event_refresh_service_order";

}
