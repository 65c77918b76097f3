/*
 * Shows a mixed list of folders and files with tick boxes, and keeps a side list of ticked folders
 * next to the base adapter's selected count. Every selection change runs the base logic first, so
 * isChoice and selectedCount are already updated when each override fixes up selectedFolders and
 * reports both to the SelectionListener. Binding mirrors select mode and each item's isChoice into
 * the recycled row, then routes taps and long presses through bindItemListeners.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.ListBaseItem;
import cn.telvobex.feep.media.common.ThumbnailIcons;

import java.util.ArrayList;
import java.util.List;

public class FileAndFolderAdapter extends SelectableListAdapter<FileAndFolder> {
    private Context context;

    /**
     * Folders that are currently ticked. They are handed to the listener with the count.
     */
    private List<FileAndFolder> selectedFolders;
    /**
     * Optional; it receives the count and the folder list after every toggle, select-all,
     * deselect-all and select-mode change. The list passed is this adapter's own selectedFolders
     * field, which keeps changing afterwards.
     */
    private SelectionListener listener;

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public FileAndFolderAdapter(Context context) {
        this.context = context;
        selectedFolders = new ArrayList<>();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileAndFolder data = getItem(position);
        final SelectableListAdapter.ItemViewHolder viewHolder = (SelectableListAdapter.ItemViewHolder) holder;
        if (isSelectMode()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // The tick is rewritten on every bind because recycled holders keep the previous row's
        // state.
        if (data.isChoice) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        if (data.isFolder()) {
            ImageLoader.loadResource(context, viewHolder.icon, ThumbnailIcons.getIconRes("dir"));
            viewHolder.name.setText(data.foldername);
        } else {
            ImageLoader.loadResource(context, viewHolder.icon, ThumbnailIcons.getIconRes(ThumbnailIcons.getTypeCode(data.filetype)));
            String name = data.getFileRealName();
            viewHolder.name.setText(name);
        }
        String time = data.pubTime;
        // TextUtils.isEmpty treats null and "" alike, so any row without a publish time hides its
        // time view.
        if (TextUtils.isEmpty(time)) {
            viewHolder.time.setVisibility(View.GONE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(DateFormatter.format(time));
        }
        bindItemListeners(viewHolder, data);
    }

    @Override
    protected void toggleItemChoice(ListBaseItem item, ItemViewHolder holder) {
        // super has already flipped isChoice and adjusted selectedCount, so this check sees the
        // new state: ticking a folder adds it, unticking removes it, and files only change the
        // count.
        super.toggleItemChoice(item, holder);
        FileAndFolder folder = (FileAndFolder) item;
        if (folder.isFolder()) {
            if (folder.isChoice) {
                selectedFolders.add(folder);
            } else {
                selectedFolders.remove(folder);
            }
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedCount, selectedFolders);
        }
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        // Turning select mode off makes super clear every isChoice flag and zero the count, so the
        // folder list is emptied to match; turning it on keeps existing ticks.
        super.setSelectMode(selectMode);
        if (!selectMode) {
            selectedFolders.clear();
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedCount, selectedFolders);
        }
    }

    @Override
    protected void selectAll() {
        // The base select-all is replaced rather than called so that folders are collected in the
        // same pass. Clearing first stops already-ticked folders from being added twice; for
        // example, 3 folders and 2 files give a count of 5 and 3 entries here.
        selectedFolders.clear();
        for (FileAndFolder item : items) {
            item.isChoice = true;
            if (item.isFolder()) {
                selectedFolders.add(item);
            }
        }
        selectedCount = items.size();
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onAllSelected();
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedCount, selectedFolders);
        }
    }

    @Override
    protected void deselectAll() {
        // super clears the flags, zeroes the count and fires onNoneSelected first, so the listener
        // below receives 0 and an empty list.
        super.deselectAll();
        selectedFolders.clear();
        if (listener != null) {
            listener.onSelectionChanged(selectedCount, selectedFolders);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int count, List<FileAndFolder> selectedFolders);
    }
}
