/*
 * Stand-in for JPush's cn.jpush.android.api.CustomMessage: a custom (in-app, not shown) message
 * pushed to the app, as handed to JPushMessageReceiver.onMessage.
 */
package cn.jpush.android.api;

public class CustomMessage {

    /** The message's extras, a JSON object as text. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{extra='" + extra + "'}";
    }
}
