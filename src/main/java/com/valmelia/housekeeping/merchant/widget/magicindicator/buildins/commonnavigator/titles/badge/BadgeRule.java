/*
 * Holds where a badge is anchored and its offset from that anchor, in pixels per the constructor's
 * parameter name; both values may be replaced later through the setters.
 */
package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offsetPx) {
        mAnchor = anchor;
        mOffset = offsetPx;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
