/*
 * Reads the icons, label and colours once from XML attributes in the constructor. setIconAlpha
 * stores a selection weight that drives onDraw. onDraw cross-fades the two icons and blends the
 * label colour. onMeasure and onDraw lay out the same block of icon, gap and label through
 * textHeight(), so a change to that block must be made in both.
 */
package com.valmelia.housekeeping.merchant.widget.bottomNavi;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;

/**
 * One tab of the BottomNavigationBar: an icon above a label. The selected icon is drawn over the
 * normal one with the alpha given to setIconAlpha (0 = normal, 1 = selected), and the label colour
 * goes from the normal to the selected colour with it.
 */
public class BottomNavigationBarItem extends View {

    /**
     * Holds the label's size and alignment set in the constructor; its colour is reset on every
     * draw.
     */
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private Drawable mIcon;
    private Drawable mIconSelected;
    private String mText;
    private int mIconSize;
    private int mTextColor;
    private int mTextColorSelected;
    private int mSpace;
    /**
     * Starts at 0, so an item looks unselected until setIconAlpha is called.
     */
    private float mIconAlpha;

    public BottomNavigationBarItem(Context context) {
        this(context, null);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled once all attributes have been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationBarItem);
        mIcon = ta.getDrawable(R.styleable.BottomNavigationBarItem_bni_icon);
        mIconSelected = ta.getDrawable(R.styleable.BottomNavigationBarItem_bni_iconSelected);
        // own copies: their alpha changes with the selection
        if (mIcon != null) {
            mIcon = mIcon.mutate();
        }
        if (mIconSelected != null) {
            mIconSelected = mIconSelected.mutate();
        }
        mText = ta.getString(R.styleable.BottomNavigationBarItem_bni_text);
        // Defaults to 24dp, truncated to whole pixels.
        mIconSize = ta.getDimensionPixelSize(R.styleable.BottomNavigationBarItem_bni_iconSize, (int) DisplayUtils.dp2px(24));
        mTextPaint.setTextSize(ta.getDimension(R.styleable.BottomNavigationBarItem_bni_textSize, DisplayUtils.dp2px(11)));
        mTextColor = ta.getColor(R.styleable.BottomNavigationBarItem_bni_textColor,
                ContextCompat.getColor(context, R.color.color_666666));
        mTextColorSelected = ta.getColor(R.styleable.BottomNavigationBarItem_bni_textColorSelected,
                ContextCompat.getColor(context, R.color.colorPrimary));
        ta.recycle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The vertical gap between the icon and the label.
        mSpace = (int) DisplayUtils.dp2px(3);
    }

    /**
     * @param alpha 0 shows the normal icon and label colour, 1 the selected ones
     */
    public void setIconAlpha(float alpha) {
        // Clamped so that, for example, 1.3 becomes 1 and -0.2 becomes 0. Both the alpha
        // arithmetic and the colour blend expect values from 0 to 1.
        mIconAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = mText == null ? 0 : mTextPaint.measureText(mText);
        // The wider of the icon and the label sets the width.
        int width = (int) Math.max(mIconSize, textWidth) + getPaddingLeft() + getPaddingRight();
        // Example: a 72px icon, a 9px gap and a 34px label ask for 115px plus padding.
        int height = mIconSize + mSpace + textHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int blockHeight = mIconSize + mSpace + textHeight();
        // Centres the block vertically. If the view is shorter than the block, the negative half
        // moves the block up past the top padding.
        int top = getPaddingTop() + (contentHeight - blockHeight) / 2;
        int iconLeft = getPaddingLeft() + (contentWidth - mIconSize) / 2;

        // Example: alpha 0.4 gives 102. The normal icon is drawn at 153 and the selected one at
        // 102, which together add up to 255.
        int selectedAlpha = Math.round(255 * mIconAlpha);
        if (mIcon != null) {
            mIcon.setBounds(iconLeft, top, iconLeft + mIconSize, top + mIconSize);
            mIcon.setAlpha(255 - selectedAlpha);
            mIcon.draw(canvas);
        }
        if (mIconSelected != null) {
            mIconSelected.setBounds(iconLeft, top, iconLeft + mIconSize, top + mIconSize);
            mIconSelected.setAlpha(selectedAlpha);
            mIconSelected.draw(canvas);
        }

        if (mText != null) {
            // Blends each colour channel: 0 gives mTextColor and 1 gives mTextColorSelected.
            mTextPaint.setColor((Integer) mArgbEvaluator.evaluate(mIconAlpha, mTextColor, mTextColorSelected));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting it puts the top of the label text mSpace below
            // the icon.
            float baseline = top + mIconSize + mSpace - fm.ascent;
            canvas.drawText(mText, getPaddingLeft() + contentWidth / 2f, baseline, mTextPaint);
        }
    }

    /**
     * A null label counts as zero height, so an icon-only item measures as icon plus gap.
     */
    private int textHeight() {
        if (mText == null) {
            return 0;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Rounded up so that descenders are not clipped.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
