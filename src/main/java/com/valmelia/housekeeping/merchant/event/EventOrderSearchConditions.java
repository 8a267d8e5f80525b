package com.valmelia.housekeeping.merchant.event;

/**
 * Order list filter, filled on the order screen and posted to the order lists. Empty or null
 * strings and a serviceId of 0 mean "no filter". startTime and endTime are days (yyyy-MM-dd).
 */
public class EventOrderSearchConditions {

    private String orderSn;
    private String phone;
    private String techName;
    private long serviceId;
    private String startTime;
    private String endTime;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTechName() {
        return techName;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
