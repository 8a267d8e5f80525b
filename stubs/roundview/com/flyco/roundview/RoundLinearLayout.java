// Stand-in for FlycoRoundView's com.flyco.roundview.RoundLinearLayout: a linear layout whose background
// (fill colour, stroke, corner radius) is drawn by a RoundViewDelegate.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /** Changes made through the delegate are drawn at once. */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
