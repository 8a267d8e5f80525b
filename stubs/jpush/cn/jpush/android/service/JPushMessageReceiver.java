/*
 * Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver, the base of the app's push
 * receiver. The push service delivers everything to it as a broadcast; here, whatever plays the
 * push service (a test, a tool) builds that intent, sends it or calls onReceive, and onReceive
 * hands it to the matching method.
 *
 * The intent:
 *   action  ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE"
 *   extra   EXTRA_MESSAGE_TYPE = "cn.jpush.android.MESSAGE_TYPE" (String), one of:
 *     TYPE_MESSAGE               "message"                -> onMessage(CustomMessage)
 *                                                             extra = EXTRA_EXTRA
 *     TYPE_NOTIFICATION_ARRIVED  "notification_arrived"   -> onNotifyMessageArrived(NotificationMessage)
 *     TYPE_NOTIFICATION_OPENED   "notification_opened"    -> onNotifyMessageOpened(NotificationMessage)
 *     TYPE_NOTIFICATION_DISMISS  "notification_dismiss"   -> onNotifyMessageDismiss(NotificationMessage)
 *                                                             notificationExtras = EXTRA_EXTRA
 *     TYPE_NOTIFICATION_ACTION   "notification_action"    -> onMultiActionClicked(the intent itself),
 *                                                             button extra "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA"
 *     TYPE_REGISTER              "register"               -> onRegister(EXTRA_REGISTRATION_ID)
 *     TYPE_CONNECTION            "connection"             -> onConnected(EXTRA_CONNECTED)
 *     TYPE_COMMAND_RESULT        "command_result"         -> onCommandResult(CmdMessage)
 *                                                             cmd = EXTRA_CMD, errorCode = EXTRA_ERROR_CODE, msg = EXTRA_MSG
 *     TYPE_NOTIFICATION_SETTINGS "notification_settings"  -> onNotificationSettingsCheck(
 *                                                             EXTRA_NOTIFICATION_SETTINGS_ON, EXTRA_NOTIFICATION_SETTINGS_SOURCE)
 *   extras:
 *     EXTRA_EXTRA                       "cn.jpush.android.EXTRA"                       String (JSON text)
 *     EXTRA_REGISTRATION_ID             "cn.jpush.android.REGISTRATION_ID"             String
 *     EXTRA_CONNECTED                   "cn.jpush.android.CONNECTION_CHANGE"           boolean
 *     EXTRA_CMD                         "cn.jpush.android.CMD"                         int
 *     EXTRA_ERROR_CODE                  "cn.jpush.android.ERROR_CODE"                  int
 *     EXTRA_MSG                         "cn.jpush.android.MSG"                         String
 *     EXTRA_NOTIFICATION_SETTINGS_ON    "cn.jpush.android.NOTIFICATION_SETTINGS_ON"    boolean
 *     EXTRA_NOTIFICATION_SETTINGS_SOURCE "cn.jpush.android.NOTIFICATION_SETTINGS_SOURCE" int
 * While pushes are stopped (JPushInterface.isPushStopped), pushed messages and arriving
 * notifications are not delivered.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushMessageReceiver";

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE_TYPE = "cn.jpush.android.MESSAGE_TYPE";

    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String TYPE_NOTIFICATION_OPENED = "notification_opened";
    public static final String TYPE_NOTIFICATION_DISMISS = "notification_dismiss";
    public static final String TYPE_NOTIFICATION_ACTION = "notification_action";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_CONNECTION = "connection";
    public static final String TYPE_COMMAND_RESULT = "command_result";
    public static final String TYPE_NOTIFICATION_SETTINGS = "notification_settings";

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_MSG = "cn.jpush.android.MSG";
    public static final String EXTRA_NOTIFICATION_SETTINGS_ON = "cn.jpush.android.NOTIFICATION_SETTINGS_ON";
    public static final String EXTRA_NOTIFICATION_SETTINGS_SOURCE = "cn.jpush.android.NOTIFICATION_SETTINGS_SOURCE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        if (type == null) {
            Log.w(TAG, "no message type in " + intent);
            return;
        }
        switch (type) {
            case TYPE_MESSAGE:
                if (!JPushInterface.isPushStopped(context)) {
                    CustomMessage message = new CustomMessage();
                    message.extra = intent.getStringExtra(EXTRA_EXTRA);
                    onMessage(context, message);
                }
                break;
            case TYPE_NOTIFICATION_ARRIVED:
                if (!JPushInterface.isPushStopped(context)) {
                    onNotifyMessageArrived(context, notificationMessage(intent));
                }
                break;
            case TYPE_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notificationMessage(intent));
                break;
            case TYPE_NOTIFICATION_DISMISS:
                onNotifyMessageDismiss(context, notificationMessage(intent));
                break;
            case TYPE_NOTIFICATION_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case TYPE_REGISTER:
                onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
                break;
            case TYPE_CONNECTION:
                onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTED, false));
                break;
            case TYPE_COMMAND_RESULT:
                CmdMessage cmdMessage = new CmdMessage();
                cmdMessage.cmd = intent.getIntExtra(EXTRA_CMD, 0);
                cmdMessage.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
                cmdMessage.msg = intent.getStringExtra(EXTRA_MSG);
                onCommandResult(context, cmdMessage);
                break;
            case TYPE_NOTIFICATION_SETTINGS:
                onNotificationSettingsCheck(context,
                        intent.getBooleanExtra(EXTRA_NOTIFICATION_SETTINGS_ON, false),
                        intent.getIntExtra(EXTRA_NOTIFICATION_SETTINGS_SOURCE, 0));
                break;
            default:
                Log.w(TAG, "unknown message type " + type);
                break;
        }
    }

    private static NotificationMessage notificationMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    // The default handling of every event is to log it; subclasses override what they handle.

    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d(TAG, "onMessage " + customMessage);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageArrived " + message);
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageOpened " + message);
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageDismiss " + message);
    }

    public void onMultiActionClicked(Context context, Intent intent) {
        Log.d(TAG, "onMultiActionClicked " + intent);
    }

    public void onRegister(Context context, String registrationId) {
        Log.d(TAG, "onRegister " + registrationId);
    }

    public void onConnected(Context context, boolean isConnected) {
        Log.d(TAG, "onConnected " + isConnected);
    }

    public void onCommandResult(Context context, CmdMessage message) {
        Log.d(TAG, "onCommandResult " + message);
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        Log.d(TAG, "onNotificationSettingsCheck isOn:" + isOn + ", source:" + source);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onTagOperatorResult " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onCheckTagOperatorResult " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onAliasOperatorResult " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onMobileNumberOperatorResult " + jPushMessage);
    }
}
