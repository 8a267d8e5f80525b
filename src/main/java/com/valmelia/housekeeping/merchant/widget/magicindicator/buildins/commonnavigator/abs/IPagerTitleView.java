package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of a CommonNavigator. Its look follows the pager's scroll: the title of the page
 * being entered gets enterPercent going 0 → 1, the one being left leavePercent going 0 → 1; a
 * fully selected title is onEnter(.., 1), every other one onLeave(.., 1).
 */
public interface IPagerTitleView {

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
