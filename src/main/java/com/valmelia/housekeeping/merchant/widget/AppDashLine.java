/*
 * Draws one horizontal dashed line across the vertical middle of the view. Init builds a single
 * stroke Paint once, from four XML attributes or fixed defaults. onDraw rebuilds the path from the
 * measured size on every draw, so the line always spans the full current width. setColor changes
 * only that Paint and then redraws.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;

public class AppDashLine extends View {

    Paint fgPaintSel;
    Path mPath;
    int color;
    int size;
    int width;
    int lineWidth;

    public AppDashLine(Context context) {
        super(context, null);
        init(context, null);
    }

    public AppDashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppDashLine);
            // Attributes are read by index, not by name: 0 is color, 1 is the gap length, 2 is
            // stroke thickness and 3 is the dash length, as the DashPathEffect below uses them.
            color = ta.getColor(0, Color.parseColor("#dddddd"));
            lineWidth = ta.getDimensionPixelSize(1, 10);
            width = ta.getDimensionPixelSize(3, 20);
            // Stroke thickness defaults to 1dp converted to pixels, truncated to an int.
            size = ta.getDimensionPixelSize(2, (int) DisplayUtils.dp2px(1.f));
            ta.recycle();
        } else {
            color = Color.parseColor("#dddddd");
            lineWidth = 10;
            width = 20;
            size = (int) DisplayUtils.dp2px(1.f);
        }

        mPath = new Path();
        fgPaintSel = new Paint(Paint.ANTI_ALIAS_FLAG);
        fgPaintSel.setStyle(Paint.Style.STROKE);
        fgPaintSel.setColor(color);
        fgPaintSel.setStrokeWidth(size);
        // Intervals are {on, off}, so width is the painted dash and lineWidth the gap; with the
        // defaults that is 20px of dash followed by 10px of gap.
        fgPaintSel.setPathEffect(new DashPathEffect(new float[]{width, lineWidth}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        mPath.reset();
        // Integer division puts the line at the middle row; a height of 3 gives y = 1.
        mPath.moveTo(0, height / 2);
        mPath.lineTo(width, height / 2);

        canvas.drawPath(mPath, fgPaintSel);

    }

    /**
     * Only the Paint is recoloured; the color field keeps the value read in init.
     */
    public void setColor(int color) {
        fgPaintSel.setColor(color);
        invalidate();

    }
}
