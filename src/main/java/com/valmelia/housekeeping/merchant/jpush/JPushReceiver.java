/*
 * Receives JPush callbacks; most only log, and the app reacts only when a notification arrives. On
 * arrival, the notification's JSON extras are parsed into NoticeMessageExtra and the message type
 * picks an EventBus post. New, cancelled, called-back or accepted orders post an order refresh, a
 * successful shop authentication posts a GetShopInfoEvent, and a worker joining or leaving posts
 * an EventRefreshTech. A new order also plays a ringtone through a MediaPlayer held in a static
 * field, so all receiver instances share one player.
 */
package com.valmelia.housekeeping.merchant.jpush;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelia.housekeeping.merchant.App;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.NoticeMessageExtra;
import com.valmelia.housekeeping.merchant.event.EventName;
import com.valmelia.housekeeping.merchant.event.EventRefreshTech;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "fsw--JPushReceiver";

    /**
     * Shared player, created lazily and guarded by the class lock in playSound.
     */
    private static MediaPlayer mPlayer;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage.extra);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message.notificationExtras);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the action extra from the clicked notification button's intent; a null value is
        // logged and ignored below.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Three extras are recognised and each is only logged; any other value reaches the default
        // log line.
        switch (nActionExtra) {
            case "my_extra1":
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
                break;
            case "my_extra2":
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
                break;
            case "my_extra3":
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
                break;
            default:
                Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
                break;
        }
    }

    @Override
    public void onNotifyMessageArrived(Context arg0, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        Log.e(TAG, "[onNotifyMessageArrived] " + message.notificationExtras);

        // Null or empty extras skip parsing, so such notifications trigger no refresh.
        if (!TextUtils.isEmpty(message.notificationExtras)){
            try{
                Gson gson = new Gson();
                // A parse failure, or a null result or message type reaching the switch, throws
                // into the catch below, so a malformed payload is printed and dropped.
                NoticeMessageExtra messageExtra = gson.fromJson(message.notificationExtras, new TypeToken<NoticeMessageExtra>(){}.getType());

                // Types not listed here match no case and post nothing.
                switch (messageExtra.getMessageType()){
                    case "shop_new_order":
                        Log.e("fsw--","新订单");
                        // The event is the bare constant string, so subscribers must take String
                        // events and match this value.
                        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
                        // Runs after the post, so the refresh is already requested if playback
                        // throws.
                        playSound();
                        break;
                    // These five types only need the order list refreshed, with no sound.
                    case "shop_order_user_cancel":
                    case "shop_order_cancel":
                    case "shop_callback_order":
                    case "user_order_cancel":
                    case "shop_accept_success":
                        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
                        break;
                    case "shop_auth_success":
                        // Posts an event object rather than a string, so it reaches subscribers of
                        // that event type.
                        EventBus.getDefault().post(new GetShopInfoEvent());
                        break;
                    case "shop_work_join":
                    case "shop_work_out":
                        // Joining and leaving are handled alike, each posting a new
                        // EventRefreshTech.
                        EventBus.getDefault().post(new EventRefreshTech());
                        break;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage message) {
        Log.e(TAG, "[onCommandResult] " + message);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, alias and mobile number results are passed to the base receiver unchanged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * Synchronized on the class so callers on any receiver instance cannot both create a player.
     * The player is created lazily, shared across instances and then reused. A ringtone already
     * playing is not restarted, so back-to-back orders give a single sound.
     */
    public void playSound(){

        synchronized (JPushReceiver.class) {
            if (mPlayer == null){
                // Created from the application context, not the callback's context, so the shared
                // player does not depend on any one receive call.
                mPlayer = MediaPlayer.create(App.getApp(),R.raw.new_order_ringtone);
            }
            if (!mPlayer.isPlaying()){
                mPlayer.start();
            }
        }
    }

}
