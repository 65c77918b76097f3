/*
 * A process-wide singleton that plays one audio file at a time with MediaPlayer and does all
 * message-driven player work on its own HandlerThread. Calls post message codes to that thread:
 * 101 plays the pending path, 102 stops, 103 releases, and 104 stops and notifies. When a clip
 * completes, the stored callback gets the stored request id on the main thread. Each play call
 * overwrites the request fields, so only the latest id, path and callback are kept.
 */
package cn.telvobex.feep.robot.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class AudioPlayer {

    public interface PlayCallback {
        void onPlayEvent(int messageId);
    }

    private static AudioPlayer instance;

    private HandlerThread playThread;
    private Handler playHandler;
    /**
     * This handler is bound to the main looper, so callbacks reach the UI thread whatever thread
     * ends playback.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlayCallback callback;
    private int requestId;
    private boolean paused = false;
    private String pendingPath;
    private MediaPlayer mediaPlayer;

    private AudioPlayer() {
        initThread();
        initHandler();
    }

    private void initThread() {
        if (playThread == null) {
            playThread = new HandlerThread("playHandlerThread");
            playThread.start();
        }
    }

    private void initHandler() {
        if (playHandler == null) {
            // The handler runs on the play thread's looper, so every operation sent through these
            // message codes runs one at a time on that single thread.
            playHandler = new Handler(playThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 101:
                            playPending();
                            break;
                        case 102:
                            stopPlayback();
                            break;
                        case 103:
                            releasePlayer();
                            break;
                        case 104:
                            stopAndNotify();
                            break;
                    }
                }
            };
        }
    }

    private void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void play(int id, String path, PlayCallback callback) {
        this.requestId = id;
        pendingPath = path;
        this.callback = callback;
        // A zero delay still puts the message in the queue, so play returns at once and playback
        // starts on the play thread.
        playHandler.sendEmptyMessageDelayed(101, 0);
    }

    private void playPending() {
        // The player is created on first use, and again after a release has set it to null.
        initPlayer();
        startPlayback(pendingPath);
    }

    /**
     * Resets the player and prepares the new source asynchronously; playback starts in the
     * prepared listener. Any exception, such as a bad path, is only logged, and nothing plays.
     */
    public void startPlayback(String path) {
        try {
            paused = false;
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(false);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(mp -> {
                // The null check covers a release that ran while preparation was still pending.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            });
            // On completion a stop is queued to the play thread and the callback is posted to the
            // main thread with the current request id.
            mediaPlayer.setOnCompletionListener(mp -> {
                onPlaybackFinished();
                notifyCallback();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onPlaybackFinished();
                // Returning false tells MediaPlayer the error was not handled. This listener
                // itself only queues a stop and posts no callback.
                return false;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPlaybackFinished() {
        playHandler.sendEmptyMessage(102);
    }

    private void stopPlayback() {
        if (mediaPlayer != null) {
            // The listeners are removed before stopping, so a prepare that finishes late cannot
            // restart playback or fire completion.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // ignore
            }
        }
    }

    private void stopAndNotify() {
        stopPlayback();
        notifyCallback();
    }

    private void notifyCallback() {
        // requestId and callback are read when the posted runnable runs, not when it was posted,
        // so a newer play call can change what gets reported.
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onPlayEvent(requestId);
            }
        });
    }

    public void releaseAsync() {
        playHandler.sendEmptyMessage(103);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                // ignore
            }
        }
        // Clearing the player, the callback and every pending main-thread post means no callback
        // fires after release, and the next play builds a new player.
        mediaPlayer = null;
        callback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    // 返回音频文件播放进度，如果不能返回就返回0
    public int getCurrentPosition() {
        // The field is read once into a local so all the checks below use the same reference.
        MediaPlayer player = mediaPlayer;
        int position = 0;
        try {
            if (player != null && player.isPlaying()) {
                position = player.getCurrentPosition();
            }
        } catch (IllegalStateException e) {
            // ignore
        }
        return position;
    }

    public int getDuration() {
        MediaPlayer player = mediaPlayer;
        // Defaults to 1 instead of 0 so a position/duration ratio stays defined; when nothing is
        // playing it is 0/1 = 0.
        int duration = 1;
        try {
            if (player != null && player.isPlaying() && player.getDuration() > 0) {
                duration = player.getDuration();
            }
        } catch (IllegalStateException e) {
            // ignore
        }
        return duration;
    }

    /**
     * Pauses when the clip is playing and not paused; otherwise it starts, which also resumes a
     * paused clip. Returns the paused flag that results, or the unchanged flag when there is no
     * player.
     */
    public boolean togglePause() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return paused;
        } else {
            try {
                if (player.isPlaying() && !paused) {
                    player.pause();
                    paused = true;
                } else {
                    player.start();
                    paused = false;
                }
            } catch (IllegalStateException e) {
                // ignore
            }
            return paused;
        }
    }
}
