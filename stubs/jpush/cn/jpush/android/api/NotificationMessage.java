/*
 * Stand-in for JPush's cn.jpush.android.api.NotificationMessage: a notification pushed to the
 * app, as handed to JPushMessageReceiver.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    /** The notification's extras, a JSON object as text. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
