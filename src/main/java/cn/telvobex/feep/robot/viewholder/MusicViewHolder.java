/*
 * Shows a playlist of MediaItems from message.tags and drives a MusicPlayer over it. bind creates
 * a fresh player, fills the adapter, then starts playback. The player reports back through
 * onProgress, onSongChanged and onPlayStopped, while row taps in PlayVoiceAdapter return through
 * onVoiceClick to seek. The type read at bind decides, on every song change, whether the compact
 * head or the full content card is shown. reset stops the current player; bind replaces that field
 * without stopping the old player, so reset has to run before a recycled holder is rebound.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.robot.adapter.PlayVoiceAdapter;
import cn.telvobex.feep.robot.player.MusicPlayer;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.model.MediaItem;
import cn.telvobex.feep.robot.util.AudioPlayer;

import com.renvetia.parksonline.R;

import java.util.List;

public class MusicViewHolder extends BaseViewHolder
        implements PlayVoiceAdapter.OnVoiceClickListener, MusicPlayer.PlayerCallback {
    private Context context;
    private LinearLayout headLayout;
    private TextView musicName;
    private TextView musicNums;

    private LinearLayout contentLayout;
    private ImageView contentIcon;
    private TextView contentTitle;
    private TextView contentText;
    private TextView noteText;
    private TextView moreText;

    /**
     * Copied from message.linkText at bind. When it is empty or equals "joke", the head layout is
     * used instead of the content card.
     */
    private String type;

    private ImageView playLast;
    private ImageView playNext;
    private ImageView playState;
    private SeekBar seekBar;
    private TextView progressText;

    private PlayVoiceAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Null until a bind with non-empty tags; the control click handlers read this field when
     * clicked.
     */
    private MusicPlayer player;

    public MusicViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.headLayout = itemView.findViewById(R.id.head_layout);
        this.musicName = itemView.findViewById(R.id.music_name);
        this.musicNums = itemView.findViewById(R.id.music_nums);

        this.contentLayout = itemView.findViewById(R.id.conent_layout);
        this.contentIcon = itemView.findViewById(R.id.conent_icon);
        this.contentTitle = itemView.findViewById(R.id.content_title);
        this.contentText = itemView.findViewById(R.id.content_text);
        this.noteText = itemView.findViewById(R.id.tv_note);
        this.moreText = itemView.findViewById(R.id.tv_more);

        this.playLast = itemView.findViewById(R.id.play_last);
        this.playState = itemView.findViewById(R.id.play_state);
        this.playNext = itemView.findViewById(R.id.play_next);
        this.progressText = itemView.findViewById(R.id.seek_progress);
        this.seekBar = itemView.findViewById(R.id.seek_bar);

        this.recyclerView = itemView.findViewById(R.id.recycler_view);
        // The layout manager is set once here, while the adapter is created lazily in showSongs.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void reset() {
        // The null check covers a holder that was only ever bound with empty tags and so never got
        // a player.
        if (player != null) {
            player.stop();
        }
    }

    public void bind(RobotMessage message) {
        this.type = message.linkText;
        // With empty tags nothing changes, so the previous player and views stay as they were.
        if (!MiscUtils.isCollectionEmpty(message.tags)) {
            // The player must exist before showSongs wires the controls, and start comes last so
            // that callbacks such as onSongChanged find the adapter already set.
            player = new MusicPlayer(message.tags, this);
            showSongs(message.tags);
            player.start();
        }
    }

    private void showSongs(final List<MediaItem> items) {
        // The adapter is kept across binds; later binds only swap its items.
        if (adapter == null) {
            adapter = new PlayVoiceAdapter(items, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
        moreText.setOnClickListener(v -> {
            noteText.setMaxLines(Integer.MAX_VALUE);
            moreText.setVisibility(View.GONE);
        });
        // Starts with the stop icon because bind begins playback right after this.
        playState.setImageResource(R.drawable.robot_play_voice_stop);
        // These handlers read the player field at click time, so they act on whichever player the
        // latest bind created.
        playLast.setOnClickListener(v -> player.playPrevious());
        playState.setOnClickListener(v -> togglePlay());
        playNext.setOnClickListener(v -> player.playNext());
    }

    private void togglePlay() {
        // A true result from togglePause is treated as now paused: the player is marked paused and
        // the start icon shown. A false result marks it playing and shows the stop icon.
        if (AudioPlayer.getInstance().togglePause()) {
            player.setPaused(true);
            playState.setImageResource(R.drawable.robot_play_voice_start);
        } else {
            player.setPaused(false);
            playState.setImageResource(R.drawable.robot_play_voice_stop);
        }
    }

    @Override
    public void onVoiceClick(int position) {
        player.seekTo(position);
    }

    @Override
    public void onProgress(int progress) {
        // Progress is written as a percentage label; for example, 42 shows as "42%" next to the
        // seek bar.
        seekBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    @Override
    public void onSongChanged(MediaItem item) {
        contentIcon.setFocusableInTouchMode(true);
        contentIcon.requestFocus();
        if (TextUtils.isEmpty(type) || TextUtils.equals(type, "joke")) {
            headLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            musicName.setText(item.title);
            // The current index is 1-based, as the adapter selection below subtracts one. For
            // example, the third of five songs shows "3/5" and selects adapter position 2.
            musicNums.setText(player.getCurrentIndex() + "/" + player.getCount());
        } else {
            headLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            contentTitle.setText(item.body);
            contentText.setText(item.title);
            noteText.setText(item.note);

            // Runs after the new note text is set, so the line count is measured on that text.
            updateNote();

            // Each field's view is hidden when the field is empty, so no blank rows are left in
            // the card.
            contentTitle.setVisibility(TextUtils.isEmpty(item.body) ? View.GONE
                    : View.VISIBLE);
            contentText.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE
                    : View.VISIBLE);
            noteText.setVisibility(TextUtils.isEmpty(item.note) ? View.GONE
                    : View.VISIBLE);
            ImageLoader.loadUrl(context, contentIcon, item.imageUrl);
        }
        adapter.setSelectedPosition(player.getCurrentIndex() - 1);
    }

    @Override
    public void onPlayStopped() {
        // Only the icon changes here; the player's paused flag is left as it was.
        playState.setImageResource(R.drawable.robot_play_voice_start);
    }

    // Collapses long notes to two lines and offers a "more" link
    private void updateNote() {
        // When the player reports the note as expanded, nothing changes. Otherwise max lines are
        // first lifted so that the line count reflects the full text.
        if (!player.isNoteExpanded()) {
            noteText.setMaxLines(Integer.MAX_VALUE);
            moreText.setVisibility(View.GONE);
            // Posting defers the check until after layout, since a TextView's line count is only
            // known once it has been laid out.
            noteText.post(() -> {
                // For example, a five-line note is cut to two lines with an ellipsis and shows the
                // "more" link, while a two-line note stays whole.
                if (noteText.getLineCount() > 2) {
                    noteText.setMaxLines(2);
                    noteText.setEllipsize(TextUtils.TruncateAt.END);
                    moreText.setVisibility(View.VISIBLE);
                } else {
                    moreText.setVisibility(View.GONE);
                }
            });
        }
    }
}
