package com.valmelia.housekeeping.merchant.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast for places without a screen's own showToast (dialogs, map callbacks).
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
