// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.GestureView: the layer over a
// playing video that, in the library, shows volume, brightness and seek feedback while the user
// slides. This stand-in has no volume, brightness or position to slide, so the layer stays empty;
// like the library's, it is there only during playback.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends ControlComponentView {

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYING ? VISIBLE : GONE);
    }
}
