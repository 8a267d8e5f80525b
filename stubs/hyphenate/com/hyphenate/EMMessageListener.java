// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMMessageListener
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Registered with EMChatManager.addMessageListener. In this stand-in only onMessageReceived is
 * ever called (see EMChatManager.deliverIncomingMessage); the others are part of the interface the
 * app implements.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
