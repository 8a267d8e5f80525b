// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMConnectionListener
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate;

/**
 * Told when the chat connection comes up or goes down. Registered with
 * EMClient.addConnectionListener.
 */
public interface EMConnectionListener {

    void onConnected();

    /**
     * @param errorCode why the connection went down, e.g. EMError.USER_LOGIN_ANOTHER_DEVICE
     */
    void onDisconnected(int errorCode);
}
