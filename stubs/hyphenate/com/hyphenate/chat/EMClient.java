// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMClient (io.hyphenate:hyphenate-chat).
// The served SDK cannot run on the JVM (native code, bytecode the JVM refuses, and its chat
// server), so this stand-in keeps the chat in memory: login succeeds for any non-empty user name
// and password, and the messages sent are kept per conversation by EMChatManager.
package com.hyphenate.chat;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.EasyUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the chat SDK. Callbacks are made on the calling thread, before the call returns;
 * the app's callers post their view work to the UI thread themselves.
 */
public class EMClient {

    // The SDK's error codes for the login failures below.
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;
    private static final int USER_ALREADY_LOGIN = 200;

    private static EMClient instance;

    private Context context;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private volatile String currentUser;
    private volatile boolean connected;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Remembers the application context (for files and content URIs) and starts following the
     * app's activities for EasyUtils.isSingleActivity. The app sets no option.
     */
    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        EasyUtils.watchActivities((Application) this.context);
    }

    /**
     * The context given to init.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Logs in for any non-empty user name and password: the user becomes the current user, the
     * client is connected, the connection listeners hear onConnected, then the callback
     * onSuccess. An empty name or password fails with onError, and so does a login while a user
     * is still logged in (code 200, as the SDK).
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(INVALID_USER_NAME, "the user name is empty");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(INVALID_PASSWORD, "the password is empty");
            return;
        }
        if (currentUser != null) {
            callback.onError(USER_ALREADY_LOGIN, "the user is already logged in");
            return;
        }
        currentUser = userName;
        connected = true;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /**
     * Logs the current user out: no current user, not connected. The user's conversations stay
     * stored for the next login, as in the SDK's local database. There is no push token to
     * unbind here, so unbindToken changes nothing.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The user name of the logged-in user, or null when nobody is logged in.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * The stand-in's path for the chat server ending this login (tests use it; the app does not):
     * the user is logged out and the connection listeners hear onDisconnected with the error, e.g.
     * EMError.USER_LOGIN_ANOTHER_DEVICE when the account logs in on another device.
     */
    public void disconnectByServer(int error) {
        logout(false);
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }
}
