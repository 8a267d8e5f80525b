/*
 * Profile record for one Tech entry, carrying identity, contact, audit and scheduling fields plus
 * three nested lists: addressList and servicesList link it by id to shop addresses and services,
 * and timeList holds time slots with status codes. Every field has both a getter and a setter, so
 * any value may be changed after loading. The class and its nested types implement Serializable,
 * but imUser is an EChatInfo, so serializing a Tech with imUser set also requires that type to be
 * serializable.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class Tech implements Serializable {
    /**
     * rate is kept as a String while score is a float, so any arithmetic on rate needs parsing
     * first.
     */
    private String rate;


    /**
     * The image fields hold plain text values; nothing here checks their form or loads them.
     */
    private String jobImage;

    private String healthImage;

    /**
     * skillTags is a single String, not a list, so any splitting into separate tags happens
     * outside this class.
     */
    private String skillTags;


    private float score;
    /**
     * percent and favorablePercent are plain ints with no range check, so values outside 0 to 100
     * pass through unchanged.
     */
    private int percent;

    private int favorablePercent;
    /**
     * address holds one text value beside addressList, which holds id links; the two have separate
     * setters and are not kept in step here.
     */
    private String address;
    private List<Address> addressList;
    /**
     * auditStatus, status and type are raw int codes; this class defines no constants or checks
     * for their values.
     */
    private int auditStatus;
    private String avatar;
    private String endDate;
    private int id;
    /**
     * idNumber and phone are stored and returned exactly as given, with no formatting or masking
     * in this class.
     */
    private String idNumber;
    private String joinDate;
    private String loginDate;
    private String phone;
    private List<Services> servicesList;
    private int shopId;
    private String startDate;
    /**
     * Like every list field here, timeList has no initializer, so it is null until set or loaded.
     */
    private List<Time> timeList;
    private int status;
    private int type;
    private String userName;
    /**
     * weeks is a single String rather than a collection of days.
     */
    private String weeks;
    private int workOrderCount;
    /**
     * imUser is the only field whose type is declared outside this file.
     */
    private EChatInfo imUser;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getJobImage() {
        return jobImage;
    }

    public void setJobImage(String jobImage) {
        this.jobImage = jobImage;
    }

    public String getHealthImage() {
        return healthImage;
    }

    public void setHealthImage(String healthImage) {
        this.healthImage = healthImage;
    }

    public String getSkillTags() {
        return skillTags;
    }

    public void setSkillTags(String skillTags) {
        this.skillTags = skillTags;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getFavorablePercent() {
        return favorablePercent;
    }

    public void setFavorablePercent(int favorablePercent) {
        this.favorablePercent = favorablePercent;
    }

    public String getAddress() {
        return address;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getPhone() {
        return phone;
    }

    public List<Services> getServicesList() {
        return servicesList;
    }

    public int getShopId() {
        return shopId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public List<Time> getTimeList() {
        return timeList;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeeks() {
        return weeks;
    }

    public int getWorkOrderCount() {
        return workOrderCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServicesList(List<Services> servicesList) {
        this.servicesList = servicesList;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeList(List<Time> timeList) {
        this.timeList = timeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public void setWorkOrderCount(int workOrderCount) {
        this.workOrderCount = workOrderCount;
    }

    public EChatInfo getImUser() {
        return imUser;
    }

    public void setImUser(EChatInfo imUser) {
        this.imUser = imUser;
    }

    /**
     * Distinct from the Time class in ShopApiShopShopSettingListData despite the same two fields;
     * this one adds setTime and implements Serializable, and the two types are not
     * interchangeable.
     */
    public static class Time implements Serializable {
        private int status;
        private String time;

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }


    /**
     * Link record with its own id plus serviceId, shopId and workUserId, so it ties one service to
     * one shop and one work user by id alone, without embedding either.
     */
    public static class Services implements Serializable {
        private int id;
        private int serviceId;
        private int shopId;
        private int workUserId;

        public int getId() {
            return id;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getShopId() {
            return shopId;
        }

        public int getWorkUserId() {
            return workUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setWorkUserId(int workUserId) {
            this.workUserId = workUserId;
        }
    }

    /**
     * Same shape as Services but pointing at a shop address through shopAddressId; the text in
     * Tech.address is held separately.
     */
    public static class Address implements Serializable {
        private int id;
        private int shopAddressId;
        private int shopId;
        private int workUserId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopAddressId() {
            return shopAddressId;
        }

        public void setShopAddressId(int shopAddressId) {
            this.shopAddressId = shopAddressId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getWorkUserId() {
            return workUserId;
        }

        public void setWorkUserId(int workUserId) {
            this.workUserId = workUserId;
        }
    }
}
