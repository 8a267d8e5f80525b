/*
 * Plays the default notification sound for a new chat message, skipping any call that comes within
 * one second of the last accepted one. Each call fetches the AudioManager and returns early when
 * the ringer is silent. The Ringtone is created once and kept in a static field for later calls.
 * On devices whose manufacturer name contains "samsung", a background thread stops the sound after
 * three seconds.
 */
package com.valmelia.housekeeping.merchant.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

/**
 * 环信聊天工具类
 */
public class EMChatUtils {

    private static AudioManager audioManager;

    private static Ringtone ringtone;

    /**
     * Updated before the silent-mode check, so a call that is skipped because of silent mode still
     * starts a new one-second window.
     */
    private static long lastNotifyTime = 0;

    /**
     * 播放新消息提示音
     *
     * @param context
     */
    public static final void vibrateAndPlayTone(Context context) {
        if (System.currentTimeMillis() - lastNotifyTime < 1000) {
            // received new message within 1 second, skip play ringtone
            return;
        }

        lastNotifyTime = System.currentTimeMillis();

        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }

        if (ringtone == null) {
            Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            ringtone = RingtoneManager.getRingtone(context, notificationUri);
            // If no default notification tone can be obtained, the field stays null and the next
            // call tries again.
            if (ringtone == null) {
                return;
            }
        }

        // A tone that is still playing is left alone rather than restarted.
        if (!ringtone.isPlaying()) {
            String vendor = Build.MANUFACTURER;
            ringtone.play();

            // 三星设备上开一条线程等待3秒，停止当前铃声
            if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                // Sleeps 3 s off the calling thread, then stops the shared ringtone only if it is
                // still playing.
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            if (ringtone.isPlaying()) {
                                ringtone.stop();
                            }

                        } catch (Exception e) {
                        }

                    }
                }.start();
            }
        }
    }

}
