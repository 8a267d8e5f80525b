package com.valmelia.housekeeping.merchant.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * Dark status-bar icons (for a light status bar) when dark is true, light icons otherwise.
     * Android before 6.0 has only light icons.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
