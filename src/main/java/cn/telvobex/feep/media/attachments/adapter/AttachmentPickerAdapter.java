/*
 * Binds attachments for a picker to list rows with an optional checkbox. Rows share the holder and
 * layout of the other attachment adapters but never show download widgets. Every bind hides the
 * progress ring, download button and success mark and clears the icon tint. Selection lives in
 * selectedItems and is changed by checkbox clicks, long clicks, toggleSelection and selectAll. Row
 * clicks, long clicks and selection changes are reported to the picker listener.
 */
package cn.telvobex.feep.media.attachments.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentPickerListener;
import cn.telvobex.feep.media.common.ThumbnailIcons;

import java.util.ArrayList;
import java.util.List;

public class AttachmentPickerAdapter extends RecyclerView.Adapter<AttachmentViewHolder> {

    private List<Attachment> attachments;
    private AttachmentPickerListener listener;
    /**
     * Read only when a row is bound, so a change shows only on rows that are bound again.
     */
    private boolean selectable;
    /**
     * Membership relies on Attachment equality through contains and remove; each add is guarded,
     * so an attachment is listed at most once.
     */
    private final List<Attachment> selectedItems = new ArrayList<>();

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setListener(AttachmentPickerListener listener) {
        this.listener = listener;
    }

    public AttachmentViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_attachment, parent, false);
        return new AttachmentViewHolder(itemView);
    }

    public void bindItem(AttachmentViewHolder holder, final int position) {
        final Attachment attachment = attachments.get(position);
        // Logs every bound position at verbose level.
        Logger.logVerbose("position = " + position);

        holder.fileIcon.setImageResource(ThumbnailIcons.getIconRes(attachment.contentType));
        holder.fileName.setText(attachment.fileName);
        holder.checkBox.setChecked(selectedItems.contains(attachment));
        holder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);

        // The size always comes from contentLength, since picker rows have no local download to
        // measure.
        holder.fileSize.setText(Formatter.formatFileSize(CoreConfig.getContext(), attachment.contentLength));
        // These resets run on every bind so that a recycled holder never shows a tint or download
        // widgets.
        holder.fileIcon.setColorFilter(0);
        holder.downloadState.setVisibility(View.GONE);
        holder.downloadSuccess.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is captured when the row is bound.
                listener.onItemClick(position, attachment);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                // A long click only adds to the selection, and only when a listener is set;
                // onSelectionChanged is not called here.
                if (!selectedItems.contains(attachment)) {
                    selectedItems.add(attachment);
                }
                listener.onItemLongClick(attachment);
            }
            return true;
        });

        holder.checkBox.setOnClickListener(view -> {
            // The checkbox state is set by hand to mirror the list change before the listener is
            // notified.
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
    }

    @Override
    public int getItemCount() {
        // isCollectionEmpty covers both a null list and an empty one, giving zero rows before
        // setAttachments is called.
        return MiscUtils.isCollectionEmpty(attachments) ? 0 : attachments.size();
    }

    public void clearSelection() {
        selectedItems.clear();
    }

    public List<Attachment> getSelectedItems() {
        return selectedItems;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * Flips membership and redraws only that row, so its checkbox is bound from the updated list.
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
     * false clears everything; true adds each attachment not yet selected, keeping earlier picks;
     * both redraw all rows.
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
