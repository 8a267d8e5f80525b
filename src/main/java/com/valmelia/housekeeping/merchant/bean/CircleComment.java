package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;

/**
 * A comment (or a reply) on a circle post. Serializable because CircleCommentReplyActivity receives
 * it as an Intent extra. commentCount is the number of replies; parentId is the comment or reply
 * this one answers, respondentName the name of its author.
 */
public class CircleComment implements Serializable {
    private int id;
    private String avatar;
    private String userName;
    private String createDate;
    private String content;
    private int likeCount;
    /**
     * The field is named isLike (the JSON key) and is reached through isLike and setLike.
     */
    private boolean isLike;
    private int commentCount;
    private long parentId;
    private String respondentName;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getParentId() {
        return parentId;
    }

    public String getRespondentName() {
        return respondentName;
    }
}
