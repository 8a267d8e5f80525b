package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.model;

/**
 * Bounds of one title in the navigator, in px.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
