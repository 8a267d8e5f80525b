package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Number of titles (pages).
     */
    public abstract int getCount();

    /**
     * The title of page index; the caller sets its click handling.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator, or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
