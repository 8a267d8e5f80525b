package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image preview pager. ImagePreviewActivity looks it up as an androidx ViewPager, so it stays
 * one; it only adds the two inflation constructors.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
