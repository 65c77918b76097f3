/*
 * Adapts a list of FileInfo voice items to data-bound rows for a list view, reusing row views
 * through a ViewHolder kept in each root view's tag. Each row's clear button reports its item and
 * position to an optional OnItemClickListener. setFiles swaps the backing list and redraws.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.collaboration.model.FileInfo;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackVoiceItemBinding;

import java.util.List;

public class TrackVoiceAdapter extends BaseListAdapter<FileInfo> {

    private Context context;
    private OnItemClickListener itemClickListener;

    public TrackVoiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the binding and tags its root with the holder; a recycled row gets
        // its holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();

            holder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_bus_track_voice_item, parent, false);

            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set again on every call because a recycled row may now show a different position; the
        // listener captures the current one.
        holder.binding.clearVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(position), position);
                }
            }
        });

        holder.binding.setFileInfo(items.get(position));
        // Applies the binding right away so a recycled row does not briefly show the previous
        // item.
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    public void setFiles(List<FileInfo> files) {
        // Keeps the given list itself, so later changes to that list appear after the next notify.
        this.items = files;
        notifyDataSetChanged();
    }

    public void notifyRemoved(int position) {
        // Ignores the position and redraws all rows from items.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(FileInfo item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public static class ViewHolder {
        public TrackVoiceItemBinding binding;
    }
}
