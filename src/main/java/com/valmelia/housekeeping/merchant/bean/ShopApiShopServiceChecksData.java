/*
 * Holds one service-check entry with numeric flags and a comma-separated remark, and turns that
 * remark into a list of selectable options. getItems splits remark into new FilterItem objects and
 * stores them in the items field, the caller marks entries through setSelect on the returned list,
 * and getSelectItems then joins the selected names. The two methods share items, so getItems must
 * run first, and calling it again replaces the list and drops every selection.
 */
package com.valmelia.housekeeping.merchant.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable bean. The items list holds FilterItem, which implements Serializable, so this
 * object can be serialized after getItems has filled the list.
 */
public class ShopApiShopServiceChecksData implements Serializable {
    private String arriveImg;
    private String code;
    private String createDate;
    private String defaultImg;
    private int fastArrive;
    private int hot;
    private String iconUrl;

    public int getId() {
        return id;
    }

    private int id;
    private String imgUrl;
    private int isShow;
    private int level;
    private String name;
    private int openAlliance;
    private int openShop;
    private int orderNum;
    private int pid;
    private String remark;
    private int showType;
    private int status;
    private int type;
    //处理多选
    private List<FilterItem> items;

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


    public String getImgUrl() {
        return imgUrl;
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

    /**
     * Builds a new list on every call; when remark is null or empty the list is empty.
     * String.split drops trailing empty pieces but keeps inner ones, so "a,,b" gives three items
     * with the middle one named "", while "a,b," gives two.
     */
    public List<FilterItem> getItems() {
        items = new ArrayList<>();
        if (!TextUtils.isEmpty(remark)) {
            String[] split = remark.split(",");
            for (int i = 0; i < split.length; i++) {
                items.add(new FilterItem(split[i]));
            }
        }
        return items;
    }

    /**
     * Reads only the list left by the last getItems call, so if getItems was never called it
     * returns "". Each selected name is followed by a comma: with items a, b, c and b, c selected
     * the result is "b,c,", and with none selected it is "".
     */
    public String getSelectItems() {
        if (items != null && !items.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect()) {
                    stringBuilder.append(items.get(i).getName()).append(",");
                }
            }

            return stringBuilder.toString();
        } else {
            return "";
        }
    }


    /**
     * One option parsed from remark; isSelect starts false and changes only through setSelect.
     */
    public static final class FilterItem implements Serializable {
        private String name;
        private boolean isSelect;

        public FilterItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
