/*
 * Bean for one feed entry holding author, location, media, counters and review state, usable as an
 * item in a multi-type list adapter. Its item type is read straight from userType, so entries with
 * different userType values can get different layouts. It is Serializable with no serialVersionUID
 * declared, so the runtime derives one from the class shape, and adding, removing or retyping a
 * field makes copies serialized earlier unreadable.
 */
package com.valmelia.housekeeping.merchant.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Circle implements MultiItemEntity, Serializable {

    private int userId;
    private String userName;
    private String avatar;
    /**
     * Kept apart from Distance: juli is a double and Distance is an int, and no code converts one
     * into the other.
     */
    private double juli;
    private int dynamicType;
    /**
     * The field name is capitalized, and getDistance and setDistance are its accessors.
     */
    private int Distance;
    private int sourceType;
    /**
     * createDate is kept as the raw string, with no parsing or formatting here.
     */
    private String createDate;
    private String address;
    private String title;
    /**
     * An int flag rather than a boolean, and it stays 0 when never set.
     */
    private int isSelected;
    private String content;
    private String resUrl;
    private String skillTags;
    private int commentCount;
    private int likeCount;
    /**
     * The accessors are isLike and setLike, so JavaBeans-style introspection sees this as a
     * property named "like", not "isLike".
     */
    private boolean isLike;
    private double score;
    private int id;
    private int status;
    /**
     * lat and lng are primitive doubles, so a missing coordinate reads as 0.0 rather than null.
     */
    private double lat;
    private double lng;
    private String shopType;
    private String refuseReason;
    /**
     * refuseDate and refuseReason are plain strings with no link to status; setting one does not
     * change the others.
     */
    private String refuseDate;

    /**
     * Doubles as the list item type returned by getItemType, so changing it also changes which
     * layout the entry gets.
     */
    private int userType;

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setJuli(double juli) {
        this.juli = juli;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setRefuseDate(String refuseDate) {
        this.refuseDate = refuseDate;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSkillTags(String skillTags) {
        this.skillTags = skillTags;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public int getId() {
        return id;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public double getJuli() {
        return juli;
    }

    public double getLat() {
        return lat;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public double getLng() {
        return lng;
    }

    public String getRefuseDate() {
        return refuseDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getResUrl() {
        return resUrl;
    }

    public double getScore() {
        return score;
    }

    public String getSkillTags() {
        return skillTags;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Returns userType unchanged, with no mapping or default. For example, userType 2 yields item
     * type 2.
     */
    @Override
    public int getItemType() {
        return userType;
    }
}
