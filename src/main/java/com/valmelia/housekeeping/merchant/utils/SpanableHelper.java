package com.valmelia.housekeeping.merchant.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字高亮 / 关键字点击
 */
public class SpanableHelper {

    /**
     * Returns the text with every occurrence of the keyword drawn in the color, e.g. the quoted
     * technician name in "请设置“张三”技师的佣金比例".
     */
    public static SpannableStringBuilder setLightKeyWord(int color, String text, String keyWord) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
            return builder;
        }
        int start = text.indexOf(keyWord);
        while (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyWord, start + keyWord.length());
        }
        return builder;
    }

    /**
     * Makes the first occurrence of the keyword in the builder clickable and draws it in the
     * color; the builder is changed in place. A keyword not in the text changes nothing. The
     * TextView needs LinkMovementMethod for the click to arrive.
     */
    public static void setKeyWordClickable(SpannableStringBuilder builder, String keyWord, int color, ClickableSpan clickableSpan) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        int start = builder.toString().indexOf(keyWord);
        if (start < 0) {
            return;
        }
        int end = start + keyWord.length();
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set after the clickable span so that this color wins over the link color it applies.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
