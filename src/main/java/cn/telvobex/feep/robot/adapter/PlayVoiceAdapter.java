/*
 * Lists playable media items by title and marks a single selected row with a visible icon. The
 * selection is only an index held here. A tap reports the row's position to OnVoiceClickListener,
 * and the marker moves only when setSelectedPosition is called, which rebinds every row.
 */
package cn.telvobex.feep.robot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.model.MediaItem;

import com.renvetia.parksonline.R;

import java.util.List;

public class PlayVoiceAdapter extends RecyclerView.Adapter<PlayVoiceAdapter.PlayVoiceViewHolder> {

    private List<MediaItem> voiceItems;

    private OnVoiceClickListener clickListener;

    /**
     * Starts at 0, so before any call the first row is marked; an index outside the list marks no
     * row.
     */
    private int selectedPosition = 0;

    public PlayVoiceAdapter(List<MediaItem> voiceItems, OnVoiceClickListener clickListener){
        this.voiceItems = voiceItems;
        this.clickListener = clickListener;
    }

    public void setItems(List<MediaItem> items) {
        this.voiceItems = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the old and the new selected rows must be rebound to
        // switch their icons.
        notifyDataSetChanged();
    }

    @Override
    public PlayVoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVoiceHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(PlayVoiceViewHolder holder, int position) {
        bindVoice(holder,position);
    }

    @Override
    public int getItemCount() {
        return MiscUtils.isCollectionEmpty(voiceItems)?0:voiceItems.size();
    }

    class PlayVoiceViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;
        LinearLayout itemLayout;
        View line;

        PlayVoiceViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            icon = (ImageView) itemView.findViewById(R.id.play_voice_icon);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            line = itemView.findViewById(R.id.robot_item_line);
        }

    }

    public PlayVoiceViewHolder createVoiceHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_voice_item_layout, parent,false);
        return new PlayVoiceViewHolder(v);
    }

    public void bindVoice(PlayVoiceViewHolder holder, int position) {
        MediaItem mediaItem = voiceItems.get(position);
        if (mediaItem != null){
            holder.title.setText(mediaItem.title);
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a row is selected.
            holder.icon.setVisibility(selectedPosition==position ? View.VISIBLE : View.INVISIBLE);
            holder.itemLayout.setOnClickListener((v)-> {
                if (clickListener != null) {
                    // The position captured at bind time is passed on; after setItems, the full
                    // refresh rebinds rows so the captured values match the new list.
                    clickListener.onVoiceClick(position);
                }
            });
        }
    }

    public interface OnVoiceClickListener {
        void onVoiceClick(int voicePosition);
    }
}
