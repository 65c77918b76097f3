/*
 * Binds one row of a file list: a BusinessFileVO fills the name, size, upload date and type icon,
 * and a DownloadInfoVO picks an icon and which of three status views is visible. Each setter
 * stores its object, sets its own dirty bit under the lock and asks for a rebind. executeBindings
 * later takes the bits gathered so far and recomputes only the groups whose inputs changed. Bit
 * 0x1 stands for the file, 0x2 for the download info and 0x4 for a full invalidate, so the masks
 * 0x5 and 0x6 each mean "this input changed or everything is dirty". The views listed in
 * sViewsWithIds are exposed but never written here.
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

import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.model.entity.vo.DownloadInfoVO;
import cn.renvetia.support.util.FileUtils;
import cn.renvetia.support.view.DonutProgress;

import com.renvetia.parksonline.R;

public class FileListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.action_area, 10);
        sViewsWithIds.put(R.id.download_progress_2, 11);
        sViewsWithIds.put(R.id.download_progress, 12);
    }

    @NonNull
    public final RelativeLayout actionArea;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final DonutProgress downloadProgress;
    @NonNull
    public final ProgressBar downloadProgress2;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final ImageView fileTypeImage;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final RelativeLayout statusLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView fileSize;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView uploadDate;
    @Nullable
    private BusinessFileVO businessFile;
    @Nullable
    private DownloadInfoVO downloadInfo;
    /**
     * Bit 0x1 is the file, 0x2 the download info and 0x4 a full rebind; the field holds -1 until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public FileListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0, eight bound views at 1 to 8 and four id-only views at 9
        // to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actionArea = (RelativeLayout) bindings[10];
        this.container = (RelativeLayout) bindings[9];
        this.fileIcon = (ImageView) bindings[5];
        this.fileIcon.setTag(null);
        this.downloadProgress = (DonutProgress) bindings[12];
        this.downloadProgress2 = (ProgressBar) bindings[11];
        this.fileName = (TextView) bindings[2];
        this.fileName.setTag(null);
        this.fileTypeImage = (ImageView) bindings[1];
        this.fileTypeImage.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[6];
        this.statusLayout.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.fileSize = (TextView) bindings[3];
        this.fileSize.setTag(null);
        this.statusIcon = (ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.uploadDate = (TextView) bindings[4];
        this.uploadDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; both masks in executeBindings include 0x4, so the
            // next pass refreshes every bound view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 10 is the file and 4 is the download info; a value of the wrong type fails
        // the cast with ClassCastException, and an unknown id returns false so the caller knows it
        // was not taken.
        if (variableId == 10) {
            setBusinessFile((BusinessFileVO) variable);
        } else if (variableId == 4) {
            setDownloadInfo((DownloadInfoVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setBusinessFile(@Nullable BusinessFileVO businessFile) {
        // The dirty bit is ORed in, so a bit already set by the other setter is kept and both
        // inputs are refreshed on the next pass.
        this.businessFile = businessFile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 10 changed, then schedules executeBindings
        // instead of updating the views right away.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setDownloadInfo(@Nullable DownloadInfoVO downloadInfo) {
        this.downloadInfo = downloadInfo;
        synchronized (this) {
            // Bit 0x2 marks only the download group, so a change in download state leaves the
            // file's texts untouched on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock; changes that arrive after
            // this point set fresh bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String businessFileAttaTypeImg = null;
        BusinessFileVO businessFile = this.businessFile;
        java.lang.String businessFileUploadDate = null;
        java.lang.String businessFileAttaName = null;
        java.lang.String businessFileAttaSize = null;
        DownloadInfoVO downloadInfo = this.downloadInfo;
        int downloadInfoStatus = 0;
        Drawable businessFileTypeIcon = null;
        boolean downloadInfoStatusIsOne = false;
        boolean downloadInfoStatusIsMinusOne = false;
        boolean downloadInfoStatusIsZero = false;
        Drawable downloadInfoGetIcon = null;
        int fileIconVisibility = 0;
        int statusLayoutVisibility = 0;
        int statusTextVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null file leaves all four strings null, so the texts are cleared; getFileIcon is
            // still called, with a null type.
            if (businessFile != null) {
                // read businessFile.attaTypeImg
                businessFileAttaTypeImg = businessFile.getAttaTypeImg();
                // read businessFile.uploadDate
                businessFileUploadDate = businessFile.getUploadDate();
                // read businessFile.attaName
                businessFileAttaName = businessFile.getAttaName();
                // read businessFile.attaSize
                businessFileAttaSize = businessFile.getAttaSize();
            }


            // read FileUtils.getFileIcon(businessFile.attaTypeImg)
            businessFileTypeIcon = FileUtils.getFileIcon(businessFileAttaTypeImg);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null download info leaves the icon null and the status at its default of 0, which
            // selects the status layout.
            if (downloadInfo != null) {
                // read downloadInfo.icon
                downloadInfoGetIcon = downloadInfo.getIcon();
                // read downloadInfo.status
                downloadInfoStatus = downloadInfo.getStatus();
            }


            // read downloadInfo.status == 1
            downloadInfoStatusIsOne = downloadInfoStatus == 1;
            // read downloadInfo.status == -1
            downloadInfoStatusIsMinusOne = downloadInfoStatus == -1;
            // read downloadInfo.status == 0
            downloadInfoStatusIsZero = downloadInfoStatus == 0;
            // These branch bits go only into the local copy and never back into the field, so they
            // have no effect on hasPendingBindings.
            if ((dirtyFlags & 0x6L) != 0) {
                if (downloadInfoStatusIsOne) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (downloadInfoStatusIsMinusOne) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (downloadInfoStatusIsZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read downloadInfo.status == -1 ? View.VISIBLE : View.GONE
            statusTextVisibility = downloadInfoStatusIsMinusOne ? View.VISIBLE : View.GONE;
            // read downloadInfo.status == 1 ? View.VISIBLE : View.GONE
            fileIconVisibility = downloadInfoStatusIsOne ? View.VISIBLE : View.GONE;
            // read downloadInfo.status == 0 ? View.VISIBLE : View.GONE
            statusLayoutVisibility = downloadInfoStatusIsZero ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {
            // Each status value shows at most one view: status 1 shows fileIcon, 0 shows
            // statusLayout and -1 shows statusText, with the other two set to GONE; any other
            // value, such as 2, hides all three. fileIcon and statusIcon both get the same
            // drawable from the download info.
            ImageViewBindingAdapter.setImageDrawable(this.fileIcon, downloadInfoGetIcon);
            this.fileIcon.setVisibility(fileIconVisibility);
            this.statusLayout.setVisibility(statusLayoutVisibility);
            this.statusText.setVisibility(statusTextVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, downloadInfoGetIcon);
        }
        // The file group is written only when bit 0x1 or 0x4 is set, so a download update on its
        // own does not touch these views.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.fileName, businessFileAttaName);
            ImageViewBindingAdapter.setImageDrawable(this.fileTypeImage, businessFileTypeIcon);
            TextViewBindingAdapter.setText(this.fileSize, businessFileAttaSize);
            TextViewBindingAdapter.setText(this.uploadDate, businessFileUploadDate);
        }
    }

    @NonNull
    public static FileListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, throwing a RuntimeException that
        // includes the tag it found.
        if (!"layout/yq_bus_file_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FileListItemBinding(bindingComponent, view);
    }
}
