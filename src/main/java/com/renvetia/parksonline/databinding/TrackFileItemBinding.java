/*
 * Shows one file as a row. executeBindings takes and clears the dirty flags under the lock and,
 * when bit 0x1 or 0x2 is set, writes the name and size from the file field into two text views.
 * setVariable accepts no id. The type image and delete text are found by id and left to the
 * caller.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.collaboration.model.FileInfo;

import com.renvetia.parksonline.R;

public class TrackFileItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id; slots 1 and 2 are the bound text views and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.img_type, 3);
        sViewsWithIds.put(R.id.file_delete, 4);
    }

    /**
     * Starts at -1 and is set to 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @Nullable
    private FileInfo file;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Maps five slots, clears binding tags on the root and both text views, stores this binding on
     * the root and schedules the first bind.
     */
    public TrackFileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deleteText = (TextView) bindings[4];
        this.typeImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fileNameText = (TextView) bindings[1];
        this.fileNameText.setTag(null);
        this.sizeText = (TextView) bindings[2];
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 passes the 0x3 mask in executeBindings, so both texts are rewritten.
            dirtyFlags = 0x2L;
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

    /**
     * Returns false for every id, so no variable can be routed through this method.
     */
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String fileFileName = null;
        java.lang.String fileSize = null;
        @Nullable
        FileInfo file = this.file;

        // With a null file, both the name and the size stay null.
        if ((dirtyFlags & 0x3) != 0) {


            if (file != null) {
                // read file.fileName
                fileFileName = file.getFileName();
                // read file.size
                fileSize = file.getSize();
            }
        }
        // Both texts are written from the same local snapshot of the file field.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, fileFileName);
            TextViewBindingAdapter.setText(this.sizeText, fileSize);
        }
    }

    @NonNull
    public static TrackFileItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag unless the root carries this layout's tag
        // string.
        if ("layout/yq_bus_track_file_item_0".equals(view.getTag())) {
            return new TrackFileItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
