// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.CompleteView: a message over the
// player, shown only once playback has completed. This stand-in decodes no video, so playback
// never completes and the view stays hidden.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends ControlComponentView {

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addLabel("播放结束", Gravity.CENTER);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
