package cn.telvobex.feep.media.attachments.adapter;

import android.graphics.Color;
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
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentDownloadListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentItemListener;
import cn.telvobex.feep.media.common.AttachmentUtils;
import cn.telvobex.feep.media.common.ThumbnailIcons;

import java.io.File;
import java.util.List;

/**
 * Binds a fixed list of network attachments to rows that show download status, with no selection.
 * Each bind checks for a downloaded local copy to choose between the expected size and the real
 * file size. It then asks the optional download listener for progress and, for an unfinished
 * download, tints the icon and shows the progress ring with a pause or restart button. Row clicks
 * and button clicks go to the item listener, and the button's tag records whether a download is
 * running.
 */
public class NetworkAttachmentAdapter extends RecyclerView.Adapter<AttachmentViewHolder> {

    /**
     * Set once in the constructor and never replaced, so whoever owns the list must call a notify
     * method after changing it.
     */
    private final List<NetworkAttachment> attachments;
    private AttachmentItemListener listener;
    /**
     * Optional; without it no row ever shows download progress or the pause/restart button.
     */
    private AttachmentDownloadListener downloadListener;

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public NetworkAttachmentAdapter(List<NetworkAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setListener(AttachmentItemListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(AttachmentDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public AttachmentViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_attachment, parent, false);
        return new AttachmentViewHolder(itemView);
    }

    public void bindItem(AttachmentViewHolder holder, final int position) {
        final Attachment attachment = attachments.get(position);

        holder.fileIcon.setImageResource(ThumbnailIcons.getIconRes(attachment.contentType));
        holder.fileName.setText(attachment.fileName);
        // Always hidden because this adapter offers no selection.
        holder.checkBox.setVisibility(View.GONE);

        // A local copy counts as downloaded: its length replaces contentLength as the size and the
        // success mark appears.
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
        // An unfinished progress entry puts the row into download mode and hides the success mark,
        // even when a local file exists.
        if (downloadState != null && !downloadState.isFinished()) {
            holder.fileIcon.setColorFilter(Color.parseColor("#88FFFFFF"));
            holder.downloadState.setVisibility(View.VISIBLE);
            // Tag 1 means downloading and shows pause; 0 means paused and shows restart. The click
            // handler below reads it back.
            holder.downloadState.setTag(downloadState.isDownloading() ? 1 : 0);
            holder.downloadState.setImageResource(downloadState.isDownloading() ? R.mipmap.ms_icon_download_state_pause
                    : R.mipmap.ms_icon_download_state_restart);
            holder.downloadSuccess.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            // Logs each row's file name and progress at verbose level on every bind.
            Logger.logVerbose(attachment.fileName + " : " + downloadState.getProgress());
            holder.progressBar.setProgress(downloadState.getProgress());
        } else {
            // Clears the tint and download widgets that a recycled holder may carry from an
            // earlier row.
            holder.fileIcon.setColorFilter(0);
            holder.downloadState.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is captured when the row is bound, not when it is clicked.
                listener.onItemClick(position, attachment);
            }
        });

        holder.downloadState.setOnClickListener(view -> {
            // Tag 1 cancels and flips to restart with tag 0; any other tag starts and flips to
            // pause with tag 1, updating the row before any rebind.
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
        // isCollectionEmpty treats both a null list and an empty list as zero rows.
        return MiscUtils.isCollectionEmpty(attachments) ? 0 : attachments.size();
    }

}
