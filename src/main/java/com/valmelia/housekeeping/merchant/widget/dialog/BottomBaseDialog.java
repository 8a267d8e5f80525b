package com.valmelia.housekeeping.merchant.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * A BaseDialog that sits at the bottom of the screen at full width and slides up when shown.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    private static final long ANIM_DURATION = 250;

    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // from one own height below to its place
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideUp.setDuration(ANIM_DURATION);
        slideUp.setInterpolator(new DecelerateInterpolator());
        mOnCreateView.startAnimation(slideUp);
    }
}
