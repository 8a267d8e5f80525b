// Stand-in for DKPlayer's com.dueeeke.videoplayer.controller.IControlComponent: a part of the
// controller (cover, bars, error view, ...) that follows the player's state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {

    /** Called when the component is added to a controller. */
    void attach(BaseVideoController controller);

    /** The view the controller lays over the player (unless the component is dissociated). */
    View getView();

    /** One of VideoView.STATE_*. Components that do not depend on it keep this default. */
    default void onPlayStateChanged(int playState) {
    }

    /** VideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. Components that do not depend on it keep this default. */
    default void onPlayerStateChanged(int playerState) {
    }
}
