/*
 * Event carrying a search condition string, stored exactly as passed, including null.
 */
package com.valmelia.housekeeping.merchant.event;

public class EventSearchTech {

    private String condition;

    public EventSearchTech(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }
}
