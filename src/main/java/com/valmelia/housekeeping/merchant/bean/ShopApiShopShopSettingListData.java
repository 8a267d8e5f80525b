/*
 * Carries one work user's schedule for a date: a busy flag plus a list of time slots, each with a
 * status code that Time.setStatus can change in place on the loaded list.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.util.List;

public class ShopApiShopShopSettingListData {
    /***
     * 技师ID
     */
    private int workUserId;

    /***
     * 技师名字
     */
    private String workUserName;

    /***
     * 是否忙时段 true表示繁忙
     */
    private boolean busy;
    /***
     * 日期
     */
    private String date;

    /***
     * 时间列表
     */
    private List<Time> timeList;

    public boolean isBusy() {
        return busy;
    }

    public String getDate() {
        return date;
    }

    public List<Time> getTimeList() {
        return timeList;
    }

    public int getWorkUserId() {
        return workUserId;
    }

    public String getWorkUserName() {
        return workUserName;
    }

    /**
     * Drops the first five characters of date, so a value shaped yyyy-MM-dd becomes MM-dd; date
     * must be non-null and at least five characters long, or substring throws.
     */
    public String getShowDate(){
        return date.substring(5);
    }

    public static class Time {
        private int status;
        private String time;


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

    }
}
