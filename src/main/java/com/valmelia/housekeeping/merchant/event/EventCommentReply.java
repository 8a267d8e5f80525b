/*
 * Event carrying one comment reply ID, set only by the constructor.
 */
package com.valmelia.housekeeping.merchant.event;

public class EventCommentReply {

    private long id;

    public EventCommentReply(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
