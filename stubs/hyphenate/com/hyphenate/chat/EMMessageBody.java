// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMMessageBody
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate.chat;

/**
 * The content of a message; EMMessage.getBody is cast to the subclass of its type.
 */
public abstract class EMMessageBody {
}
