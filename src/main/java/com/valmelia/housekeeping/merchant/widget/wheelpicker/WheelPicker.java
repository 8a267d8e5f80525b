/*
 * Draws a vertical list of items from a single scroll offset and lets the user drag, fling or tap
 * it until an item rests in the middle. Touch events move the offset through scrollWheelTo. Flings
 * and snaps run on a Scroller that computeScroll advances each frame. onScrollFinished then aligns
 * the offset exactly onto an item and reports a new selection once. mUserScroll decides whether
 * the middle position follows the offset or stays at a value set by code. setScrollState reports a
 * state to the listener only when it changes.
 */
package com.valmelia.housekeeping.merchant.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items (shown with String.valueOf), the selected one in the middle between two lines.
 * It is dragged and flung with the finger and always comes to rest on an item; a tap on an item
 * above or below the middle scrolls to it. getCurrentItemPosition() is the item in the middle
 * (while the user scrolls: the one passing the middle; after setSelectedItemPosition: that one at
 * once).
 */
public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * Used only for the measured height, five item heights plus padding; drawing works from the
     * actual height.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    /**
     * Duration in milliseconds of snap and programmatic scrolls.
     */
    private static final int SNAP_DURATION = 250;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mSelectedTextColor;
    /**
     * Text height plus 18dp. For example, text 19 px tall with 18dp equal to 27 px gives 46 px per
     * item.
     */
    private final int mItemHeight;
    private final Scroller mScroller;
    /**
     * Obtained on the first handled touch event and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumFlingVelocity;
    private final int mMaximumFlingVelocity;

    private List<?> mData = new ArrayList<>();
    /**
     * Item in the middle, as returned by getCurrentItemPosition().
     */
    private int mCurrentItemPosition;
    /**
     * Item last reported through onWheelSelected (or set by the code).
     */
    private int mSelectedItemPosition;
    /**
     * Scroll of the wheel in px: 0 puts item 0 in the middle, -i × item height item i.
     */
    private int mScrollOffsetY;
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * True from the finger going down until the wheel rests again.
     */
    private boolean mUserScroll;
    /**
     * True once the finger has moved beyond the touch slop, or has landed on a moving wheel; false
     * on release means the gesture was a tap.
     */
    private boolean mDragging;
    private float mDownY;
    private float mLastY;
    private OnWheelChangeListener mOnWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextColor = Color.parseColor("#999999");
        mSelectedTextColor = ContextCompat.getColor(context, R.color.color_333333);
        mTextPaint.setTextSize(DisplayUtils.dp2px(16));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(ContextCompat.getColor(context, R.color.color_dddddd));
        mDividerPaint.setStrokeWidth(Math.max(1, DisplayUtils.dp2px(0.5f)));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mItemHeight = (int) (fm.descent - fm.ascent + DisplayUtils.dp2px(18));

        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items. The current position is kept when it still exists, else it becomes the
     * last item.
     */
    public void setData(List<?> data) {
        // A null list becomes an empty one; the given list is kept as is, not copied.
        mData = data == null ? new ArrayList<>() : data;
        mScroller.forceFinished(true);
        mUserScroll = false;
        mDragging = false;
        // Example: with 7 items, position 9 becomes 6. With no items, clampPosition gives 0.
        mCurrentItemPosition = clampPosition(mCurrentItemPosition);
        mSelectedItemPosition = mCurrentItemPosition;
        // Position 3 gives an offset of −3 item heights.
        mScrollOffsetY = -mCurrentItemPosition * mItemHeight;
        setScrollState(SCROLL_STATE_IDLE);
        // A new layout pass is needed because the measured width depends on the widest item text.
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    /**
     * Selects the item at position (without calling onWheelSelected); animated scrolls the wheel
     * there, else it jumps.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        position = clampPosition(position);
        mScroller.forceFinished(true);
        mUserScroll = false;
        mDragging = false;
        mCurrentItemPosition = position;
        mSelectedItemPosition = position;
        int targetOffset = -position * mItemHeight;
        // Without animation, or when the wheel is already there, it jumps and goes idle.
        // mSelectedItemPosition already equals the position, so onWheelSelected is not called.
        if (animated && targetOffset != mScrollOffsetY) {
            // mUserScroll is false during this animation, so getCurrentItemPosition keeps the
            // target the whole time.
            mScroller.startScroll(0, mScrollOffsetY, 0, targetOffset - mScrollOffsetY, SNAP_DURATION);
            setScrollState(SCROLL_STATE_SCROLLING);
        } else {
            mScrollOffsetY = targetOffset;
            setScrollState(SCROLL_STATE_IDLE);
        }
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mOnWheelChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (Object item : mData) {
            maxTextWidth = Math.max(maxTextWidth, mTextPaint.measureText(String.valueOf(item)));
        }
        // The width is the widest item text plus 24dp plus horizontal padding.
        int width = (int) Math.ceil(maxTextWidth) + (int) DisplayUtils.dp2px(24) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // middle is the item nearest the centre. half counts the items that fit in half the
        // height, plus one, so partly visible items at the edges are drawn too.
        int middle = Math.round(-mScrollOffsetY / (float) mItemHeight);
        int half = (bottom - top) / mItemHeight / 2 + 1;
        // Example: a height of five items gives half = 3, so middle 4 draws items 1 to 7, cut to
        // the data range. With no items the upper bound is −1 and nothing is drawn.
        for (int i = Math.max(0, middle - half); i <= Math.min(mData.size() - 1, middle + half); i++) {
            // Item i sits exactly at the centre when the offset is −i item heights.
            float itemCenterY = centerY + i * mItemHeight + mScrollOffsetY;
            float distance = Math.abs(itemCenterY - centerY) / mItemHeight;
            // Distance is measured in item heights; under 0.5 means the item is inside the middle
            // slot.
            mTextPaint.setColor(distance < 0.5f ? mSelectedTextColor : mTextColor);
            // items fade towards the edges
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on itemCenterY.
            canvas.drawText(String.valueOf(mData.get(i)), centerX, itemCenterY - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
        canvas.restore();

        // The two lines bound the slot of the middle item.
        float lineTop = centerY - mItemHeight / 2f;
        float lineBottom = centerY + mItemHeight / 2f;
        canvas.drawLine(left, lineTop, right, lineTop, mDividerPaint);
        canvas.drawLine(left, lineBottom, right, lineBottom, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or empty, View's own handling applies and the wheel does not move.
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the gesture.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Touching a moving wheel stops it and counts as a drag at once, so lifting the
                // finger snaps instead of tap-selecting.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else {
                    mDragging = false;
                }
                // From here until rest, scrolling updates the middle position.
                mUserScroll = true;
                mDownY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    // The offset follows the finger's movement since the last event; scrollWheelTo
                    // clamps it.
                    scrollWheelTo(mScrollOffsetY + (int) (event.getY() - mLastY));
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in px per second, capped at the maximum fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumFlingVelocity) {
                        // The fling is bounded to the offset range; its end point is then moved to
                        // the nearest item, so the fling stops exactly on one. A downward finger
                        // gives positive velocity, which moves towards earlier items.
                        mScroller.fling(0, mScrollOffsetY, 0, velocity, 0, 0, minOffset(), 0);
                        mScroller.setFinalY(snapOffset(mScroller.getFinalY()));
                        setScrollState(SCROLL_STATE_SCROLLING);
                        invalidate();
                    } else {
                        // A slow release snaps to the nearest item.
                        snapTo(snapOffset(mScrollOffsetY));
                    }
                } else {
                    // a tap: bring the tapped item to the middle
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Example: a tap 1.4 item heights below the centre rounds to 1 step, the next
                    // item. A tap in the middle gives 0, so snapTo finishes at once.
                    int steps = Math.round((event.getY() - centerY) / mItemHeight);
                    snapTo(-clampPosition(mCurrentItemPosition + steps) * mItemHeight);
                }
                releaseVelocityTracker();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles like a slow release.
                snapTo(snapOffset(mScrollOffsetY));
                releaseVelocityTracker();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is false once nothing is running. Each frame applies the current Y
        // and asks for another frame until the scroll ends.
        if (mScroller.computeScrollOffset()) {
            scrollWheelTo(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                onScrollFinished();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Scrolls smoothly to the given (snapped) offset.
     */
    private void snapTo(int offset) {
        // Already in place: finish at once, so the state goes idle and a changed selection is
        // still reported.
        if (offset == mScrollOffsetY) {
            onScrollFinished();
            return;
        }
        mScroller.startScroll(0, mScrollOffsetY, 0, offset - mScrollOffsetY, SNAP_DURATION);
        setScrollState(SCROLL_STATE_SCROLLING);
        invalidate();
    }

    private void scrollWheelTo(int offset) {
        // Example: 10 items of 50 px allow offsets from −450 to 0.
        mScrollOffsetY = Math.max(minOffset(), Math.min(0, offset));
        // Only user scrolls move the middle position; a programmatic animation keeps its target.
        if (mUserScroll) {
            mCurrentItemPosition = clampPosition(Math.round(-mScrollOffsetY / (float) mItemHeight));
        }
        if (mOnWheelChangeListener != null) {
            mOnWheelChangeListener.onWheelScrolled(mScrollOffsetY);
        }
        invalidate();
    }

    private void onScrollFinished() {
        if (mUserScroll) {
            mCurrentItemPosition = clampPosition(Math.round(-mScrollOffsetY / (float) mItemHeight));
        }
        mUserScroll = false;
        // Removes any sub-item remainder, so a resting wheel always shows an item exactly centred.
        mScrollOffsetY = -mCurrentItemPosition * mItemHeight;
        setScrollState(SCROLL_STATE_IDLE);
        // The listener hears a selection only when the resting item differs from the last reported
        // one.
        if (mCurrentItemPosition != mSelectedItemPosition) {
            mSelectedItemPosition = mCurrentItemPosition;
            if (mOnWheelChangeListener != null) {
                mOnWheelChangeListener.onWheelSelected(mSelectedItemPosition);
            }
        }
        invalidate();
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mOnWheelChangeListener != null) {
                mOnWheelChangeListener.onWheelScrollStateChanged(state);
            }
        }
    }

    private int snapOffset(int offset) {
        // Example: with 50 px items, offset −130 gives 2.6, which rounds to 3, so −150. The result
        // is clamped to existing items.
        return -clampPosition(Math.round(-offset / (float) mItemHeight)) * mItemHeight;
    }

    private int minOffset() {
        // With zero or one item this is 0, so the wheel cannot move.
        return -Math.max(0, mData.size() - 1) * mItemHeight;
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(mData.size() - 1, position));
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public interface OnWheelChangeListener {
        /**
         * @param offset the wheel's scroll in px (0 = first item in the middle, negative below)
         */
        void onWheelScrolled(int offset);

        /**
         * The wheel came to rest on another item.
         */
        void onWheelSelected(int position);

        /**
         * SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SCROLLING.
         */
        void onWheelScrollStateChanged(int state);
    }
}
