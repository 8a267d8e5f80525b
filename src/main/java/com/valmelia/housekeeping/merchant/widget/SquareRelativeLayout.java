/*
 * A RelativeLayout that always measures as a square of its own width, by passing an EXACTLY spec
 * of that width to the superclass for both dimensions.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以宽度为参考，getDefaultSize(0, widthMeasureSpec)在EXACTLY和AT_MOST时是传入的size，UNSPECIFIED时是0
        int measuredWidth = getDefaultSize(0, widthMeasureSpec);

        // The height set here is only used to read back the width. The super.onMeasure call below
        // sets the measured size again, so the final result is width by width.
        setMeasuredDimension(measuredWidth, getDefaultSize(0, heightMeasureSpec));

        // 以宽度为参考，重新设置其下一尺寸为相同尺寸
        int childWidthMeasureSpec = getMeasuredWidth();


        int height = getMeasuredHeight();

        // With a width spec of AT_MOST 300 this becomes EXACTLY 300 for both sides; an UNSPECIFIED
        // width gives 0 by 0.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthMeasureSpec, MeasureSpec.EXACTLY);

        //高度默认采用和宽度一样的测量值的方式测量
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }
}
