/*
 * Keeps at most one MediaPlayer in a static field: each play request releases the previous player
 * and builds a new one that starts itself once asynchronous preparation ends, and release frees
 * and clears it.
 */
package com.mivolio.lbz.common.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.mivolio.lbz.utils.L;

/**
 * 全局唯一的语音播放器
 */
public class MediaManager {

    private static MediaPlayer sPlayer;

    /**
     * 播放网址或本地路径的音频，会先停掉正在播放的；放完或出错时回调 listener
     */
    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        sPlayer = new MediaPlayer();
        sPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        sPlayer.setOnCompletionListener(listener);
        sPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            sPlayer.setDataSource(path);
            sPlayer.prepareAsync();
        } catch (Exception e) {
            L.e(e.toString());
            // The reference is kept before release nulls the field, so a failed setup still
            // reports completion, passing that already released player.
            MediaPlayer player = sPlayer;
            release();
            if (listener != null) {
                listener.onCompletion(player);
            }
        }
    }

    public static boolean isPlaying() {
        // False when no player exists or while it is still preparing.
        return sPlayer != null && sPlayer.isPlaying();
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
