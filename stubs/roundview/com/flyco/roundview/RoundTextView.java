// Stand-in for FlycoRoundView's com.flyco.roundview.RoundTextView: a text view whose background
// (fill colour, stroke, corner radius) is drawn by a RoundViewDelegate.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /** Changes made through the delegate are drawn at once. */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
