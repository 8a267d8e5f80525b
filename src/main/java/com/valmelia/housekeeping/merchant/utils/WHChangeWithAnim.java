package com.valmelia.housekeeping.merchant.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 宽高变化动画：animates a view's width or height from its current size to a target size.
 */
public class WHChangeWithAnim {

    public static void doAnim(View view, String property, int target, long duration) {
        doAnim(view, property, target, duration, null);
    }

    /**
     * @param property "width" or "height"
     * @param target   the size to end at, in px
     * @param listener told of the animation's start and end (may be null)
     */
    public static void doAnim(View view, String property, int target, long duration, Animator.AnimatorListener listener) {
        final boolean isWidth = "width".equals(property);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A fixed size in the layout params is the start; wrap/match sizes start from the measured
        // size.
        int paramSize = isWidth ? params.width : params.height;
        int start = paramSize >= 0 ? paramSize : (isWidth ? view.getWidth() : view.getHeight());
        ValueAnimator animator = ValueAnimator.ofInt(start, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (isWidth) {
                lp.width = value;
            } else {
                lp.height = value;
            }
            view.setLayoutParams(lp);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
