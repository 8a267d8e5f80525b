// Stand-in for DKPlayer's com.dueeeke.videoplayer.player.VideoViewManager: keeps players by tag so
// another screen can release them.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {

    private static VideoViewManager sInstance;

    private final Map<String, VideoView<?>> mVideoViews = new HashMap<>();

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    /** A different player kept under the same tag is released and replaced. */
    public void add(VideoView<?> videoView, String tag) {
        VideoView<?> old = mVideoViews.put(tag, videoView);
        if (old != null && old != videoView) {
            old.release();
        }
    }

    /** Releases the player kept under the tag, if any, and forgets it. */
    public void releaseByTag(String tag) {
        VideoView<?> videoView = mVideoViews.remove(tag);
        if (videoView != null) {
            videoView.release();
        }
    }
}
