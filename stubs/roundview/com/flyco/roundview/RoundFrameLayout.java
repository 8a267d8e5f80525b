// Stand-in for FlycoRoundView's com.flyco.roundview.RoundFrameLayout: a frame layout whose background
// (fill colour, stroke, corner radius) is drawn by a RoundViewDelegate.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /** Changes made through the delegate are drawn at once. */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
