/*
 * Event pairing a circle ID with a comment ID; both are set in the constructor and only read
 * afterwards.
 */
package com.valmelia.housekeeping.merchant.event;

public class EventCircleCommentReply {

    private long circleId;
    private long commentId;


    public EventCircleCommentReply(long circleId, long commentId) {
        this.circleId = circleId;
        this.commentId = commentId;
    }

    public long getCircleId() {
        return circleId;
    }

    public long getCommentId() {
        return commentId;
    }
}
