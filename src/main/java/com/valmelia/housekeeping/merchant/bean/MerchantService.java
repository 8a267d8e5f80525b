/*
 * Serializable catalogue entry for one merchant service, holding pricing, units, type codes,
 * images, audit state and nested charge items. Beyond plain accessors it derives two values:
 * getScrollImg turns the stored comma-joined image string into a list, and getStatusInfo picks a
 * display label from the audit and listing status. Most numeric fields are wrapper types, so null
 * means unset and must be checked before unboxing, while salePrice and vipPrice are primitive
 * floats that default to 0.
 */
package com.valmelia.housekeeping.merchant.bean;

import android.text.TextUtils;

import com.valmelia.housekeeping.merchant.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: 商家服务
 */
public class MerchantService implements Serializable{

    private String image;
    private String imageRemark;
    /**
     * isCharge and isCharge2 are independent fields with separate accessors; neither is derived
     * from the other.
     */
    private Integer isCharge;
    private Integer isCharge2;
    private Integer unitType;
    private String unitTypeStr;
    private Integer lowNum;
    /**
     * price is a nullable Double, while salePrice and vipPrice below are primitive floats, so
     * "unset" shows up differently: null for price, 0 for the floats.
     */
    private Double price;
    private String serviceDescription;
    private String serviceName;
    private Integer serviceType;
    private Integer serviceType1;
    private String serviceTypeStr;
    private Integer id;
    /**
     * chargeList and serviceChargeList are two separate lists of the same element type, each with
     * its own accessors; setting one leaves the other unchanged.
     */
    private List<ServiceCharge> chargeList;
    private List<ServiceCharge> serviceChargeList;
    private Integer auditStatus;
    private String refuseReason;
    private Integer shopServiceId;
    /**
     * Exposed through both isJoin() and getJoin(), which return the same Boolean; either one may
     * return null.
     */
    private Boolean isJoin;
    private String checkTypes;
    private Integer shopId;
    private Integer sort;
    private Integer status;
    /**
     * Stored as a single comma-separated string: the setter takes that raw string, while the
     * getter returns a list.
     */
    private String scrollImg;
    private float salePrice;
    private float vipPrice;
    /**
     * serviceType1Str pairs with serviceType1 the way serviceTypeStr pairs with serviceType; the
     * text is stored as given and never computed from the code.
     */
    private String serviceType1Str;

    /**
     * A primitive flag, false by default, not derived from any other field.
     */
    private boolean isChecked;


    public String getServiceType1Str() {
        return serviceType1Str;
    }

    public void setServiceType1Str(String serviceType1Str) {
        this.serviceType1Str = serviceType1Str;
    }

    public void setServiceTypeStr(String serviceTypeStr) {
        this.serviceTypeStr = serviceTypeStr;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getCheckTypes() {
        return checkTypes;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }


    /**
     * Returns null rather than an empty list when the string is null or empty, so callers must
     * null-check. Otherwise the string and the "," separator are passed to
     * ListUtils.stringSplit2List.
     */
    public List<String> getScrollImg() {
        if(TextUtils.isEmpty(scrollImg)){
            return null;
        }
        return ListUtils.stringSplit2List(scrollImg, ",");
    }

    public void setScrollImg(String scrollImg) {
        this.scrollImg = scrollImg;
    }

    public String getImageRemark() {
        return imageRemark;
    }

    public Integer getIsCharge() {
        return isCharge;
    }



    public Boolean isJoin() {
        return isJoin;
    }

    public Integer getLowNum() {
        return lowNum;
    }

    public Double getPrice() {
        return price;
    }

    public List<ServiceCharge> getServiceChargeList() {
        return serviceChargeList;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getServiceTypeStr() {
        return serviceTypeStr;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getShopServiceId() {
        return shopServiceId;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public String getUnitTypeStr() {
        return unitTypeStr;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCheckTypes(String checkTypes) {
        this.checkTypes = checkTypes;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageRemark(String imageRemark) {
        this.imageRemark = imageRemark;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public void setJoin(Boolean join) {
        isJoin = join;
    }

    public void setLowNum(Integer lowNum) {
        this.lowNum = lowNum;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setServiceChargeList(List<ServiceCharge> serviceChargeList) {
        this.serviceChargeList = serviceChargeList;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopServiceId(Integer shopServiceId) {
        this.shopServiceId = shopServiceId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public void setUnitTypeStr(String unitTypeStr) {
        this.unitTypeStr = unitTypeStr;
    }


    /**
     * Serializable so that MerchantService objects holding lists of these can be serialized too;
     * Java serialization requires every referenced object to be serializable.
     */
    public static class ServiceCharge implements Serializable{
        public String getName() {
            return name;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getShopServiceId() {
            return shopServiceId;
        }

        public Integer getUnitType() {
            return unitType;
        }

        /**
         * This vipPrice is a nullable Double, unlike the outer class's primitive float vipPrice.
         */
        public Double getVipPrice() {
            return vipPrice;
        }

        public Integer getId() {
            return id;
        }

        public Integer getType() {
            return type;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setShopServiceId(Integer shopServiceId) {
            this.shopServiceId = shopServiceId;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUnitType(Integer unitType) {
            this.unitType = unitType;
        }

        public void setVipPrice(Double vipPrice) {
            this.vipPrice = vipPrice;
        }

        private String name;
        private Double price;
        private Integer shopServiceId;
        private Integer unitType;
        private Double vipPrice;
        private Integer type;
        private Integer id;
    }

    public List<ServiceCharge> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<ServiceCharge> chargeList) {
        this.chargeList = chargeList;
    }

    public Integer getIsCharge2() {
        return isCharge2;
    }

    public void setIsCharge2(Integer isCharge2) {
        this.isCharge2 = isCharge2;
    }

    public Boolean getJoin() {
        return isJoin;
    }

    public Integer getServiceType1() {
        return serviceType1;
    }

    public void setServiceType1(Integer serviceType1) {
        this.serviceType1 = serviceType1;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }


    /**
     * Audit state takes priority over listing state. A null audit gives null, 0 gives "待审核"
     * (pending review), and 2 gives "未通过" (not passed). Only other audit values fall through to
     * status, where null gives null and 0 gives "下架中" (off shelf), and any other combination
     * returns null. For example, auditStatus 2 with status 0 yields "未通过", while auditStatus 1
     * with status 0 yields "下架中".
     */
    public String getStatusInfo() {
        // Each null check must come before its == comparison, because the comparison unboxes the
        // Integer and would throw NullPointerException on null.
        if (auditStatus == null) {
            return null;
        }
        if (auditStatus == 0) {
            return "待审核";
        }
        if (auditStatus == 2) {
            return "未通过";
        }
        if (status == null) {
            return null;
        }
        if (status == 0) {
            return "下架中";
        }
        return null;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * A primitive float, so an absent value reads as 0 rather than null.
     */
    public float getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
