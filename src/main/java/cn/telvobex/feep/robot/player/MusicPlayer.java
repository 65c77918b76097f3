package cn.telvobex.feep.robot.player;

import android.os.Handler;
import android.os.Looper;

import cn.telvobex.feep.robot.model.MediaItem;
import cn.telvobex.feep.robot.util.AudioPlayer;

import java.util.List;

public class MusicPlayer implements AudioPlayer.PlayCallback {

    public interface PlayerCallback {

        void onProgress(int progress);

        void onSongChanged(MediaItem item);

        void onPlayStopped();
    }

    private final List<MediaItem> items;
    private final PlayerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private boolean paused;
    private boolean playing;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!paused) {
                AudioPlayer player = AudioPlayer.getInstance();
                callback.onProgress(player.getCurrentPosition() * 100 / player.getDuration());
            }
            handler.postDelayed(this, 500);
        }
    };

    public MusicPlayer(List<MediaItem> items, PlayerCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void start() {
        play(0);
    }

    public void seekTo(int position) {
        if (position >= 0 && position < items.size()) {
            play(position);
        }
    }

    public void playNext() {
        play((index + 1) % items.size());
    }

    public void playPrevious() {
        play((index - 1 + items.size()) % items.size());
    }

    private void play(int position) {
        index = position;
        paused = false;
        playing = true;
        MediaItem item = items.get(position);
        AudioPlayer.getInstance().play(position, item.url, this);
        callback.onSongChanged(item);
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    public void onPlayEvent(int messageId) {
        if (!playing || messageId != index) {
            return;
        }
        if (index < items.size() - 1) {
            play(index + 1);
        } else {
            playing = false;
            handler.removeCallbacks(ticker);
            callback.onPlayStopped();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getCurrentIndex() {
        return index + 1;
    }

    public int getCount() {
        return items.size();
    }

    public boolean isNoteExpanded() {
        return false;
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(ticker);
        AudioPlayer.getInstance().releaseAsync();
    }
}
