/*
 * Plays one audio attachment in a title-less dialog with a play/pause button, a seek bar, and
 * labels for elapsed and total time. newInstance puts the attachment and path into the arguments,
 * onCreateView reads them back, and bindViews prepares a MediaPlayer from path, or from the
 * attachment's downloadUrl when path is empty. A ProgressHandler on the main thread drives the
 * display: message 1 shows the current position and repeats every second, message 2 stops the
 * repeats, and message 3 stops them and rewinds to zero. The player is released on cancel or when
 * the view is destroyed, after which the handler ignores all messages.
 */
package cn.telvobex.feep.media.attachments;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.lang.ref.WeakReference;

/**
 * 语音播放Dialog
 */
public class AudioPlayerDialog extends DialogFragment {

    private Attachment attachment;
    private String path;

    private MediaPlayer player;
    private TextView titleView;
    private TextView durationView;
    private TextView progressView;
    private SeekBar seekBar;
    private ImageView playButton;

    private ProgressHandler handler;
    /**
     * Mirrors the play button: flipped by every click and cleared when playback completes.
     */
    private boolean playing = false;
    /**
     * True while the user drags the seek bar; the tick handler stops rescheduling itself then.
     */
    private boolean tracking = false;


    /**
     * attachment and path are kept in the arguments, so they are restored when the system
     * recreates the dialog.
     */
    public static AudioPlayerDialog newInstance(Attachment attachment, String path) {
        AudioPlayerDialog dialog = new AudioPlayerDialog();
        Bundle args = new Bundle();
        args.putParcelable("attachment", attachment);
        args.putString("path", path);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title must happen before the dialog's content is set, so it comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        attachment = getArguments().getParcelable("attachment");
        path = getArguments().getString("path");
        View view = inflater.inflate(R.layout.ms_fragment_audio_player, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.msTvAudioTitle);
        progressView = (TextView) view.findViewById(R.id.msTvProgress);
        durationView = (TextView) view.findViewById(R.id.msTvDuration);
        playButton = (ImageView) view.findViewById(R.id.msIvAudioSwitch);
        seekBar = (SeekBar) view.findViewById(R.id.msAudioSeekBar);

        titleView.setText(attachment.fileName);
        progressView.setText(DateUtils.formatElapsedTime(0));
        // Made before the player so that the completion listener below can post to it.
        handler = new ProgressHandler(this);

        // On a setup failure the player is released and left null, so the play button does
        // nothing, and a message says the file cannot be opened.
        try {
            player = new MediaPlayer();
            player.setDataSource(TextUtils.isEmpty(path) ? attachment.downloadUrl : path);
            // On completion the button goes back to play, and message 3 rewinds to the start.
            player.setOnCompletionListener(mp -> {
                playing = false;
                playButton.setImageResource(R.mipmap.ms_icon_audio_play);
                handler.sendEmptyMessage(3);
            });
            // prepare is synchronous and blocks the main thread until the source is ready.
            // Duration is in milliseconds and is used as the seek bar maximum; 95000 ms shows as
            // 01:35.
            player.prepare();

            seekBar.setMax(player.getDuration());
            durationView.setText(DateUtils.formatElapsedTime(player.getDuration() / 1000));
        } catch (Exception e) {
            player.release();
            player = null;
            ToastUtil.showToast(R.string.know_open_fail);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the chosen millisecond position, then message 1 resumes the
                // once-a-second updates.
                tracking = false;
                if (player != null) {
                    player.seekTo(seekBar.getProgress());
                }
                handler.sendEmptyMessage(1);
            }
        });
        // The action is chosen by the playing flag, which is then flipped.
        playButton.setOnClickListener(v -> {
            if (playing) {
                pausePlayback();
            } else {
                startPlayback();
            }
            playing = !playing;
        });
    }

    private void startPlayback() {
        if (player == null) {
            return;
        }
        playButton.setImageResource(R.mipmap.ms_icon_audio_pause);
        try {
            player.start();
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            // no-op
        }
    }

    private void pausePlayback() {
        // Pausing a player that is not playing changes nothing.
        if (player == null || !player.isPlaying()) {
            return;
        }
        playButton.setImageResource(R.mipmap.ms_icon_audio_play);
        player.pause();
        handler.sendEmptyMessage(2);
    }

    /**
     * onCancel and onDestroyView both release the player; whichever runs second finds it null and
     * returns.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (player == null) {
            return;
        }

        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player == null) {
            return;
        }

        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
    }

    /**
     * Holds the dialog through a WeakReference so that queued messages do not keep it alive, and
     * drops any message once the player has been released.
     */
    private static class ProgressHandler extends Handler {

        private WeakReference<AudioPlayerDialog> owner;

        public ProgressHandler(AudioPlayerDialog dialog) {
            owner = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            AudioPlayerDialog dialog = owner.get();
            if (dialog == null || dialog.player == null) {
                return;
            }

            if (msg.what == 1) {
                // The position in milliseconds drives the seek bar, and whole seconds drive the
                // label: 61500 ms shows 01:01.
                int milliSeconds = dialog.player.getCurrentPosition();
                dialog.seekBar.setProgress(milliSeconds);
                dialog.progressView.setText(DateUtils.formatElapsedTime(milliSeconds / 1000));
                if (!dialog.tracking) {
                    dialog.handler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 2) {
                // Removes the pending tick so that updates stop while paused.
                removeCallbacksAndMessages(null);
            } else if (msg.what == 3) {
                removeCallbacksAndMessages(null);
                dialog.player.seekTo(0);
                dialog.seekBar.setProgress(0);
                dialog.progressView.setText(DateUtils.formatElapsedTime(0));
            }
        }
    }
}
