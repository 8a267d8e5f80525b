/*
 * Item decoration that spaces cells in a GridLayoutManager grid. Each row after the first gets a
 * vertical gap above it and none below. Horizontal spacing is split between neighbouring cells, so
 * the gap between columns is about the same everywhere. It throws when the RecyclerView uses any
 * other layout manager.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    int mHorizontalSpacing;
    int mVerticalSpacing;

    /**
     * Uses the same spacing horizontally and vertically.
     */
    public GridSpacingDecoration(int spacing) {
        this(spacing, spacing);
    }

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.mHorizontalSpacing = horizontalSpacing;
        this.mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!(parent.getLayoutManager() instanceof GridLayoutManager))
            throw new IllegalStateException("GridSpacingDecoration must be used with GridLayoutManager");

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        if (spanCount < 1) return;
        int position = parent.getChildAdapterPosition(view);
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        // The span group index is the row index, so only the first row gets no top gap.
        int groupIndex = lookup.getSpanGroupIndex(position, spanCount);

        if (groupIndex == 0) {
            outRect.top = 0;
        } else {
            outRect.top = mVerticalSpacing;
        }
        //底部一般不需要间距，因为最底部的时候本身无内容，间距没有作用
        outRect.bottom = 0;

        //   mHorizontalSpacing = 20, spanCount = 3

        // l = 20 * 0 / 3 = 0；r = 20 * （3-0-1）/3 = 40/3
        //l = 20 * 1 / 3；r = 20 * (3-1-1) / 3
        // l = 20 * 2 / 3；r = 20 * （3-2-1） / 3

        int itemIndex = lookup.getSpanIndex(position, spanCount);
        outRect.left = mHorizontalSpacing * itemIndex / spanCount;
        // Integer division truncates. With spacing 20, 3 spans and span size 1, the left and right
        // offsets are 0 and 13, then 6 and 6, then 13 and 0, so each gap between columns is 19. A
        // span-2 cell at index 0 gets right = 20 * 1 / 3 = 6.
        outRect.right = mHorizontalSpacing * (spanCount - (itemIndex - 1 + lookup.getSpanSize(position)) - 1) / spanCount;
    }
}
