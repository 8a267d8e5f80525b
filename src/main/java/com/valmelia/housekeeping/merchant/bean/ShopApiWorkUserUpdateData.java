/*
 * Request body filled through setters only, with no getters, so nothing in this class reads the
 * values back. The two nested types are built through constructors and expose nothing either, each
 * pairing an id with a service type or a city before being handed over as lists.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class ShopApiWorkUserUpdateData {
    private String description;
    private String endDate;
    /**
     * Boxed Integer fields stay null until their setter runs, so an unset value stays distinct
     * from 0.
     */
    private Integer id;
    /**
     * rate is text, not a number, so any numeric check on it happens outside this class.
     */
    private String rate;
    private List<Service> serviceList;
    private List<ShopAddress> shopAddressList;
    private Integer shopId;
    private String startDate;
    private Integer type;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setServiceList(List<Service> serviceList) {
        this.serviceList = serviceList;
    }

    public void setShopAddressList(List<ShopAddress> shopAddressList) {
        this.shopAddressList = shopAddressList;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }


    /**
     * Fixed once built: both fields are set only in the constructor and have no accessors, and
     * ShopAddress below follows the same pattern.
     */
    public static class Service implements Serializable {
        private Integer id;
        private Integer serviceType;

        public Service(Integer id, Integer serviceType) {
            this.id = id;
            this.serviceType = serviceType;
        }
    }

    public static class ShopAddress implements Serializable {
        private Integer id;
        private String city;

        public ShopAddress(Integer id, String city) {
            this.id = id;
            this.city = city;
        }
    }
}
