package com.valmelia.housekeeping.merchant.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.flyco.roundview.RoundViewDelegate;

/**
 * A LinearLayout with a rounded background (fill colour, stroke, corner radius from the rv_*
 * attributes, drawn by RoundViewDelegate). Unlike the FlycoRoundView layout, the children are
 * clipped to the rounded outline too, so content (images, an animated height) never pokes out of
 * the corners.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sets the rounded background at once
        new RoundViewDelegate(this, context, attrs);
        // the delegate's GradientDrawable background gives the outline
        setClipToOutline(true);
    }
}
