/*
 * Draws the bar under the selected tab title and moves it as the pager scrolls. The navigator
 * passes title bounds through onPositionDataProvide and scroll progress through onPageScrolled.
 * onPageScrolled works out the bar's colour and rectangle, and onDraw only paints that rectangle.
 * The last position and offset are kept so that new bounds or a new view size can recompute the
 * bar without another pager event.
 */
package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A (rounded) line at the bottom, under the title of the current page, sliding along with the
 * pager. MODE_MATCH_EDGE: as wide as the title; MODE_EXACTLY: lineWidth wide, centred under it.
 * With several colours, page i uses colour i (cyclic), blended while scrolling.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    /**
     * Title bounds in this view's coordinates, one per page; empty until the navigator provides
     * them, and the bar is not drawn while it is empty.
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = DisplayUtils.dp2px(3);
        mLineWidth = DisplayUtils.dp2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stored before the empty check, so a later onPositionDataProvide or size change can
        // replay this scroll.
        mPosition = position;
        mPositionOffset = positionOffset;
        // Without titles there is nothing to place; this return also keeps dataAt from reading an
        // empty list.
        if (mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            // Example: with three colours at position 4 the paint blends colour 1 into colour 2 by
            // positionOffset; abs keeps a negative position from giving a negative index.
            int current = mColors.get(Math.abs(position) % mColors.size());
            int next = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, current, next));
        }
        PositionData current = dataAt(position);
        PositionData next = dataAt(position + 1);
        float currentLeft;
        float currentRight;
        float nextLeft;
        float nextRight;
        if (mMode == MODE_EXACTLY) {
            // The bar is lineWidth wide and centred on each title: a title from 0 to 100 px puts
            // it at 50 − lineWidth/2 to 50 + lineWidth/2.
            currentLeft = current.horizontalCenter() - mLineWidth / 2;
            currentRight = current.horizontalCenter() + mLineWidth / 2;
            nextLeft = next.horizontalCenter() - mLineWidth / 2;
            nextRight = next.horizontalCenter() + mLineWidth / 2;
        } else {
            currentLeft = current.mLeft;
            currentRight = current.mRight;
            nextLeft = next.mLeft;
            nextRight = next.mRight;
        }
        // Both edges move linearly from the current title to the next. With current 0..100, next
        // 100..220 and offset 0.5, the bar spans 50..160.
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        // The bar sits on the view's bottom edge at its current height, which is why onSizeChanged
        // replays this method.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    /**
     * Positions outside the titles use the nearest title.
     */
    private PositionData dataAt(int position) {
        // On the last page, position + 1 clamps to the last title, so the bar stays under that
        // title instead of sliding off.
        return mPositionDataList.get(Math.max(0, Math.min(mPositionDataList.size() - 1, position)));
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        // Recomputes the bar at once from the stored scroll; the pixel offset is not used by this
        // class.
        onPageScrolled(mPosition, mPositionOffset, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onPageScrolled(mPosition, mPositionOffset, 0);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        // The first colour shows before any scroll. With no colours the paint becomes 0, and the
        // empty list makes onPageScrolled skip blending, so that colour stays.
        mPaint.setColor(colors.length > 0 ? colors[0] : 0);
    }
}
