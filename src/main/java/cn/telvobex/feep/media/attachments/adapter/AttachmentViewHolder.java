/*
 * Holds the views of one attachment row. They are looked up once from the inflated item layout, so
 * adapters can set them on every bind without searching again. All three attachment adapters share
 * this holder and write to its public fields directly. An id missing from the layout leaves its
 * field null.
 */
package cn.telvobex.feep.media.attachments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.common.CircleProgressBar;

public class AttachmentViewHolder extends RecyclerView.ViewHolder {

    public ImageView fileIcon;
    public TextView fileName;
    public TextView fileSize;
    public CheckBox checkBox;
    public ImageView downloadState;
    public ImageView downloadSuccess;
    public CircleProgressBar progressBar;

    public AttachmentViewHolder(View itemView) {
        super(itemView);
        fileIcon = (ImageView) itemView.findViewById(R.id.msIvFileIcon);
        fileName = (TextView) itemView.findViewById(R.id.msTvFileName);
        fileSize = (TextView) itemView.findViewById(R.id.msTvFileSize);
        checkBox = (CheckBox) itemView.findViewById(R.id.msCheckBox);
        downloadState = (ImageView) itemView.findViewById(R.id.msIvDownloadState);
        downloadSuccess = (ImageView) itemView.findViewById(R.id.msIvDownloadSuccess);
        progressBar = (CircleProgressBar) itemView.findViewById(R.id.msDownloadProgressBar);
    }
}
