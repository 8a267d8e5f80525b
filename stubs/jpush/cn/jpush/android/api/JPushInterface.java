/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (the Jiguang push SDK). There is no
 * push server here: init registers the install with a registration id made once (random) and
 * kept in the app's SharedPreferences, and the push on/off state is kept there too. Pushes reach
 * the app by calling its JPushMessageReceiver (see that class).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPush";
    private static final String PREFS_NAME = "cn.jpush.android.prefs";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_PUSH_STOPPED = "push_stopped";

    private static volatile boolean debugMode;

    /**
     * Debug mode logs what the SDK does (registration, push state).
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Registers this install: the first time, a registration id is made and kept; later calls
     * keep the same id.
     */
    public static synchronized void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        if (debugMode) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /**
     * The registration id of this install, or "" while init has not registered it yet.
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Turns pushes back on.
     */
    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_STOPPED, false).apply();
        if (debugMode) {
            Log.d(TAG, "push resumed");
        }
    }

    /**
     * Whether pushes are off; while they are, pushed messages and notifications are not delivered.
     */
    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_PUSH_STOPPED, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
