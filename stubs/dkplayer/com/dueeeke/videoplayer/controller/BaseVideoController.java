// Stand-in for DKPlayer's com.dueeeke.videoplayer.controller.BaseVideoController: the layer over a
// VideoView that holds the control components, passes the player's state on to them, and turns
// fullscreen on and off (rotating the activity), also when the screen turns if orientation is enabled.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    protected VideoView<?> mPlayer;
    /** component -> isDissociate */
    private final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private boolean mEnableOrientation;
    private int mPlayState = VideoView.STATE_IDLE;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView<?> player) {
        mPlayer = player;
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * A dissociated component keeps its own place in the layout (e.g. a cover in a list row) and is
     * only told of state changes; it is dropped when the player goes back to idle.
     */
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        mControlComponents.put(component, isDissociate);
        component.attach(this);
        if (!isDissociate) {
            // components added later lie beneath the earlier ones
            addView(component.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Enter fullscreen when the screen turns to landscape during playback, leave it in portrait. */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    /** Called by VideoView on every play state change. */
    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_IDLE) {
            Iterator<Map.Entry<IControlComponent, Boolean>> it = mControlComponents.entrySet().iterator();
            while (it.hasNext()) {
                if (it.next().getValue()) {
                    it.remove();
                }
            }
        }
    }

    /** Called by VideoView when fullscreen starts or stops. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** For components: start the player. */
    public void start() {
        mPlayer.start();
    }

    /** For components: landscape + fullscreen, or portrait + normal. */
    public void toggleFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (mPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayer.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayer.startFullScreen();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!mEnableOrientation || mPlayState != VideoView.STATE_PLAYING) return;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPlayer.startFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mPlayer.stopFullScreen();
        }
    }

    private static Activity scanForActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
