/*
 * Binds one row of a file list. The file name, size, upload date and file-type icon come from a
 * file record. A download state decides which of three status views is shown. executeBindings
 * splits the work by mask: 5 for the file-record fields and 6 for the download status and icon.
 * Bit 4, set by invalidateAll, is part of both masks. The container, action area and both progress
 * views are exposed by id and not written here.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.DownloadInfoVO;
import cn.renvetia.model.entity.vo.YQFileVO;
import cn.renvetia.support.util.FileUtils;
import cn.renvetia.support.view.DonutProgress;

import com.renvetia.parksonline.R;

public class YqFileListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout actionArea;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final DonutProgress downloadProgress;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final ImageView fileTypeIcon;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView fileSizeText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView uploadDateText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout stateLayout;
    private long dirtyFlags;
    @Nullable
    private YQFileVO fileInfo;
    @Nullable
    private DownloadInfoVO downloadInfo;

    public YqFileListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // There are thirteen slots. The nine tagged views fill slots 0 to 8, and the four
        // id-mapped views fill slots 9 to 12 as listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        actionArea = (RelativeLayout) bindings[10];
        container = (RelativeLayout) bindings[9];
        typeIcon = (ImageView) bindings[5];
        typeIcon.setTag(null);
        downloadProgress = (DonutProgress) bindings[12];
        downloadProgressBar = (ProgressBar) bindings[11];
        fileNameText = (TextView) bindings[2];
        fileNameText.setTag(null);
        fileTypeIcon = (ImageView) bindings[1];
        fileTypeIcon.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        stateLayout = (RelativeLayout) bindings[6];
        stateLayout.setTag(null);
        actionText = (TextView) bindings[8];
        actionText.setTag(null);
        fileSizeText = (TextView) bindings[3];
        fileSizeText.setTag(null);
        actionIcon = (ImageView) bindings[7];
        actionIcon.setTag(null);
        uploadDateText = (TextView) bindings[4];
        uploadDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.action_area, 10);
        sViewsWithIds.put(R.id.download_progress_2, 11);
        sViewsWithIds.put(R.id.download_progress, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the bit shared by masks 5 and 6, so the first pass after construction
            // writes every bound view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means any bits a setter sets during this pass survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        YQFileVO fileInfo = this.fileInfo;
        String typeImage = null;
        String attachName = null;
        String uploadDate = null;
        String fileSize = null;
        int failedVisible = 0;
        int successVisible = 0;
        int waitingVisible = 0;
        DownloadInfoVO downloadInfo = this.downloadInfo;
        Drawable typeDrawable = null;
        Drawable icon = null;

        if ((dirtyFlags & 5) != 0) {
            if (fileInfo != null) {
                typeImage = fileInfo.getAttaTypeImg();
                uploadDate = fileInfo.getUploadDate();
                attachName = fileInfo.getAttaName();
                fileSize = fileInfo.getAttaSize();
            }
            // getFileIcon is called even when fileInfo is null, and then receives a null type
            // string.
            typeDrawable = FileUtils.getFileIcon(typeImage);
        }
        if ((dirtyFlags & 6) != 0) {
            // status starts at 0, so a missing downloadInfo is treated as waiting. The state
            // layout shows, the other two status views are hidden, and icon stays null.
            int status = 0;
            if (downloadInfo != null) {
                icon = downloadInfo.getIcon();
                status = downloadInfo.getStatus();
            }

            // The status is tested against 1, -1 and 0. Any other value makes all three flags
            // false, which leaves every status view GONE.
            boolean isSuccess = status == 1;
            boolean isFailed = status == -1;
            boolean isWaiting = status == 0;
            if ((dirtyFlags & 6) != 0) {
                if (isSuccess) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (isFailed) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (isWaiting) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // For status 1, -1 or 0 exactly one of the three views is shown.
            failedVisible = isFailed ? View.VISIBLE : View.GONE;
            successVisible = isSuccess ? View.VISIBLE : View.GONE;
            waitingVisible = isWaiting ? View.VISIBLE : View.GONE;
        }
        // Success shows typeIcon, waiting shows stateLayout and failure shows actionText. Example:
        // status -1 makes actionText VISIBLE and leaves typeIcon and stateLayout GONE.
        if ((dirtyFlags & 6) != 0) {
            // Both icons get the same drawable from downloadInfo. It is null when there is no
            // download info, which clears them.
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, icon);
            this.typeIcon.setVisibility(successVisible);
            this.stateLayout.setVisibility(waitingVisible);
            this.actionText.setVisibility(failedVisible);
            ImageViewBindingAdapter.setImageDrawable(this.actionIcon, icon);
        }
        // The mask-5 work runs after the status work, but the two groups touch different views, so
        // the order does not change the result.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, attachName);
            ImageViewBindingAdapter.setImageDrawable(this.fileTypeIcon, typeDrawable);
            TextViewBindingAdapter.setText(this.fileSizeText, fileSize);
            TextViewBindingAdapter.setText(this.uploadDateText, uploadDate);
        }
    }

    @NonNull
    public static YqFileListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view carrying another layout's tag would not match these thirteen casts, so a mismatch
        // throws before any binding is built.
        if (!"layout/yq_file_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YqFileListItemBinding(bindingComponent, view);
    }
}
