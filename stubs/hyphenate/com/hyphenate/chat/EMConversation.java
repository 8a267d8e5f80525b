// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMConversation
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM. The SDK keeps a conversation's
// history in a local database and part of it in memory; here both are one list in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-to-one conversation with a peer, keyed by the peer's user name. It holds the whole
 * stored history (oldest first) and marks how much of it is "in memory": getAllMessages returns
 * that part, loadMoreMsgFromDB pages older messages into it. Messages sent or received while
 * logged in join the memory part; EMChatManager.loadAllConversations (called after login) leaves
 * only the latest message in memory, as the SDK does when it loads conversations from its
 * database.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    /** Index in messages of the oldest message in memory. */
    private int memoryStart;

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    /**
     * The peer's user name.
     */
    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /**
     * The messages in memory, oldest first.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(memoryStart, messages.size()));
    }

    /**
     * Up to pageSize stored messages older than the message startMsgId, oldest first, which are
     * then in memory too. Empty if there are none or the conversation has no such message.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = indexOf(startMsgId);
        if (end < 0) {
            return new ArrayList<>();
        }
        int start = Math.max(0, end - pageSize);
        memoryStart = Math.min(memoryStart, start);
        return new ArrayList<>(messages.subList(start, end));
    }

    /**
     * The newest message, or null if the conversation has none.
     */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * How many received messages are unread.
     */
    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            messages.get(index).setUnread(false);
        }
    }

    /**
     * Stores a new message as the newest; a message already stored (a resend) stays where it is.
     */
    synchronized void insertMessage(EMMessage message) {
        if (indexOf(message.getMsgId()) < 0) {
            messages.add(message);
        }
    }

    /**
     * Only the newest message stays in memory; the rest is paged in again by loadMoreMsgFromDB.
     */
    synchronized void loadLatestMessage() {
        memoryStart = Math.max(0, messages.size() - 1);
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
