package com.valmelia.housekeeping.merchant.bean;

import java.util.List;

/**
 * Paged list wrapper {"records":[...]} used by communication/commentList.
 */
public class ListData<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
