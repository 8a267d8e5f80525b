/*
 * Builds a title row and an indicator layer from the adapter in init(), then keeps them in step
 * with the pager. showScroll() saves the latest position and offset, updates each title and the
 * indicator and, in scroll mode, scrolls the row. onLayout() collects the titles' bounds into
 * mPositionDataList, which the indicator and the centring need, so nothing scrolls before the
 * first layout. init() runs when the navigator is attached and again for a new adapter after that,
 * and it replays the saved position so a rebuilt navigator shows the same state.
 */
package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.merchant.databinding.PagerNavigatorLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.PagerNavigatorLayoutNoScrollBinding;
import com.valmelia.housekeeping.merchant.widget.magicindicator.abs.IPagerNavigator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter with the adapter's indicator behind them. In
 * adjust mode the titles share the width equally (pager_navigator_layout_no_scroll); otherwise
 * they keep their own width in a horizontal scroll view that keeps the current title centred
 * (pager_navigator_layout). The titles' look and the indicator follow the pager's scroll.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private LinearLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Updated by onPageScrollStateChanged(); onPageSelected() acts only while this is
     * SCROLL_STATE_IDLE.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Last scroll position reported by the pager.
     */
    private int mPosition;
    /**
     * Fraction from 0 to 1 of the way toward page mPosition + 1, kept with mPosition so init() and
     * onLayout() can redraw the last state.
     */
    private float mPositionOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        // mTitleContainer is set only by init(), so before attachment the adapter is just stored
        // and onAttachToMagicIndicator() builds from it.
        if (mTitleContainer != null) {
            init();
        }
    }

    /**
     * true: titles share the width equally, no scrolling. Set before the navigator is attached.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    private void init() {
        // Drops the views of any earlier build. Both layouts expose the same titleContainer and
        // indicatorContainer, and a null mScrollView turns off scrollToTitle() in adjust mode.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (mAdjustMode) {
            PagerNavigatorLayoutNoScrollBinding binding = PagerNavigatorLayoutNoScrollBinding.inflate(inflater, this, true);
            mScrollView = null;
            mTitleContainer = binding.titleContainer;
            mIndicatorContainer = binding.indicatorContainer;
        } else {
            PagerNavigatorLayoutBinding binding = PagerNavigatorLayoutBinding.inflate(inflater, this, true);
            mScrollView = binding.scrollView;
            mTitleContainer = binding.titleContainer;
            mIndicatorContainer = binding.indicatorContainer;
        }
        mIndicator = null;
        // The old bounds belong to the removed titles; the list is refilled on the next
        // onLayout().
        mPositionDataList.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                // Zero width with weight 1 splits the row equally among the titles in adjust mode;
                // otherwise each title takes its own width.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Replays the last reported position on the new views; the bounds list is still empty
        // here, so the scroll step waits for onLayout().
        showScroll(mPosition, mPositionOffset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        // the titles' bounds, for the indicator that lies over the same area
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            // The indicator gets a copy, so clearing mPositionDataList on the next layout does not
            // empty its list.
            mIndicator.onPositionDataProvide(new ArrayList<>(mPositionDataList));
        }
        // The titles may have moved, so the scroll view is centred again on the saved position.
        scrollToTitle(mPosition, mPositionOffset);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        showScroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // when the pager jumps without scrolling (setCurrentItem without animation, the first
        // page) no scroll events follow, so show the page as reached
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            showScroll(position, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    /**
     * Shows the pager between page position and position + 1.
     */
    private void showScroll(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        if (mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mTitleContainer.getChildAt(i);
            if (!(child instanceof IPagerTitleView)) {
                continue;
            }
            IPagerTitleView title = (IPagerTitleView) child;
            // The page being left and the page being approached share the fraction positionOffset.
            // For example, position 2 with offset 0.3 gives title 2 onLeave(2, count, 0.3), title
            // 3 onEnter(3, count, 0.3) and every other title onLeave(i, count, 1.0). The child
            // index is used as the page index.
            if (i == position) {
                title.onLeave(i, count, positionOffset);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset);
            } else {
                title.onLeave(i, count, 1.0f);
            }
        }
        if (mIndicator != null) {
            // The indicator gets the position and fraction only, with 0 as the pixel offset.
            mIndicator.onPageScrolled(position, positionOffset, 0);
        }
        scrollToTitle(position, positionOffset);
    }

    /**
     * Scroll mode: keeps the (blended) current title in the middle of the scroll view.
     */
    private void scrollToTitle(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indices are clamped to the list, so on the last page next is the current title
        // again and the centre stays put.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(last, position)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(last, position + 1)));
        // Blends the two titles' horizontalCenter() values. For example, centres of 100 and 300
        // with offset 0.25 give 150, and a 400 px scroll view then scrolls to -50, which
        // HorizontalScrollView clamps to 0.
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }
}
