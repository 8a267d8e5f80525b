/*
 * Draws a horizontal strip of coloured cells, one for each entry in the times list, with number
 * labels underneath. Each cell's colour depends on the entry's status. Cells are grouped in pairs,
 * and a divider gap separates one pair from the next. setTimes replaces the list and requests a
 * new layout. onMeasure then works out the cell width from the measured width and the list size,
 * and onDraw uses that width to lay out the rectangles and labels.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师可预约时间刻度线
 **/
public class TimeLineView extends View {
    /**
     * This is set only in onMeasure. It stays 0 until the view is first measured, and also
     * whenever the list is empty.
     */
    private int itemWidth;
    private int divider = (int) DisplayUtils.dp2px(1);
    private int padding = (int) DisplayUtils.dp2px(5);
    private int itemHeight = (int) DisplayUtils.dp2px(9);
    /**
     * The height of the label row under the cells, taken from the font metrics in initView.
     */
    private int mTextHeight;

    private Paint mTextPaint;
    private Paint normPaint;
    private Paint busyPaint;
    private Paint bookedPaint;

    private List<Tech.Time> times = new ArrayList<>();

    public TimeLineView(Context context) {
        super(context);
        initView();
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, so the paints and the text height are always ready before
     * measuring or drawing.
     */
    private void initView() {
        normPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_e1e1e1));

        busyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        busyPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));

        bookedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bookedPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_e8dbcd));

        mTextPaint = new Paint();
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DisplayUtils.sp2px(getContext(), 9));
        Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
        // Using bottom minus top gives the full line extent, so descenders fit inside the measured
        // height.
        mTextHeight = fontMetricsInt.bottom - fontMetricsInt.top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Cells come in pairs with a divider gap between pairs, so size/2 - 1 gaps. Example: width
        // 300, padding 10, divider 2, 8 cells gives (300 - 20 - 6) / 8 = 34. The 2 px integer
        // remainder stays unused at the right. An empty list has no cells to size.
        itemWidth = times.isEmpty() ? 0 : (width - 2 * padding - divider * (times.size() / 2 - 1)) / times.size();
        // The height is one row of cells plus one line of text, whatever the height spec allows.
        setMeasuredDimension(width, itemHeight + mTextHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything is drawn into an offscreen layer the size of the canvas, which restoreToCount
        // at the end composites back.
        int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        for (int i = 0; i < times.size(); i++) {
            // A divider is added once per completed pair. Example: padding 10, itemWidth 34,
            // divider 2, i = 3 gives 10 + 102 + 2 = 114, so cells 2 and 3 sit flush with each
            // other.
            int left = padding + i * itemWidth + divider * (i / 2);
            int right = left + itemWidth;
            int top = 0;
            int bottom = itemHeight;
            // Status 1 and status 2 each get their own paint; any other value falls back to the
            // normal paint.
            if (times.get(i).getStatus() == 1) {
                canvas.drawRect(left, top, right, bottom, busyPaint);
            } else if (times.get(i).getStatus() == 2) {
                canvas.drawRect(left, top, right, bottom, bookedPaint);
            } else {
                canvas.drawRect(left, top, right, bottom, normPaint);
            }
            // Every fourth cell gets a label, and its value is i/2 (i = 4 shows "2"). The paint
            // centres the text on the cell's left edge.
            if (i % 4 == 0) {
                canvas.drawText(String.valueOf(i / 2), left, bottom + mTextHeight, mTextPaint);
            }
            // The last cell also gets a closing label on its right edge. With 8 cells, i = 7 shows
            // "4".
            if (i == times.size() - 1) {
                canvas.drawText(String.valueOf((i + 1) / 2), right, bottom + mTextHeight, mTextPaint);
            }
        }
        canvas.restoreToCount(layerId);
    }

    /**
     * Keeps the given list itself, and asks for a new layout so itemWidth is measured for its size.
     */
    public void setTimes(List<Tech.Time> times) {
        this.times = times;
        requestLayout();
        invalidate();
    }
}
