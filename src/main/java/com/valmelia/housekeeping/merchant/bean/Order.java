/*
 * Holds one service order as a plain data object: customer contact and location, price and
 * add-price request fields, the assigned worker's profile and ratings, and the line items as a
 * list of ServiceOrderGood. Every field has a matching getter and setter that stores or returns
 * the value unchanged. None of them validates, parses or derives anything, so dates stay strings
 * and status codes stay raw integers. Because it implements Serializable, the whole order,
 * including its item list, can pass through Java serialization as one object graph.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and bytes written before such a change no longer deserialize
 * into the changed class.
 */
public class Order implements Serializable {
    /**
     * All date and time fields here, such as acceptDate, createDate, startDate, endDate and
     * workAcceptDate, are kept as strings exactly as set; no format is enforced, so comparing or
     * sorting them needs parsing outside this class.
     */
    private String acceptDate;
    /**
     * The amount addPrice and the flag isAddPrice are separate fields that no code here keeps
     * consistent; the flag can be false while the amount is nonzero.
     */
    private float addPrice;
    private String addPriceImages;
    private String addPriceRemark;
    private int addPriceStatus;
    private long commentId;
    private String contactAddress;
    private String contactName;
    private String contactPhone;
    private String createDate;
    private long id;
    private boolean isAddPrice;
    /**
     * lat and lng default to 0.0 when never set, which cannot be told apart from a real coordinate
     * of zero.
     */
    private double lat;
    private double lng;
    private int orderModel;
    private float orderScore;
    private String refuseReason;
    private int shopId;
    private String startDate;
    private int status;
    private int surplusSecond;
    private long userOrderId;
    private long mealId;
    /**
     * mealNum and mealTotal are longs while money and addPrice are floats; nothing here relates
     * the meal count or total to money.
     */
    private long mealNum;
    private long mealTotal;
    private float money;
    private String expriceTime;
    private String endDate;
    private String orderSn;
    /**
     * Stays null until setUserOrderItemList is called, so an order built with the default
     * constructor has no empty list to add to.
     */
    private List<ServiceOrderGood> userOrderItemList;
    private String userRemark;
    private String workAcceptDate;
    private String workAvatar;
    private int workCommentCount;
    private int workGoodCommentCount;
    private float workGoodCommentRate;
    private String workName;
    /**
     * This is the only boxed numeric field, so unlike the int fields it is null rather than 0 when
     * never set.
     */
    private Integer workOrderStatus;
    private String workPhone;
    private float workScore;
    private String workTags;
    private int workUserId;

    private String images;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getExpriceTime() {
        return expriceTime;
    }

    public void setExpriceTime(String expriceTime) {
        this.expriceTime = expriceTime;
    }

    public long getMealId() {
        return mealId;
    }

    public void setMealId(long mealId) {
        this.mealId = mealId;
    }

    public long getMealNum() {
        return mealNum;
    }

    public void setMealNum(long mealNum) {
        this.mealNum = mealNum;
    }

    public long getMealTotal() {
        return mealTotal;
    }

    public void setMealTotal(long mealTotal) {
        this.mealTotal = mealTotal;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public float getAddPrice() {
        return addPrice;
    }

    /**
     * This is one of two setAddPrice overloads. A float argument picks this one and writes the
     * amount, while a boolean picks the other and writes isAddPrice. So setAddPrice(1) widens the
     * int and sets the amount to 1.0, and setAddPrice(true) only sets the flag.
     */
    public void setAddPrice(float addPrice) {
        this.addPrice = addPrice;
    }

    public String getAddPriceImages() {
        return addPriceImages;
    }

    public void setAddPriceImages(String addPriceImages) {
        this.addPriceImages = addPriceImages;
    }

    public String getAddPriceRemark() {
        return addPriceRemark;
    }

    public void setAddPriceRemark(String addPriceRemark) {
        this.addPriceRemark = addPriceRemark;
    }

    public int getAddPriceStatus() {
        return addPriceStatus;
    }

    public void setAddPriceStatus(int addPriceStatus) {
        this.addPriceStatus = addPriceStatus;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Reads the flag isAddPrice; the float amount with the similar name comes from getAddPrice.
     */
    public boolean isAddPrice() {
        return isAddPrice;
    }

    public void setAddPrice(boolean addPrice) {
        isAddPrice = addPrice;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(int orderModel) {
        this.orderModel = orderModel;
    }

    public float getOrderScore() {
        return orderScore;
    }

    public void setOrderScore(float orderScore) {
        this.orderScore = orderScore;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSurplusSecond() {
        return surplusSecond;
    }

    public void setSurplusSecond(int surplusSecond) {
        this.surplusSecond = surplusSecond;
    }

    public long getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(long userOrderId) {
        this.userOrderId = userOrderId;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * order's items; it may be null.
     */
    public List<ServiceOrderGood> getUserOrderItemList() {
        return userOrderItemList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through this order.
     */
    public void setUserOrderItemList(List<ServiceOrderGood> userOrderItemList) {
        this.userOrderItemList = userOrderItemList;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getWorkAcceptDate() {
        return workAcceptDate;
    }

    public void setWorkAcceptDate(String workAcceptDate) {
        this.workAcceptDate = workAcceptDate;
    }

    public String getWorkAvatar() {
        return workAvatar;
    }

    public void setWorkAvatar(String workAvatar) {
        this.workAvatar = workAvatar;
    }

    public int getWorkCommentCount() {
        return workCommentCount;
    }

    public void setWorkCommentCount(int workCommentCount) {
        this.workCommentCount = workCommentCount;
    }

    public int getWorkGoodCommentCount() {
        return workGoodCommentCount;
    }

    public void setWorkGoodCommentCount(int workGoodCommentCount) {
        this.workGoodCommentCount = workGoodCommentCount;
    }

    public float getWorkGoodCommentRate() {
        return workGoodCommentRate;
    }

    public void setWorkGoodCommentRate(float workGoodCommentRate) {
        this.workGoodCommentRate = workGoodCommentRate;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * when the field was never set.
     */
    public Integer getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(Integer workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public float getWorkScore() {
        return workScore;
    }

    public void setWorkScore(float workScore) {
        this.workScore = workScore;
    }

    public String getWorkTags() {
        return workTags;
    }

    public void setWorkTags(String workTags) {
        this.workTags = workTags;
    }

    public int getWorkUserId() {
        return workUserId;
    }

    public void setWorkUserId(int workUserId) {
        this.workUserId = workUserId;
    }
}
