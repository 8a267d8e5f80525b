/*
 * Builder collects the settings, and create() hands them to the private constructor, which fixes
 * them for the decoration's lifetime. getItemOffsets reserves space before and after each item,
 * and onDraw paints rectangles into exactly that space using the same before/after rules. The two
 * methods must therefore change together, or lines will overlap items or leave empty gaps.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the items of a linear list. Mode 0 is a vertical list (horizontal lines
 * below the items), mode 1 a horizontal list (vertical lines to the right of the items). A line
 * before the first item and after the last one is drawn only when asked for.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any mode other than MODE_HORIZONTAL is handled as vertical, because both methods only test
     * for MODE_HORIZONTAL.
     */
    public static final int MODE_VERTICAL = 0;
    public static final int MODE_HORIZONTAL = 1;

    private final int mMode;
    private final int mThickness;
    private final boolean mFirstLineVisible;
    private final boolean mLastLineVisible;
    /**
     * The colour defaults to 0 when color() is never called. That colour is fully transparent, so
     * onDraw draws nothing, but getItemOffsets still reserves the space.
     */
    private final Paint mPaint;

    private RecyclerViewDecoration(Builder builder) {
        mMode = builder.mode;
        mThickness = builder.thickness;
        mFirstLineVisible = builder.firstLineVisible;
        mLastLineVisible = builder.lastLineVisible;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A child with no adapter position gets no offset at all.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 && mFirstLineVisible ? mThickness : 0;
        // Uses state.getItemCount(), the count for the current layout pass. Example with count 3
        // and both flags false: item 0 gets after = thickness, item 1 gets after = thickness, item
        // 2 gets 0. With lastLineVisible, item 2 also gets after = thickness.
        int after = position < count - 1 || mLastLineVisible ? mThickness : 0;
        if (mMode == MODE_HORIZONTAL) {
            // In a horizontal list, "before" and "after" become the left and right gaps.
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing visible to paint; the offsets stay reserved anyway.
        if (mThickness <= 0 || mPaint.getAlpha() == 0) {
            return;
        }
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Children of a RecyclerView carry RecyclerView.LayoutParams, which provides the
            // margins used below.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean drawBefore = position == 0 && mFirstLineVisible;
            boolean drawAfter = position < count - 1 || mLastLineVisible;
            if (mMode == MODE_HORIZONTAL) {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                // Margins and translation are included so the line follows the item's outer edge,
                // also while item animations move it.
                int childLeft = child.getLeft() - lp.leftMargin + Math.round(child.getTranslationX());
                int childRight = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                if (drawBefore) {
                    // Fills the gap getItemOffsets reserved on the left of the first item.
                    c.drawRect(childLeft - mThickness, top, childLeft, bottom, mPaint);
                }
                if (drawAfter) {
                    c.drawRect(childRight, top, childRight + mThickness, bottom, mPaint);
                }
            } else {
                // Lines span the list's padded width, not just the child's width.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int childTop = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
                int childBottom = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                if (drawBefore) {
                    c.drawRect(left, childTop - mThickness, right, childTop, mPaint);
                }
                if (drawAfter) {
                    c.drawRect(left, childBottom, right, childBottom + mThickness, mPaint);
                }
            }
        }
    }

    public static class Builder {
        private int mode = MODE_VERTICAL;
        private int color;
        private int thickness;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        /**
         * Example: a density of 2.75 rounds to 3px. A density of 0.75 rounds to 1, and the max
         * keeps at least 1px.
         */
        public Builder(Context context) {
            // 1dp unless thickness() says otherwise
            thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        /**
         * 0: vertical list, 1: horizontal list.
         */
        public Builder mode(int mode) {
            // Not checked; see the mode constants for how other values behave.
            this.mode = mode;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Line thickness in px.
         */
        public Builder thickness(int thickness) {
            // A value of 0 reserves no space, and onDraw then draws nothing.
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        public RecyclerViewDecoration create() {
            // Each call returns an independent decoration built from the builder's current values,
            // so the builder can be reused.
            return new RecyclerViewDecoration(this);
        }
    }
}
