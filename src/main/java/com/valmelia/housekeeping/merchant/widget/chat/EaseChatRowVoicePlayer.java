package com.valmelia.housekeeping.merchant.widget.chat;

import android.content.Context;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.IOException;

/**
 * The one player of voice messages: plays a voice message's local file, one at a time.
 */
public class EaseChatRowVoicePlayer {

    private static EaseChatRowVoicePlayer instance;

    private final Context baseContext;
    private final MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    /**
     * Message id of the voice played last; kept after stop(), cleared when it played to its end.
     */
    private String playingId;

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer(context);
        }
        return instance;
    }

    private EaseChatRowVoicePlayer(Context context) {
        baseContext = context.getApplicationContext();
        mediaPlayer = new MediaPlayer();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * Plays msg's voice file, stopping the voice being played. listener is called when this voice
     * ends, by itself or through stop().
     */
    public void play(final EMMessage msg, final MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer.isPlaying()) {
            stop();
        }
        playingId = msg.getMsgId();
        onCompletionListener = listener;
        EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) msg.getBody();
        try {
            mediaPlayer.setDataSource(baseContext, voiceBody.getLocalUri());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                    playingId = null;
                }
            });
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            // an unreadable file: nothing plays, the row goes back to its still icon
            e.printStackTrace();
            stop();
        }
    }

    /**
     * Stops the voice being played and tells its listener.
     */
    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        MediaPlayer.OnCompletionListener listener = onCompletionListener;
        onCompletionListener = null;
        if (listener != null) {
            listener.onCompletion(mediaPlayer);
        }
    }
}
