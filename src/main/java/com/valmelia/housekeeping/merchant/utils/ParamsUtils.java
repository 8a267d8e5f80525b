package com.valmelia.housekeeping.merchant.utils;

import android.net.Uri;

import java.util.Map;

/**
 * Builds request URLs whose parameters travel in the query string.
 */
public class ParamsUtils {

    /**
     * Appends the params to the URL's query, URL-encoded: ("https://h/p", {id=1, name=a b}) gives
     * "https://h/p?id=1&name=a%20b". A null value is sent as an empty string.
     */
    public static String appParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
