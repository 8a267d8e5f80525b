package com.valmelia.housekeeping.merchant.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (BaseActivity adds itself on create and removes itself on
 * destroy), so all of them can be closed at once, e.g. on logout.
 */
public class ActivityController {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已打开的页面。An activity started just before this call is not created yet, so it
     * survives (logout starts the login screen, then calls this).
     */
    public static void finishAll() {
        // A copy is walked because finishing activities remove themselves from the list later.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
