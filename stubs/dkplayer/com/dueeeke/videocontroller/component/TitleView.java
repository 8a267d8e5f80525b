// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.TitleView: the top bar shown in
// fullscreen, whose back button leaves fullscreen.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends ControlComponentView {

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addLabel("返回", Gravity.TOP | Gravity.START).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.toggleFullScreen();
            }
        });
        setVisibility(GONE);
    }

    /**
     * In this stub the bar is shown for the whole of fullscreen; DKPlayer's TitleView also hides
     * and shows with the controller.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }
}
