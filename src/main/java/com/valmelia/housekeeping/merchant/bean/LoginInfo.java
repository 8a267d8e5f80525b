/*
 * Serializable account snapshot combining the session token, shop profile, service contact,
 * booking settings and review state, with one plain getter and setter per field. Nothing here
 * validates or converts values: dates stay strings and flags stay ints. No serialVersionUID is
 * declared, so the runtime computes one from the class structure, and adding, removing or retyping
 * a field makes copies serialized earlier unreadable.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;

public class LoginInfo  implements Serializable {

    /**
     * Primitive ints such as id, type and status default to 0 when never set, so a 0 cannot be
     * told apart from an absent value.
     */
    private int id;
    /**
     * A plain string that is written out with every other field whenever the object is serialized.
     */
    private String token;
    private String weeks;
    /**
     * Date fields here are unparsed strings; no format is enforced by the setters.
     */
    private String endDate;
    private String shopName;
    private int type;
    /**
     * appointmentDay and appointmentTime are ints, and their setters accept any value without
     * range checks.
     */
    private int appointmentDay;
    private int appointmentTime;
    private String shopAvatar;
    /**
     * score and balance are floats, so decimal amounts such as 0.1 are stored approximately, and
     * repeated arithmetic on them accumulates rounding error.
     */
    private float score;
    private float balance;
    /**
     * isUp is an int, not a boolean, so its setter accepts any number.
     */
    private int  isUp;
    private String serviceAvatar;
    private String createDate;
    private String shopTypes;
    private String servicePhone;
    /**
     * An int, so it holds whole numbers only.
     */
    private int  proPercent;
    private String shopImage;
    /**
     * serviceName and servicePhone sit beside shopName and phone as separate fields; setting one
     * pair never updates the other.
     */
    private String serviceName;
    private String refuseDate;
    private String refuseReason;
    /**
     * The spelling is carried into getTokenExprice and setTokenExprice, and renaming those
     * accessors changes the bean property name that reflection-based tools see.
     */
    private String tokenExprice;
    private int orderMode;
    private String phone;
    private String shopDescription;
    private String inviteCode;
    private String startDate;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAppointmentDay() {
        return appointmentDay;
    }

    public void setAppointmentDay(int appointmentDay) {
        this.appointmentDay = appointmentDay;
    }

    public int getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(int appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public void setServiceAvatar(String serviceAvatar) {
        this.serviceAvatar = serviceAvatar;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getShopTypes() {
        return shopTypes;
    }

    public void setShopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public int getProPercent() {
        return proPercent;
    }

    public void setProPercent(int proPercent) {
        this.proPercent = proPercent;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRefuseDate() {
        return refuseDate;
    }

    public void setRefuseDate(String refuseDate) {
        this.refuseDate = refuseDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getTokenExprice() {
        return tokenExprice;
    }

    public void setTokenExprice(String tokenExprice) {
        this.tokenExprice = tokenExprice;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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
}
