/*
 * Describes one item of a service order: which service and variant it is, its type, dispatch type,
 * count and prices, and the order it belongs to. Each getter and setter only reads or writes its
 * own field, with no checks or derived totals. It is Serializable, so it can travel inside an
 * Order's item list.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;

public class ServiceOrderGood implements Serializable {
    private int dispatchType;
    /**
     * price and freePrice are stored independently. No method here subtracts one from the other or
     * multiplies either by serviceCount, so any line total is computed by callers.
     */
    private float freePrice;
    private long id;
    private long normId;
    private String normName;
    private float price;
    private int serviceCount;
    private long serviceId;
    private String serviceImage;
    private String serviceName;
    /**
     * serviceType and serviceTypeName are set separately, as are normId and normName; nothing here
     * checks that a code matches its name.
     */
    private int serviceType;
    private String serviceTypeName;
    private String unitTypeName;
    /**
     * This id is set on its own and is not tied to the Order whose list holds this item, so the
     * two userOrderId values can differ unless callers keep them equal.
     */
    private long userOrderId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(long userOrderId) {
        this.userOrderId = userOrderId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(float freePrice) {
        this.freePrice = freePrice;
    }

    public long getNormId() {
        return normId;
    }

    public void setNormId(long normId) {
        this.normId = normId;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getNormName() {
        return normName;
    }

    public void setNormName(String normName) {
        this.normName = normName;
    }
}
