package com.valmelia.housekeeping.merchant.bean;

/**
 * 评价数量统计: all, good (好评), jast (中评, spelled as the server sends it), wrong (差评) and
 * image (有图).
 */
public class CommentSum {
    private int all;
    private int good;
    private int jast;
    private int wrong;
    private int image;

    public int getAll() {
        return all;
    }

    public int getGood() {
        return good;
    }

    public int getJast() {
        return jast;
    }

    public int getWrong() {
        return wrong;
    }

    public int getImage() {
        return image;
    }
}
