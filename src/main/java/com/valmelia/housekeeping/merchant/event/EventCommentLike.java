package com.valmelia.housekeeping.merchant.event;

/**
 * Outcome of a like request on a circle comment. status is the request outcome, not the like
 * state: 1 the server replied, 2 the request failed, 3 it could not be sent. id is the comment's
 * id.
 */
public class EventCommentLike {

    private int status;
    private int id;

    public EventCommentLike(int status, int id) {
        this.status = status;
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }
}
