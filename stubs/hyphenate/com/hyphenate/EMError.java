// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMError (io.hyphenate:hyphenate-chat),
// which cannot run on the JVM. Only the codes the app reads; the values are the SDK's.
package com.hyphenate;

public class EMError {

    /** The account logged in on another device, which ended this connection. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    /** The account was removed on the chat server. */
    public static final int USER_REMOVED = 207;
}
