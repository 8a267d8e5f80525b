package com.valmelia.housekeeping.merchant.widget.magicindicator.abs;

/**
 * What a MagicIndicator shows: it gets the pager's page-change events through the indicator.
 */
public interface IPagerNavigator {

    /**
     * Called when the navigator is set on a MagicIndicator; builds its views.
     */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
