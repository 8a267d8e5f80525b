/*
 * Pages a fixed list of prebuilt views into a ViewPager: each page object is the view itself,
 * added on instantiate and removed on destroy.
 */
package com.valmelia.housekeeping.merchant.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // The view goes in at child index 0, and the modulo keeps the index inside the list.
            container.addView(views.get(position % getCount()), 0);
        } catch (Exception e) {
        }
        return views.get(position % getCount());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page after notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }
}
