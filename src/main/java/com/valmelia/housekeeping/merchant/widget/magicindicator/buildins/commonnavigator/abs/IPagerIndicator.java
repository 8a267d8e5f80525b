package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs;

import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under the selected title of a CommonNavigator.
 */
public interface IPagerIndicator {

    /**
     * The pager is between page position and position + 1 (positionOffset 0..1).
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Where the titles are, one entry per page, in the indicator's coordinates.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
