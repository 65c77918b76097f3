/*
 * Keeps an ordered trail of StorageRoot entries and shows each one's name as a row. addItem
 * appends an entry, removeLastItem steps back one, and removeMatchingItems cuts the trail back to
 * a tapped entry. A tap hands the row's StorageRoot to the listener, if one is set. Every change
 * calls notifyDataSetChanged, so the whole list redraws.
 */
package cn.telvobex.feep.media.files.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.files.StorageRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileIndicatorAdapter extends RecyclerView.Adapter<FileIndicatorAdapter.FileIndicatorViewHolder> {
    /**
     * Entries stay in the order addItem appended them, and removeLastItem relies on that order.
     */
    private final List<StorageRoot> items = new ArrayList<>();

    public FileIndicatorViewHolder createIndicatorHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_file_indicator, parent, false);
        return new FileIndicatorViewHolder(itemView);
    }

    public void bindIndicatorHolder(FileIndicatorViewHolder holder, int position) {
        // The click handler captures this StorageRoot, so a recycled holder reports whichever
        // entry it was last bound to.
        StorageRoot item = items.get(position);
        holder.indicatorText.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) listener.onIndicatorClick(item);
            }
        });
    }

    @Override public FileIndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIndicatorHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(FileIndicatorViewHolder holder, int position) {
        bindIndicatorHolder(holder, position);
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnIndicatorClickListener {
        void onIndicatorClick(StorageRoot item);
    }

    private OnIndicatorClickListener listener;

    public void setListener(OnIndicatorClickListener listener) {this.listener = listener;}

    public class FileIndicatorViewHolder extends RecyclerView.ViewHolder {
        private TextView indicatorText;

        public FileIndicatorViewHolder(View itemView) {
            super(itemView);
            indicatorText = (TextView) itemView.findViewById(R.id.msTvFileIndicator);
        }
    }

    // Removes every entry whose path lies below the given item's path, keeping the item itself
    public void removeMatchingItems(StorageRoot item) {
        Iterator<StorageRoot> iterator = items.iterator();
        while (iterator.hasNext()) {
            StorageRoot current = iterator.next();
            // The tapped entry's path is a prefix of itself, so it is skipped here to keep it. For
            // example, with /sdcard, /sdcard/DCIM and /sdcard/DCIM/Camera, tapping /sdcard/DCIM
            // removes only /sdcard/DCIM/Camera.
            if (TextUtils.equals(current.path, item.path))
                continue;
            if (current.path.startsWith(item.path))
                iterator.remove();
        }
        notifyDataSetChanged();
    }

    public void addItem(StorageRoot item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Needs at least two entries: it drops the tail and returns the entry that is now last. For
     * example, from [A, B, C] it removes C and returns B.
     */
    public StorageRoot removeLastItem() {
        items.remove(items.size() - 1);
        notifyDataSetChanged();
        return items.get(items.size() - 1);
    }
}
