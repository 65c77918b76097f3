/*
 * Binds one attachment record to a row: a type icon, the name, the size, the uploader, and an
 * upload line built from the upload date followed by a string resource. Here bit 0x1 marks the
 * record and 0x4 a full rebind, so executeBindings tests the mask 0x5 rather than 0x3. setFileInfo
 * stores the record and schedules a pass. executeBindings takes and clears the flags under the
 * lock, reads five getters and writes five views. actionArea is fetched by id for callers and
 * never written.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class TrackDetailFileItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // actionArea takes slot 6; the root and the five bound views fill slots 0 to 5.
        sViewsWithIds.put(R.id.action_area, 6);
    }

    @NonNull
    public final RelativeLayout actionArea;
    @Nullable
    private BusinessFileVO fileInfo;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView fileSize;
    @NonNull
    public final ImageView fileType;
    /**
     * uploadInfo is private; its text is the only one here combining record data with a resource.
     */
    @NonNull
    private final TextView uploadInfo;
    @NonNull
    public final TextView uploader;
    // dirty flags: 0x1 = bound item changed, 0x4 = rebind everything
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout root;

    public TrackDetailFileItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers slots 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionArea = (RelativeLayout) bindings[6];
        this.fileType = (ImageView) bindings[1];
        this.fileType.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.uploadInfo = (TextView) bindings[5];
        this.uploadInfo.setTag(null);
        this.fileName = (TextView) bindings[2];
        this.fileName.setTag(null);
        this.fileSize = (TextView) bindings[3];
        this.fileSize.setTag(null);
        this.uploader = (TextView) bindings[4];
        this.uploader.setTag(null);
        setRootTag(root);
        // The full-rebind bit ensures the first pass writes all five views even without a record.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is this class's full-rebind bit; it passes the 0x5 mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 10 is accepted; any other id returns false, and a value of another
            // type throws ClassCastException.
            case 10:
                setFileInfo((BusinessFileVO) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * After construction the flags hold 0x4, and this makes them 0x5; the mask 0x5 accepts either
     * bit.
     */
    public void setFileInfo(@Nullable BusinessFileVO fileInfo) {
        this.fileInfo = fileInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under one lock lets a setter called mid-pass set a fresh
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileInfoAttaSize = null;
        java.lang.String fileInfoUploadUser = null;
        java.lang.String fileInfoAttaTypeImgObservable = null;

        java.lang.String fileInfoUploadDate = null;
        cn.renvetia.model.entity.business.BusinessFileVO fileInfo = this.fileInfo;
        java.lang.String fileInfoUploadDateUploadInfoResourcesGetStringR = null;
        java.lang.String fileInfoAttaName = null;

        // The mask 0x5 is 0x1 | 0x4; bit 0x2 is never set in this class, so a mask of 0x3 would
        // skip a full rebind requested by invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null record all five values stay null, but the upload line below is still
            // assembled.
            if (fileInfo != null) {
                // read fileInfo.uploadUser
                fileInfoUploadUser = fileInfo.getUploadUser();
                // read fileInfo.attaTypeImg
                fileInfoAttaTypeImgObservable = fileInfo.getAttaTypeImg();
                // read fileInfo.uploadDate
                fileInfoUploadDate = fileInfo.getUploadDate();
                // read fileInfo.attaName
                fileInfoAttaName = fileInfo.getAttaName();
                // read fileInfo.attaSize
                fileInfoAttaSize = fileInfo.getAttaSize();
            }


            // read (fileInfo.uploadDate) + (@string/yq_upload)
            fileInfoUploadDateUploadInfoResourcesGetStringR = (fileInfoUploadDate) + (uploadInfo.getResources().getString(R.string.yq_upload));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The type icon is loaded through loadImage, not the loadHeadImage used for avatars in
            // the other rows.
            ImageBindings.loadImage(this.fileType, fileInfoAttaTypeImgObservable);
            // The upload line is the date followed directly by the resource text, with no
            // separator: date D and resource R give DR; with no record the date part concatenates
            // as the word null.
            TextViewBindingAdapter.setText(this.uploadInfo, fileInfoUploadDateUploadInfoResourcesGetStringR);
            TextViewBindingAdapter.setText(this.fileName, fileInfoAttaName);
            TextViewBindingAdapter.setText(this.fileSize, fileInfoAttaSize);
            TextViewBindingAdapter.setText(this.uploader, fileInfoUploadUser);
        }
    }

    /**
     * The root view's tag must equal the layout marker, otherwise RuntimeException is thrown
     * before any view is cast.
     */
    @NonNull
    public static TrackDetailFileItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_trackdetail_file_item.xml
        if (!"layout/yq_bus_trackdetail_file_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackDetailFileItemBinding(bindingComponent, view);
    }

}
