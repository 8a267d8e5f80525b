/*
 * Describes a shop's profile and standing: names and images, service contact, opening hours,
 * covered addresses, rating figures, several status codes and a nested Authentication record. Most
 * members store or return a field unchanged. Three methods derive values instead: getStatusInfo
 * maps status to a display label, isAllComplete combines four status fields, and getCoverCities
 * joins the city of every address. Each of these reads the current fields on every call, so its
 * result follows the latest setter calls with no caching.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class ShopApiShopInfoData implements Serializable {
    private String openId;
    //公众号账号
    private String publicOpenId;
    /**
     * May be null or empty; getCoverCities handles both by returning an empty string.
     */
    private List<ShopApiShopAddressData> address;
    private String endTime;
    private int id;
    private int orderMode;
    private String printerSn;
    private String refuseDate;  //拒绝时间
    private String refuseReason;  //拒绝原因
    private String serviceAvatar;
    private String serviceName;
    private String servicePhone;
    private String shopAvatar;
    private String shopDescription;
    private String shopImage;
    private String shopName;
    private String startTime;
    /**
     * timeNum and timeUnit are stored as separate ints, and nothing here combines or validates
     * them.
     */
    private int timeNum;
    private int timeUnit;
    private String unid;
    private String weeks;
    /**
     * The nested Authentication class offers getters only, so this reference is the only part of
     * it that a method in this file can assign.
     */
    private Authentication shopAuthentication;

    /**
     * The rate and score fields are doubles kept as set; no method checks a range such as 0 to 1
     * or 0 to 100.
     */
    private double continueRate;
    private int count;
    private double goodRate;
    private int likeCount;
    private double refundRate;
    private double score;
    private int serviceStatus;
    private int shopStatus;
    /**
     * Both derived status methods read status: getStatusInfo turns it into a label, and
     * isAllComplete requires it to be 1.
     */
    private int status;
    private int successCount;
    private int workStatus;


    public String getPrinterSn() {
        return printerSn;
    }

    public void setPrinterSn(String printerSn) {
        this.printerSn = printerSn;
    }

    public void setRefuseDate(String refuseDate) {
        this.refuseDate = refuseDate;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setShopAuthentication(Authentication shopAuthentication) {
        this.shopAuthentication = shopAuthentication;
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPublicOpenId() {
        return publicOpenId;
    }

    public void setPublicOpenId(String publicOpenId) {
        this.publicOpenId = publicOpenId;
    }

    public List<ShopApiShopAddressData> getAddress() {
        return address;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public String getWeeks() {
        return weeks;
    }

    public double getContinueRate() {
        return continueRate;
    }

    public int getCount() {
        return count;
    }

    public double getGoodRate() {
        return goodRate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public double getRefundRate() {
        return refundRate;
    }

    public double getScore() {
        return score;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setAddress(List<ShopApiShopAddressData> address) {
        this.address = address;
    }

    public void setContinueRate(double continueRate) {
        this.continueRate = continueRate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodRate(double goodRate) {
        this.goodRate = goodRate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public void setRefundRate(double refundRate) {
        this.refundRate = refundRate;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setServiceAvatar(String serviceAvatar) {
        this.serviceAvatar = serviceAvatar;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getRefuseDate() {
        return refuseDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    /**
     * Returns null until setShopAuthentication has been called with an object.
     */
    public Authentication getShopAuthentication() {
        return shopAuthentication;
    }

    /**
     * Maps status through a fixed chain: -2 gives the label for a shop not yet opened, -1 not yet
     * certified, 0 awaiting review and 1 certified. Any other value, for example 2 or -5, falls
     * through to the label for not passed. A fresh instance has status 0, so it reads as awaiting
     * review.
     */
    public String getStatusInfo() {
        if (status == -2) {
            return "未开店";
        } else if (status == -1) {
            return "未认证";
        } else if (status == 0) {
            return "待审核";
        } else if (status == 1) {
            return "已认证";
        } else {
            // This is the catch-all for every value outside -2 to 1, so giving a new code its own
            // label needs a branch above this one.
            return "未通过";
        }
    }

    /**
     * Returns true only when status, serviceStatus, workStatus and shopStatus are all exactly 1. A
     * single 0 or other value, including the default of an unset field, makes it false.
     */
    public boolean isAllComplete() {
        return status == 1 && serviceStatus == 1 && workStatus == 1 && shopStatus == 1;
    }

    /**
     * Joins the city of each address in list order with the separator 、 between neighbours and
     * none at either end. So cities A, B and C give A、B、C, and a single address gives just its
     * city. A null or empty list returns an empty string rather than null.
     */
    public String getCoverCities() {
        if (address != null && !address.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < address.size(); i++) {
                stringBuilder.append(address.get(i).getCity());
                // The separator is skipped at the last index, size - 1, which avoids a trailing 、;
                // with one address this check is false on the only pass.
                if (i != address.size() - 1) {
                    stringBuilder.append("、");
                }

            }
            return stringBuilder.toString();
        }
        return "";

    }

    /**
     * As a static nested class, its instances hold no reference to an outer ShopApiShopInfoData
     * and can be serialized on their own. It has getters only, so its methods never assign its
     * fields.
     */
    public static class Authentication implements Serializable {
        private String aliAccount;
        private String aliName;
        private String companyName;
        private String corporateIdcard;
        private String corporateName;
        private String creditCode;
        private String idAImage;
        private String idBImage;
        private String licenseImage;
        private String otherImage;
        private String password;
        /**
         * This shopId is stored apart from the outer id, and nothing checks that the two match.
         */
        private int shopId;

        public String getAliAccount() {
            return aliAccount;
        }

        public String getAliName() {
            return aliName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCorporateIdcard() {
            return corporateIdcard;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getIdAImage() {
            return idAImage;
        }

        public String getIdBImage() {
            return idBImage;
        }

        public String getLicenseImage() {
            return licenseImage;
        }

        public String getOtherImage() {
            return otherImage;
        }

        public String getPassword() {
            return password;
        }

        public int getShopId() {
            return shopId;
        }
    }

}
