package com.valmelia.housekeeping.merchant.bean;

/**
 * One entry of the chat "more" menu (相册, 拍照, 视频...): an icon and its label.
 */
public class ChatMenu {
    private int imageResId;
    private String name;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
