package com.valmelia.housekeeping.merchant.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * True when the text is null, empty or only blanks.
     */
    public static boolean isNoChars(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Joins the list with commas: [a, b] gives "a,b", or ",a,b," when wrap is true (the form
     * used for id lists that are searched with ",id,"). A null or empty list gives "".
     */
    public static String addComma(List<String> list, boolean wrap) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        String joined = ListUtils.stringListAppend(list, ",");
        return wrap ? "," + joined + "," : joined;
    }

    /**
     * 金额格式化，two decimals rounded half up: 12.5 gives "12.50".
     */
    public static String moneyFormat(double money) {
        return moneyFormat(money, false);
    }

    /**
     * 金额格式化，two decimals rounded half up, with thousands separators when grouping is true:
     * 12345.6 gives "12,345.60".
     */
    public static String moneyFormat(double money, boolean grouping) {
        DecimalFormat format = new DecimalFormat(grouping ? "#,##0.00" : "0.00",
                DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }

    /**
     * Splits the string at the separator into a modifiable list, leaving out empty parts:
     * "a.jpg,b.jpg" and "," give [a.jpg, b.jpg]; null or "" gives an empty list.
     */
    public static List<String> split(String str, String separator) {
        return ListUtils.stringSplit2List(str, separator);
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
