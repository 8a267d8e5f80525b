/*
 * Event carrying a single int type code, set at construction.
 */
package com.valmelia.housekeeping.merchant.event;

public class EventTechType {

    private int type;

    public EventTechType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
