package com.valmelia.housekeeping.merchant.network.request;

/**
 * JSON body of workUser/page. Outgoing data with setters only. status (1 online / 0 paused), type
 * (1 own / 2 part-time) and nameOrMobile are boxed or objects, so a filter never set stays null
 * and is left out of the JSON.
 */
public class ShopApiWorkUserPageQuery {
    private String nameOrMobile;
    private int pageNum;
    private int pageSize;
    private int shopId;
    private Integer status;
    private Integer type;

    public void setNameOrMobile(String nameOrMobile) {
        this.nameOrMobile = nameOrMobile;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
