// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.EasyUtils (io.hyphenate:hyphenate-chat),
// which cannot run on the JVM.
package com.hyphenate.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK asks the system for the app's task; this stand-in follows the app's activities itself
 * (from EMClient.init on), which gives the same answer for this single-task app.
 */
public class EasyUtils {

    /** The app's activities created and not yet destroyed, once watchActivities ran. */
    private static final List<Activity> activities = new ArrayList<>();
    private static boolean watching;

    /**
     * Starts following the app's activities. Called by EMClient.init.
     */
    public static synchronized void watchActivities(Application application) {
        if (watching) {
            return;
        }
        watching = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (EasyUtils.class) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (EasyUtils.class) {
                    activities.remove(activity);
                }
            }
        });
    }

    /**
     * True if the app has exactly one activity open (finishing ones not counted), e.g. a chat
     * opened straight from a notification.
     */
    public static synchronized boolean isSingleActivity(Context context) {
        int open = 0;
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                open++;
            }
        }
        return open == 1;
    }
}
