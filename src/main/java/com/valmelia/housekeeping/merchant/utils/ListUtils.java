package com.valmelia.housekeeping.merchant.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * List helpers for the comma-separated image lists the server stores.
 */
public class ListUtils {

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Joins the strings with the separator: [a, b, c] and "," give "a,b,c".
     */
    public static String stringListAppend(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /**
     * Splits the string at the separator into a modifiable list, leaving out empty parts: "a,,b,"
     * gives [a, b]; null or "" gives an empty list.
     */
    public static List<String> stringSplit2List(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String item : str.split(Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }
}
