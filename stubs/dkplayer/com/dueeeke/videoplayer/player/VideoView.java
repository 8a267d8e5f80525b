// Stand-in for DKPlayer's com.dueeeke.videoplayer.player.VideoView: a player view that decodes no
// video. It keeps its url, play state and fullscreen flag, and tells its controller and its state
// listener of every change: idle -> preparing -> playing on start(), playing <-> paused on pause()
// and resume(), idle on release().
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

/**
 * P is the decoder type in the library. Nothing is decoded here, so P is not used; it is kept
 * because callers write {@code new VideoView<>(context)}.
 */
public class VideoView<P> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private String mUrl;
    private BaseVideoController mVideoController;
    private int mCurrentPlayState = STATE_IDLE;
    private boolean mIsFullScreen;
    private final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** The controller is laid over the whole view; a previous controller is taken off. */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        controller.setMediaPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts from the idle state only. Without a url the player goes to the error state;
     * otherwise it prepares and, having nothing to decode, plays at once.
     */
    public void start() {
        if (mCurrentPlayState != STATE_IDLE) return;
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PLAYING);
    }

    /** Pauses a playing video; any other state stays. */
    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    /** Plays on a paused video; any other state stays. */
    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    /** Back to idle; the url is kept. The fullscreen flag is left as it is. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) return;
        setPlayState(STATE_IDLE);
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void startFullScreen() {
        if (mIsFullScreen) return;
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!mIsFullScreen) return;
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /** Replaces any listener set before. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.clear();
        mOnStateChangeListeners.add(listener);
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : mOnStateChangeListeners) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : mOnStateChangeListeners) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    public interface OnStateChangeListener {
        /** PLAYER_NORMAL or PLAYER_FULL_SCREEN */
        void onPlayerStateChanged(int playerState);

        /** one of the STATE_* values */
        void onPlayStateChanged(int playState);
    }

    /** Ignores both callbacks; subclasses override the one they need. */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
