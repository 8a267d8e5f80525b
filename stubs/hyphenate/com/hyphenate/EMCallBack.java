// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMCallBack (io.hyphenate:hyphenate-chat),
// which cannot run on the JVM. Same public shape; see stubs/hyphenate/com/hyphenate/chat/EMClient.
package com.hyphenate;

/**
 * Result of an asynchronous chat call (login, logout, sending a message).
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
