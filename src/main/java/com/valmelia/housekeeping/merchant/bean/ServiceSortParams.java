package com.valmelia.housekeeping.merchant.bean;

import java.util.List;

/**
 * Body of services/sort2, serialized whole by Gson: {"shopId":1,"sortList":[{"id":5,"sort":1}]}.
 * Outgoing data with setters only.
 */
public class ServiceSortParams {
    private int shopId;
    private List<ServiceSort> sortList;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSortList(List<ServiceSort> sortList) {
        this.sortList = sortList;
    }

    /**
     * One service and its 1-based position.
     */
    public static class ServiceSort {
        private Integer id;
        private int sort;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
