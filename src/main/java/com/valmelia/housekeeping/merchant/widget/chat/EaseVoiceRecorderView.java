package com.valmelia.housekeeping.merchant.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.PathUtil;
import com.valmelia.housekeeping.merchant.databinding.EaseWidgetVoiceRecorderBinding;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * The "hold to talk" overlay of the chat. While the talk button is held it records the microphone
 * into an .amr file in the chat's voice folder, shows the microphone (mic_image, its drawable
 * level following the loudness, 0..13) and a hint; with the finger slid up above the button the
 * cancel icon (iv_icon) and a red hint show instead, and letting go there throws the recording
 * away; letting go on the button hands the file and its length in seconds to the callback.
 */
public class EaseVoiceRecorderView extends RelativeLayout {

    private static final int MAX_LEVEL = 13;
    private static final long LEVEL_INTERVAL = 100;

    private final EaseWidgetVoiceRecorderBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private File mVoiceFile;
    private long mStartTime;
    private boolean mRecording;

    private final Runnable mLevelUpdater = new Runnable() {
        @Override
        public void run() {
            if (mRecording && mRecorder != null) {
                int level = mRecorder.getMaxAmplitude() * MAX_LEVEL / 0x7FFF;
                mBinding.micImage.setImageLevel(Math.min(MAX_LEVEL, level));
                mHandler.postDelayed(this, LEVEL_INTERVAL);
            }
        }
    };

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = EaseWidgetVoiceRecorderBinding.inflate(LayoutInflater.from(context), this, true);
        // shown only while recording
        setVisibility(View.INVISIBLE);
    }

    /**
     * The talk button's touch handling.
     *
     * @param v the talk button
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    if (event.getY() < 0) {
                        showReleaseToCancelHint();
                    } else {
                        showMoveUpToCancelHint();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (!mRecording) {
                    return true;
                }
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int length = stopRecording();
                    if (length > 0) {
                        callback.onVoiceRecordComplete(mVoiceFile.getAbsolutePath(), length);
                    } else {
                        ToastUtils.showToast(getContext(), "录音时间太短");
                    }
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        if (mRecording) {
            discardRecording();
        }
        mVoiceFile = new File(PathUtil.getInstance().getVoicePath(),
                EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setAudioChannels(1);
            mRecorder.setAudioSamplingRate(8000);
            mRecorder.setAudioEncodingBitRate(64);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // no microphone or no permission
            e.printStackTrace();
            releaseRecorder();
            //noinspection ResultOfMethodCallIgnored
            mVoiceFile.delete();
            ToastUtils.showToast(getContext(), "录音失败，请检查录音权限");
            return;
        }
        mRecording = true;
        mStartTime = SystemClock.elapsedRealtime();
        setVisibility(View.VISIBLE);
        showMoveUpToCancelHint();
        mHandler.post(mLevelUpdater);
    }

    /**
     * Ends the recording and keeps the file.
     *
     * @return its length in whole seconds; 0 (file deleted) when it is shorter than a second
     */
    private int stopRecording() {
        mRecording = false;
        mHandler.removeCallbacks(mLevelUpdater);
        setVisibility(View.INVISIBLE);
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was written
            stopped = false;
        }
        releaseRecorder();
        if (!stopped || seconds < 1) {
            //noinspection ResultOfMethodCallIgnored
            mVoiceFile.delete();
            return 0;
        }
        return seconds;
    }

    private void discardRecording() {
        if (!mRecording) {
            return;
        }
        stopRecording();
        //noinspection ResultOfMethodCallIgnored
        mVoiceFile.delete();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void showMoveUpToCancelHint() {
        mBinding.recordingHint.setText("手指上滑，取消发送");
        mBinding.recordingHint.setBackground(null);
        mBinding.micImage.setVisibility(View.VISIBLE);
        mBinding.ivIcon.setVisibility(View.GONE);
    }

    private void showReleaseToCancelHint() {
        mBinding.recordingHint.setText("松开手指，取消发送");
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E0503F"));
        bg.setCornerRadius(DisplayUtils.dp2px(2));
        mBinding.recordingHint.setBackground(bg);
        mBinding.micImage.setVisibility(View.GONE);
        mBinding.ivIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        discardRecording();
    }

    public interface EaseVoiceRecorderCallback {
        /**
         * @param voiceFilePath   the recorded file's path
         * @param voiceTimeLength its length in seconds
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
