// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMMessageListener
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Registered with EMChatManager.addMessageListener. In this stand-in only onMessageReceived is
 * ever called (see EMChatManager.deliverIncomingMessage); the others are part of the interface,
 * with defaults that do nothing for listeners that don't need them.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
