package com.valmelia.housekeeping.merchant.event;

/**
 * Outcome of a like request on a circle post. status is the request outcome, not the like state:
 * 1 the server replied, 2 the request failed, 3 it could not be sent. id is the post's id.
 */
public class EventCircleLike {

    private int status;
    private int id;

    public EventCircleLike(int status, int id) {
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
