// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMMessage (io.hyphenate:hyphenate-chat),
// which cannot run on the JVM. One-to-one messages only, as the app sends.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A chat message: a body of one type, its direction, sending status, ends, time, string
 * attributes and read state.
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, VOICE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    /** Message ids are unique within the process, numeric strings as the SDK's. */
    private static final AtomicLong lastMsgId = new AtomicLong(System.currentTimeMillis() * 1000);

    private final String msgId;
    private final Type type;
    private final Direct direct;
    private final long msgTime;
    private volatile Status status;
    private String from;
    private String to;
    private EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    private volatile boolean unread;
    private volatile boolean listened;
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.msgId = String.valueOf(lastMsgId.incrementAndGet());
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.status = Status.CREATE;
    }

    /**
     * A message from the current user to username; it is not sent until
     * EMChatManager.sendMessage.
     */
    private static EMMessage createSendMessage(Type type, EMMessageBody body, String username) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.body = body;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /**
     * The stand-in's server keeps the image as it is, so sendOriginalImage changes nothing.
     */
    public static EMMessage createImageSendMessage(Uri imgUri, boolean sendOriginalImage, String username) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(imgUri), username);
    }

    /**
     * @param thumbPath  a local image file for the video's thumbnail
     * @param timeLength the video's length in seconds
     */
    public static EMMessage createVideoSendMessage(Uri videoUri, String thumbPath, int timeLength, String username) {
        return createSendMessage(Type.VIDEO, new EMVideoMessageBody(videoUri, thumbPath, timeLength), username);
    }

    /**
     * @param timeLength the recording's length in seconds
     */
    public static EMMessage createVoiceSendMessage(Uri voiceUri, int timeLength, String username) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(voiceUri, timeLength), username);
    }

    /**
     * A message received by the current user. The sender is set with setFrom and the body with
     * addBody; EMChatManager.deliverIncomingMessage then delivers it.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * When the message was created, in milliseconds since the epoch.
     */
    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    void setTo(String to) {
        this.to = to;
    }

    /**
     * The peer: the receiver of a sent message, the sender of a received one.
     */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public void setAttribute(String attribute, String value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    /**
     * @throws HyphenateException if the message has no such attribute
     */
    public String getStringAttribute(String attribute) throws HyphenateException {
        synchronized (attributes) {
            if (!attributes.containsKey(attribute)) {
                throw new HyphenateException("attribute " + attribute + " not found");
            }
            return attributes.get(attribute);
        }
    }

    /**
     * The attribute's value, or defaultValue if the message has no such attribute.
     */
    public String getStringAttribute(String attribute, String defaultValue) {
        synchronized (attributes) {
            return attributes.containsKey(attribute) ? attributes.get(attribute) : defaultValue;
        }
    }

    /**
     * True for a received message not yet read.
     */
    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * True once a received voice message was played (EMChatManager.setVoiceMessageListened).
     */
    public boolean isListened() {
        return listened;
    }

    void setListened(boolean listened) {
        this.listened = listened;
    }

    /**
     * Told how sending this message (or downloading its attachment) ends.
     */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }
}
