/*
 * A RoundTextView that swaps its left, top and right compound drawables and its text color by a
 * state of its own: normal, selected or pressed. The overridden setSelected and setPressed map the
 * view's state into that field. Every change ends in setBgSelector, which picks a drawable for
 * each side, wraps it in an InsetDrawable to add the gap toward the text, sizes it and installs
 * it. While selected, press changes are ignored, so a selected view keeps its look when touched. A
 * left drawable given in code or loaded from a URL replaces the normal left resource, but selected
 * and pressed resources still override it.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;

/**
 * 可以为drawableLeft，drawableTop，drawableRight添加selector，同时点击该view时左图标也会有点击效果
 */
public class DrawableStateTextView extends RoundTextView {

    // 状态description:自己定义的一般状态
    private static final int STATE_NORMAL = 0x121;
    // 状态description:自己定义的选中状态
    private static final int STATE_SELECTED = 0x122;
    // 状态description:自己定义的点击状态
    private static final int STATE_PRESSED = 0x123;
    // 当前状态description:当前状态，默认是一般状态
    private int state = STATE_NORMAL;

    //*******************************************************************//

    //描述:文字描述
    private int mNormalTextColor;
    /**
     * A color of 0 counts as not set in setBgSelector, so a fully transparent color can't be
     * chosen here.
     */
    private int mSelectTextColor;

    //描述:左：正常、选中、点击状态下的图片资源
    private int mNormalResL, mSelectedResL, mPressedResL;
    /**
     * A size of 0 means the size is taken from the drawable in setBgSelector. Once taken, it is
     * stored here and reused for later states.
     */
    private int mDrawableWidthL, mDrawableHeightL;
    private int mDrawablePaddingL;

    //描述:上：正常、选中、点击状态下的图片资源
    private int mNormalResT, mSelectedResT, mPressedResT;
    private int mDrawableWidthT, mDrawableHeightT;
    private int mDrawablePaddingT;

    //描述:右：正常、选中、点击状态下的图片资源
    private int mNormalResR, mSelectedResR, mPressedResR;
    private int mDrawableWidthR, mDrawableHeightR;
    private int mDrawablePaddingR;

    //描述:是否隐藏
    private boolean mHideDrawableLeft;
    private boolean mHideDrawableTop;
    private boolean mHideDrawableRight;
    private boolean mHideDrawableBottom;

    /**
     * Left drawable supplied in code; it takes priority over mNormalResL.
     */
    private Drawable mDrawableLeft;

    /**
     * No attributes are read and setBgSelector isn't called, so drawables appear only once a
     * setter runs.
     */
    public DrawableStateTextView(Context context) {
        super(context);
    }

    public DrawableStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            obtainAttributes(context, attrs);
        }
        // Applies the default_state read from XML, or STATE_NORMAL.
        setBgSelector();
        invalidate();
        requestLayout();
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableStateTextView);

        //描述:加载各个状态图标，以便于切换
    /*left*/
        mNormalResL = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_normal_left, 0);
        mSelectedResL = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_selected_left, 0);
        mPressedResL = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_pressed_left, 0);
        // getDimension returns pixels as a float and the cast truncates them; 12.7px becomes 12.
        mDrawableHeightL = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_height_left, 0);
        mDrawableWidthL = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_width_left, 0);
        //描述:内容与图标的间距
        mDrawablePaddingL = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_padding_left, 0);
    /*top*/
        mNormalResT = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_normal_top, 0);
        mSelectedResT = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_selected_top, 0);
        mPressedResT = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_pressed_top, 0);
        mDrawableHeightT = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_height_top, 0);
        mDrawableWidthT = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_width_top, 0);
        //描述:内容与图标的间距
        mDrawablePaddingT = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_padding_top, 0);
    /*right*/
        mNormalResR = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_normal_right, 0);
        mSelectedResR = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_selected_right, 0);
        mPressedResR = typedArray.getResourceId(R.styleable.DrawableStateTextView_drawable_pressed_right, 0);
        mDrawableHeightR = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_height_right, 0);
        mDrawableWidthR = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_width_right, 0);
        //描述:内容与图标的间距
        mDrawablePaddingR = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_drawable_padding_right, 0);

    /*text*/
        mNormalTextColor = typedArray.getColor(R.styleable.DrawableStateTextView_text_normal_color, 0);
        mSelectTextColor = typedArray.getColor(R.styleable.DrawableStateTextView_text_selected_color, 0);
        // A value other than 0x122 or 0x123 shows the normal look in setBgSelector.
        state = typedArray.getInt(R.styleable.DrawableStateTextView_default_state, STATE_NORMAL);

        typedArray.recycle();
    }

    public void setCheckable(boolean checkable) {
        setClickable(checkable);
    }

    /**
     * The view's own selection is updated first, then the matching look is applied; deselecting
     * always returns to normal.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setSelected();
        } else {
            setNormal();
        }
    }


    /**
     * Releasing a press also returns to normal. Because a selected view returns early, pressing it
     * never leaves the selected look.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (state == STATE_SELECTED)
            return;
        if (pressed) {
            setPressed();
        } else {
            setNormal();
        }
    }

    /**
     * Loads asynchronously and applies the result through setLeftDrawable. onLoadCleared is empty,
     * so a cleared load leaves the last drawable shown.
     */
    public void loadLeftDrawable(String iconUrl) {
        Glide.with(getContext()).load(iconUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setLeftDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * The resource is resolved now and kept as the left drawable for later state changes.
     */
    public void setLeftDrawable(int res) {
        mDrawableLeft = getContext().getResources().getDrawable(res);
        setBgSelector();
    }

    public void setLeftDrawable(Drawable drawable) {
        mDrawableLeft = drawable;
        setBgSelector();
    }

    /**
     * Hiding suppresses every right resource: normal, selected and pressed.
     */
    public void hideDrawableRight(boolean b) {
        mHideDrawableRight = b;
        setBgSelector();
    }

    public void setSelected() {
        state = STATE_SELECTED;
        setBgSelector();
    }

    public void setNormal() {
        state = STATE_NORMAL;
        setBgSelector();
    }

    public void setPressed() {
        state = STATE_PRESSED;
        setBgSelector();
    }

    /**
     * Rebuilds all compound drawables from the current state and fields; each setter here calls it
     * again.
     */
    public void setBgSelector() {

        //描述:文字描述
        if (state == STATE_SELECTED && mSelectTextColor != 0)
            setTextColor(mSelectTextColor);
        else if (mNormalTextColor != 0)
            setTextColor(mNormalTextColor);

        Drawable drawableLeft = mDrawableLeft;
        Drawable drawableTop = null;
        Drawable drawableRight = null;

        //描述:获取各个状态的图标
    /*left*/
        if (drawableLeft == null)
            drawableLeft = mNormalResL > 0 ? ContextCompat.getDrawable(getContext(), mNormalResL) : null;
        drawableTop = mNormalResT > 0 ? ContextCompat.getDrawable(getContext(), mNormalResT) : null;
        drawableRight = (mNormalResR > 0 && !mHideDrawableRight) ? ContextCompat.getDrawable(getContext(), mNormalResR) : null;
        // State-specific resources replace the normal choice side by side; a side with no resource
        // for this state keeps its normal drawable.
        if (state == STATE_SELECTED) {
            if (mSelectedResL > 0)
                drawableLeft = ContextCompat.getDrawable(getContext(), mSelectedResL);
            if (mSelectedResT > 0)
                drawableTop = ContextCompat.getDrawable(getContext(), mSelectedResT);
            if (mSelectedResR > 0 && !mHideDrawableRight)
                drawableRight = ContextCompat.getDrawable(getContext(), mSelectedResR);
        } else if (state == STATE_PRESSED) {
            if (mPressedResL > 0)
                drawableLeft = ContextCompat.getDrawable(getContext(), mPressedResL);
            if (mPressedResT > 0)
                drawableTop = ContextCompat.getDrawable(getContext(), mPressedResT);
            if (mPressedResR > 0 && !mHideDrawableRight)
                drawableRight = ContextCompat.getDrawable(getContext(), mPressedResR);
        }

        //描述:设置填充及大小
        if (drawableLeft != null) {
            // The right inset adds the gap, so the wrapper's intrinsic width includes it. A 24px
            // icon with an 8px gap reports 32, the stored width becomes 24 and the bounds are 32
            // wide.
            drawableLeft = new InsetDrawable(drawableLeft, 0, 0, mDrawablePaddingL, 0);
            // If either size is 0, both are taken from this drawable and cached, so later states
            // reuse these sizes even when their icons differ.
            if (mDrawableWidthL == 0 || mDrawableHeightL == 0) {
                mDrawableWidthL = drawableLeft.getIntrinsicWidth() - mDrawablePaddingL;
                mDrawableHeightL = drawableLeft.getIntrinsicHeight();
            }
            drawableLeft.setBounds(0, 0, mDrawableWidthL + mDrawablePaddingL, mDrawableHeightL);
        }
        if (drawableTop != null) {
            // Top uses a bottom inset, so the gap is subtracted from the height instead of the
            // width.
            drawableTop = new InsetDrawable(drawableTop, 0, 0, 0, mDrawablePaddingT);
            if (mDrawableWidthT == 0 || mDrawableHeightT == 0) {
                mDrawableWidthT = drawableTop.getIntrinsicWidth();
                mDrawableHeightT = drawableTop.getIntrinsicHeight() - mDrawablePaddingT;
            }
            drawableTop.setBounds(0, 0, mDrawableWidthT, mDrawableHeightT + mDrawablePaddingT);
        }
        if (drawableRight != null) {
            // Right uses a left inset, putting the gap between the text and the icon.
            drawableRight = new InsetDrawable(drawableRight, mDrawablePaddingR, 0, 0, 0);
            if (mDrawableWidthR == 0 || mDrawableHeightR == 0) {
                mDrawableWidthR = drawableRight.getIntrinsicWidth() - mDrawablePaddingR;
                mDrawableHeightR = drawableRight.getIntrinsicHeight();
            }
            drawableRight.setBounds(0, 0, mDrawableWidthR + mDrawablePaddingR, mDrawableHeightR);
        }

        // The bottom slot is always cleared.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, null);
    }
}
