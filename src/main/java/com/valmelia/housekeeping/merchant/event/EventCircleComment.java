/*
 * Event carrying a single circle comment ID, fixed at construction.
 */
package com.valmelia.housekeeping.merchant.event;

public class EventCircleComment {

    private long id;

    public EventCircleComment(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
