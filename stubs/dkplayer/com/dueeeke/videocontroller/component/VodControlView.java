// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.VodControlView: the bottom bar
// shown during playback, with the button that enters and leaves fullscreen.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends ControlComponentView {

    private final TextView mFullScreen;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFullScreen = addLabel("全屏", Gravity.BOTTOM | Gravity.END);
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.toggleFullScreen();
            }
        });
        setVisibility(GONE);
    }

    /**
     * This stub's bar has only the fullscreen toggle; DKPlayer's VodControlView also has play,
     * seek bar and times, and follows the controller's visibility.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYING ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }
}
