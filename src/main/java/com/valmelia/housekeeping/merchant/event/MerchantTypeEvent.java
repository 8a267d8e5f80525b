package com.valmelia.housekeeping.merchant.event;

/**
 * The shop categories picked on the store-type screen, as comma-wrapped lists: id ",3,7,", name
 * ",A,B,".
 */
public class MerchantTypeEvent {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
