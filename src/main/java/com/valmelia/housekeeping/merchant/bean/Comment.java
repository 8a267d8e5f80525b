package com.valmelia.housekeeping.merchant.bean;

/**
 * A customer review of the shop, or a reply to one (comment/page, comment/info). createDate is
 * yyyy-MM-dd HH:mm:ss; tags and imageUrl are comma-separated lists.
 */
public class Comment {
    private long id;
    private String avatar;
    private String displayName;
    private String createDate;
    private String serviceName;
    private float score;
    private String tags;
    private String content;
    private String imageUrl;
    private int commentCount;
    private int likeCount;
    /**
     * The field is named isLike (the JSON key) and is reached through isLike and setLike.
     */
    private boolean isLike;

    public long getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public float getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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
}
