/*
 * Binds attachments to list rows that can be selected and, for network attachments, show download
 * state. Each bind looks for a downloaded local copy and asks the optional download listener for
 * progress. It then sets the icon tint, size, success mark, progress ring and pause/restart button
 * to match. Selection is held in selectedItems and shared by checkbox clicks, long clicks,
 * toggleSelection and selectAll; setSelectable only shows or hides the checkboxes. Row clicks and
 * download button clicks go to the action listener, and getItemCount treats a null list as empty.
 */
package cn.telvobex.feep.media.attachments.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentActionListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentDownloadListener;
import cn.telvobex.feep.media.common.AttachmentUtils;
import cn.telvobex.feep.media.common.ThumbnailIcons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentViewHolder> {

    /**
     * Null until setAttachments is called; getItemCount then reports zero rows, so bindItem is not
     * reached with a null list.
     */
    private List<Attachment> attachments;
    private AttachmentActionListener listener;
    private AttachmentDownloadListener downloadListener;
    /**
     * Read only when a row is bound; setSelectable does not notify the adapter, so rows already
     * drawn keep their checkbox visibility until they are rebound.
     */
    private boolean selectable;
    /**
     * Membership is tested with contains and remove, so it relies on Attachment equality; every
     * add is guarded by a contains check, so an attachment appears at most once.
     */
    private final List<Attachment> selectedItems = new ArrayList<>();

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        // Rebinds every row but leaves selectedItems as it is, so items that are not in the new
        // list still count toward getSelectedCount.
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setDownloadListener(AttachmentDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setListener(AttachmentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Every row uses the same item layout whatever the viewType.
     */
    public AttachmentViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_attachment, parent, false);
        return new AttachmentViewHolder(itemView);
    }

    public void bindItem(AttachmentViewHolder holder, final int position) {
        final Attachment attachment = attachments.get(position);

        holder.fileIcon.setImageResource(ThumbnailIcons.getIconRes(attachment.contentType));
        holder.fileName.setText(attachment.fileName);
        holder.checkBox.setChecked(selectedItems.contains(attachment));
        holder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);

        if (attachment instanceof NetworkAttachment) {
            // A local copy counts as downloaded: the size shown comes from the file's length and
            // the success mark appears.
            File file = AttachmentUtils.findLocalFile(attachment);
            if (file == null) {
                // A contentLength of 0 hides the size text instead of showing zero bytes.
                holder.fileSize.setVisibility(attachment.contentLength == 0 ? View.GONE : View.VISIBLE);
                holder.fileSize.setText(Formatter.formatFileSize(CoreConfig.getContext(), attachment.contentLength));
                holder.downloadSuccess.setVisibility(View.GONE);
            } else {
                holder.fileSize.setVisibility(View.VISIBLE);
                holder.downloadSuccess.setVisibility(View.VISIBLE);
                holder.fileSize.setText(Formatter.formatFileSize(CoreConfig.getContext(), file.length()));
            }
            DownloadProgress downloadState = downloadListener == null ? null : downloadListener.getDownloadState(attachment);
            // A progress entry that is not finished puts the row into download mode: the icon gets
            // a translucent white tint, the success mark is hidden even if a local file exists,
            // and the ring shows getProgress.
            if (downloadState != null && !downloadState.isFinished()) {
                holder.fileIcon.setColorFilter(Color.parseColor("#88FFFFFF"));
                holder.downloadState.setVisibility(View.VISIBLE);
                // Tag 1 means downloading and shows the pause icon; tag 0 means paused and shows
                // restart. The button's click handler below reads this tag to choose its action.
                holder.downloadState.setTag(downloadState.isDownloading() ? 1 : 0);
                holder.downloadState.setImageResource(downloadState.isDownloading() ? R.mipmap.ms_icon_download_state_pause
                        : R.mipmap.ms_icon_download_state_restart);
                holder.downloadSuccess.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(downloadState.getProgress());
            } else {
                // Color filter 0 clears any tint a recycled holder kept from an earlier download
                // row.
                holder.fileIcon.setColorFilter(0);
                holder.downloadState.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }
        } else {
            // Non-network rows never show download widgets; they are hidden again on every bind
            // because holders are recycled.
            holder.fileSize.setText(Formatter.formatFileSize(CoreConfig.getContext(), attachment.contentLength));
            holder.fileIcon.setColorFilter(0);
            holder.downloadState.setVisibility(View.GONE);
            holder.downloadSuccess.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is captured when the row is bound, not when it is clicked.
                listener.onItemClick(position, attachment);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                // A long click only adds to the selection, and only when a listener is set; it
                // never removes an item and does not call onSelectionChanged.
                if (!selectedItems.contains(attachment)) {
                    selectedItems.add(attachment);
                }
                listener.onItemLongClick(attachment);
            }
            return true;
        });

        holder.checkBox.setOnClickListener(view -> {
            // The checkbox is set by hand to match the list change, then the listener is told
            // through onSelectionChanged.
            if (selectedItems.contains(attachment)) {
                holder.checkBox.setChecked(false);
                selectedItems.remove(attachment);
            } else {
                holder.checkBox.setChecked(true);
                selectedItems.add(attachment);
            }
            if (listener != null) {
                listener.onSelectionChanged();
            }
        });

        holder.downloadState.setOnClickListener(view -> {
            // A tag of 1 cancels and switches the button to restart with tag 0; anything else
            // starts and switches to pause with tag 1, so the row changes at once without waiting
            // for a rebind.
            if ((int) holder.downloadState.getTag() == 1) {
                listener.cancelDownload(attachment);
                holder.downloadState.setImageResource(R.mipmap.ms_icon_download_state_restart);
                holder.downloadState.setTag(0);
            } else {
                listener.startDownload(attachment);
                holder.downloadState.setImageResource(R.mipmap.ms_icon_download_state_pause);
                holder.downloadState.setTag(1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return attachments == null ? 0 : attachments.size();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public void clearSelection() {
        selectedItems.clear();
    }

    public List<Attachment> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Flips membership and redraws only that row, so its checkbox is rebound from the updated
     * list.
     */
    public void toggleSelection(int position, Attachment attachment) {
        if (selectedItems.contains(attachment)) {
            selectedItems.remove(attachment);
        } else {
            selectedItems.add(attachment);
        }
        notifyItemChanged(position);
    }

    /**
     * false clears every selection; true adds each attachment not already selected, keeping
     * earlier picks without duplicates; both redraw all rows.
     */
    public void selectAll(boolean isSelectAll) {
        if (!isSelectAll) {
            selectedItems.clear();
            notifyDataSetChanged();
        } else {
            for (Attachment attachment : attachments) {
                if (!selectedItems.contains(attachment)) {
                    selectedItems.add(attachment);
                }
            }
            notifyDataSetChanged();
        }
    }

}
