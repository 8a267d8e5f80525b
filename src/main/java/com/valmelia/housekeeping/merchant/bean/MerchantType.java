package com.valmelia.housekeeping.merchant.bean;

import java.util.List;

/**
 * 店铺分类 (shop/shopTypes): a category with its sub-categories. checked is the pick state on the
 * store-type screen and is not sent by the server. Not the constant.MerchantType enum.
 */
public class MerchantType {
    private int id;
    private String name;
    private List<MerchantType> childList;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MerchantType> getChildList() {
        return childList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
