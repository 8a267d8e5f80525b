package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title whose colour goes from the normal to the selected colour and whose size goes from
 * minScale to 1 as its page comes in, and back as it goes.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int mNormalColor;
    private int mSelectedColor;
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) DisplayUtils.dp2px(10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        setTextColor((Integer) mArgbEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        setTextColor((Integer) mArgbEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * @param typefaceMode a Typeface style, e.g. Typeface.BOLD, used for the title in every state
     */
    public void setTypefaceMode(int typefaceMode) {
        setTypeface(Typeface.defaultFromStyle(typefaceMode));
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // shown until the pager reports its position
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
