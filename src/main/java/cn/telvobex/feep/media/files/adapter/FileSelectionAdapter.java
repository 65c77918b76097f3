/*
 * Shows a list of FileItem rows with an icon, a name and a check box, and hands each tap to a
 * SelectionListener that decides the new checked state. The checked state comes from a
 * selected-items list supplied by the caller and read with contains on every bind. The caller
 * therefore owns that list and keeps it current.
 */
package cn.telvobex.feep.media.files.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.files.FileItem;

import java.util.List;

public class FileSelectionAdapter extends RecyclerView.Adapter<FileSelectionAdapter.FileSelectionViewHolder> {

    private final boolean selectable;
    /**
     * This is null until setItems is called, and until then getItemCount reports 0 and nothing is
     * bound.
     */
    private List<FileItem> items;
    /**
     * Shared with the caller and never changed here; bind reads it to restore a row's check after
     * the row is recycled.
     */
    private final List<FileItem> selectedItems;

    public FileSelectionAdapter(List<FileItem> selectedItems, boolean selectable) {
        this.selectedItems = selectedItems;
        this.selectable = selectable;
    }

    public void setItems(List<FileItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public FileSelectionViewHolder createSelectionHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_file_selection, parent, false);
        return new FileSelectionViewHolder(itemView);
    }

    public void bindSelectionHolder(FileSelectionViewHolder holder, int position) {
        final FileItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.name.setText(item.name);

        // The check box is visible only for files, never for directories, and only when selectable
        // was passed as false.
        holder.checkBox.setVisibility(!item.isDirectory() && !selectable ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selectedItems.contains(item));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    // The row's check is set straight from the listener's answer without a rebind,
                    // so any result other than 1, such as 0, leaves it unchecked.
                    int result = listener.onSelectionChanged(item);
                    holder.checkBox.setChecked(result == 1);
                }
            }
        });
    }

    @Override public FileSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectionHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(FileSelectionViewHolder holder, int position) {
        bindSelectionHolder(holder, position);
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface SelectionListener {
        // A result of 1 marks the item as checked
        int onSelectionChanged(FileItem selectedItems);
    }

    private SelectionListener listener;

    public void setListener(SelectionListener listener) {this.listener = listener;}

    public class FileSelectionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public CheckBox checkBox;

        public FileSelectionViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.msIvFileIcon);
            name = (TextView) itemView.findViewById(R.id.msTvFileName);
            checkBox = (CheckBox) itemView.findViewById(R.id.msFileCheckBox);
        }
    }
}
