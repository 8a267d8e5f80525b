/*
 * Plays a chat video message full screen from a local file path. goIntent is the entry point: it
 * uses the message's local file when present, and otherwise runs a download on an AsyncTask and
 * checks for the file again afterwards. In either success case, play starts this activity with the
 * path as an extra. getIntentData reads that path and closes the screen when it is empty; initView
 * wires the back button, the player controller and the spinner, and initData starts playback. The
 * player is released in onDestroy.
 */
package com.valmelia.housekeeping.merchant.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.UriUtils;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.ChatVideoPlayerActivityBinding;

/**
 * 聊天视频播放：plays a chat video message's file full screen; the spinner shows while the video
 * prepares.
 */
public class ChatVideoPlayerActivity extends BaseActivity<ChatVideoPlayerActivityBinding, BasePresenter> {

    /**
     * Intent key written by play and read by getIntentData.
     */
    private static final String EXTRA_VIDEO_PATH = "extra_video_path";

    /**
     * Set in getIntentData and handed to the player in initView.
     */
    private String videoPath;

    /**
     * Plays the message's video file. A video not on the phone yet (a received one) is downloaded
     * first, off the main thread, as voice messages are; the player opens once the file is there.
     */
    public static void goIntent(Context context, EMMessage message) {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        // A video already stored locally skips the download and opens at once.
        if (UriUtils.isFileExistByUri(context, body.getLocalUri())) {
            play(context, UriUtils.getFilePath(context, body.getLocalUri()));
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after the download call returns; the file is checked
                // again, and if it is still missing the user gets a download failure toast instead
                // of the player.
                if (UriUtils.isFileExistByUri(context, body.getLocalUri())) {
                    play(context, UriUtils.getFilePath(context, body.getLocalUri()));
                } else {
                    Toast.makeText(context, "视频下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private static void play(Context context, String videoPath) {
        Intent intent = new Intent(context, ChatVideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        if (TextUtils.isEmpty(videoPath)) {
            showToast("视频文件不存在");
            finish();
            // Returning false after finish reports the refusal to the base flow; a non-empty path
            // defers to the base check.
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.backIcon.setOnClickListener(v -> finish());

        StandardVideoController controller = new StandardVideoController(this);
        // The four components give the controller its completion and error screens, its playback
        // controls and its gesture handling.
        controller.addControlComponent(new CompleteView(this), new ErrorView(this), new VodControlView(this), new GestureView(this));
        binding.videoView.setVideoController(controller);
        binding.videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // The spinner is shown only while the player is in STATE_PREPARING and hidden in
                // every other state, errors included.
                binding.progressBar.setVisibility(playState == VideoView.STATE_PREPARING ? View.VISIBLE : View.GONE);
            }
        });
        binding.videoView.setUrl(videoPath);
    }

    @Override
    protected void initData() {
        binding.videoView.start();
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first.
        if (binding != null && binding.videoView.isFullScreen()) {
            binding.videoView.stopFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // binding is null when getIntentData refused the screen.
        if (binding != null) {
            binding.videoView.release();
        }
        super.onDestroy();
    }
}
