// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMChatManager
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM. There is no chat server: messages
// sent are kept in memory in their conversation, and messages from peers arrive only through
// deliverIncomingMessage (the stand-in's delivery path, used by tests).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.util.UriUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations and messages of the logged-in user. Each user who logs in has their own
 * conversations, kept for the life of the process in the app's data (the SDK's per-user local
 * database in the app's files dir: an app with fresh data starts with none). Calls
 * report on the calling thread before they return.
 */
public class EMChatManager {

    // The SDK's error codes for the failures below.
    private static final int USER_NOT_LOGIN = 201;
    private static final int FILE_NOT_FOUND = 401;

    private final EMClient client;
    /** Per app files dir and user name: that user's conversations by peer user name. */
    private final Map<String, Map<String, EMConversation>> userConversations = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Sends a message to its receiver (getTo): it is stored as the newest message of the
     * conversation with the receiver (created if needed), its file is uploaded, and it ends
     * SUCCESS with onSuccess on its status callback. It ends FAIL with onError when nobody is
     * logged in or its file does not exist. A resent message stays where it was in the
     * conversation. Sending is not receiving: the message listeners hear nothing.
     */
    public void sendMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true);
        if (conversation == null) {
            fail(message, USER_NOT_LOGIN, "the user is not logged in");
            return;
        }
        conversation.insertMessage(message);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getBody() instanceof EMFileMessageBody
                && !((EMFileMessageBody) message.getBody()).upload(client.getContext())) {
            fail(message, FILE_NOT_FOUND, "the message's file does not exist");
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.getMessageStatusCallback() != null) {
            message.getMessageStatusCallback().onSuccess();
        }
    }

    private void fail(EMMessage message, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        if (message.getMessageStatusCallback() != null) {
            message.getMessageStatusCallback().onError(code, error);
        }
    }

    /**
     * The stand-in's delivery path: plays the chat server handing the logged-in user a message
     * from a peer. Used by tests; nothing in the app calls it. The message is made with
     * EMMessage.createReceiveMessage, setFrom(peer) and addBody (a file body's local file stands
     * for the file the peer uploaded). It is stored, unread, as the newest message of the
     * conversation with the sender, and every message listener hears onMessageReceived with it.
     *
     * @throws IllegalStateException if nobody is logged in to receive it
     */
    public void deliverIncomingMessage(EMMessage message) {
        if (client.getCurrentUser() == null) {
            throw new IllegalStateException("nobody is logged in to receive the message");
        }
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).upload(client.getContext());
        }
        message.setTo(client.getCurrentUser());
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(true);
        getConversation(message.getFrom(), EMConversation.EMConversationType.Chat, true).insertMessage(message);
        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }

    /**
     * The conversation with username, or null if there is none yet (or nobody is logged in).
     */
    public EMConversation getConversation(String username) {
        return getConversation(username, EMConversation.EMConversationType.Chat, false);
    }

    /**
     * The conversation with username; with createIfNotExists an empty one is made if there is
     * none. Null when nobody is logged in.
     */
    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        Map<String, EMConversation> conversations = conversations();
        if (conversations == null) {
            return null;
        }
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(username, type);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /**
     * A copy of the logged-in user's conversations by peer user name (empty when nobody is
     * logged in).
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> conversations = conversations();
        return conversations == null ? new HashMap<>() : new HashMap<>(conversations);
    }

    /**
     * Loads the logged-in user's conversations as from the SDK's database: each holds only its
     * newest message in memory, older ones come with EMConversation.loadMoreMsgFromDB.
     */
    public synchronized void loadAllConversations() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.loadLatestMessage();
        }
    }

    /**
     * Unread received messages over all the logged-in user's conversations.
     */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Marks a received voice message as played.
     */
    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /**
     * Makes a file message's file local. The stand-in's server keeps an uploaded file where it
     * was (its remote URL is the local file), so there is nothing to fetch: the message's status
     * callback hears onSuccess if the file exists, onError if it is gone.
     */
    public void downloadAttachment(EMMessage message) {
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback == null) {
            return;
        }
        if (UriUtils.isFileExistByUri(client.getContext(), body.getLocalUri())) {
            callback.onSuccess();
        } else {
            callback.onError(FILE_NOT_FOUND, "the message's file does not exist");
        }
    }

    /**
     * The logged-in user's conversations (made at their first login), or null when nobody is
     * logged in.
     */
    private Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        String database = client.getContext().getFilesDir() + "/" + user;
        Map<String, EMConversation> conversations = userConversations.get(database);
        if (conversations == null) {
            conversations = new HashMap<>();
            userConversations.put(database, conversations);
        }
        return conversations;
    }
}
