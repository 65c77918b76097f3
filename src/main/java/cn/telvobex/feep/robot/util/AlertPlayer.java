/*
 * Plays a short 100 ms vibration together with a notification sound whose volume follows the
 * current system stream volume.
 */
package cn.telvobex.feep.robot.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.renvetia.parksonline.R;

public class AlertPlayer {
    private SoundPool soundPool;
    private AudioManager audioManager;
    private Vibrator vibrator;
    private int soundId;

    public AlertPlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // SoundPool takes the maximum number of streams, the stream type and the quality. Loading
        // is asynchronous, and the returned id is what play and unload use.
        soundPool = new SoundPool(10, 1, 5);
        soundId = soundPool.load(context, R.raw.robot_news, 1);
    }

    public void playAlert() {
        vibrate();
        playSound();
    }

    private void playSound() {
        float volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        float volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        // The volume is the ratio of current to maximum system volume and is used for both
        // channels; for example, 5 of 7 gives about 0.71.
        float volume = volumeCurrent / volumeMax;
        soundPool.play(soundId, volume, volume, 1, 0, 1f);
    }

    private void vibrate() {
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
    }

    /**
     * After release both fields are null, and this instance is finished.
     */
    public void release() {
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (soundPool != null) {
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
    }

}
