/*
 * Tags the root of a one-view layout and tracks a dirty flag for it. The root ImageView sits in a
 * private field, so callers reach it only through getRoot().
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Binds a layout holding a single ImageView as its root. There are no variables, so executeBindings() only
 * clears the flag.
 */
public class DogDoorHeadItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    private final ImageView doorHeadImage;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() sets the value to 1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = null;

    public DogDoorHeadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root itself; viewsIndex is null because no view is looked up by
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsIndex);
        this.doorHeadImage = (ImageView) bindings[0];
        // Clears the layout marker tag that bind() checked on this same view.
        this.doorHeadImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings() clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        synchronized (this) {
            // Reading and clearing under one lock keeps a concurrent invalidateAll() from being
            // lost between the two steps.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DogDoorHeadItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, including one with a null tag, ends in a
        // RuntimeException.
        if ("layout/yq_dog_door_head_item_0".equals(view.getTag())) {
            return new DogDoorHeadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
