/*
 * Holds one record with a code and name, images, a parent id and level, display and open flags, an
 * ordering number and a status. It is filled field by field through setters and read back through
 * getters, with no other logic. Integer flags such as hot, isShow, fastArrive, openAlliance and
 * openShop stay raw ints, and no method here turns them into booleans or labels.
 */
package com.valmelia.housekeeping.merchant.bean;

/**
 * Unlike Order and ShopApiShopInfoData, this class does not implement Serializable, so a
 * Serializable object holding a non-transient reference to an instance fails Java serialization
 * with NotSerializableException.
 */
public class ShopApiCommunicationTypesData {
    private String code;
    private String createDate;
    private String defaultImg;
    private int fastArrive;
    private int hot;
    private String iconUrl;
    private int id;
    private String imageUrl;
    private int isShow;
    private int level;
    private String name;
    private int openAlliance;
    private int openShop;
    /**
     * orderNum is only stored; no comparator or sort here uses it.
     */
    private int orderNum;
    /**
     * pid and level are plain ints with no check that pid names an existing record or that level
     * matches a depth, so building any hierarchy from them is left to callers.
     */
    private int pid;
    private String remark;
    private int showType;
    private int status;
    /**
     * Every int field defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int type;

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public int getFastArrive() {
        return fastArrive;
    }

    public int getHot() {
        return hot;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getOpenAlliance() {
        return openAlliance;
    }

    public int getOpenShop() {
        return openShop;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public int getShowType() {
        return showType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setFastArrive(int fastArrive) {
        this.fastArrive = fastArrive;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenAlliance(int openAlliance) {
        this.openAlliance = openAlliance;
    }

    public void setOpenShop(int openShop) {
        this.openShop = openShop;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }


}
