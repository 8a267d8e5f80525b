package com.valmelia.housekeeping.merchant.bean;

import java.util.List;

/**
 * 服务分类 (shop/serviceTypes): a first-level category with its second-level childList. remark
 * of a first-level category is the template of a service description.
 */
public class ShopApiShopServiceTypesData {
    private int id;
    private String name;
    private String remark;
    private List<ShopApiShopServiceTypesData> childList;

    public ShopApiShopServiceTypesData() {
    }

    /**
     * A category known only by id and name, e.g. the first level of a loaded service.
     */
    public ShopApiShopServiceTypesData(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public List<ShopApiShopServiceTypesData> getChildList() {
        return childList;
    }
}
