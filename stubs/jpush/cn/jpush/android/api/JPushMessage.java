/*
 * Stand-in for JPush's cn.jpush.android.api.JPushMessage: the result of a tag, alias or mobile
 * number operation. The app makes none of those operations, so the push service never sends one;
 * the type is here because the app's receiver overrides the methods that take it.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
