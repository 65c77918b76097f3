/*
 * Exposes the root HistogramView of its layout as histogram. No variables exist, so setVariable()
 * rejects every id and executeBindings() only resets mDirtyFlags. The constructor's
 * invalidateAll() leaves one pass pending until the first executeBindings().
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.renvetia.support.view.HistogramView;

public class VerticalHistogramItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = null;
    @NonNull
    public final HistogramView histogram;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() sets the value to 1.
     */
    private long mDirtyFlags = -1;

    public VerticalHistogramItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root; viewsIndex is null because nothing is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsIndex);
        this.histogram = (HistogramView) bindings[0];
        // Clears the layout marker tag that bind() checked on this view.
        this.histogram.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting flag 1 makes hasPendingBindings() return true until executeBindings() resets the flag to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any id, since the layout binds no variables.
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
        // The read and the reset share one lock, so a concurrent invalidateAll() cannot be lost
        // between them.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static VerticalHistogramItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker, including null, throws before the constructor
        // runs.
        if ("layout/yq_chart_vertical_histogram_item_0".equals(view.getTag())) {
            return new VerticalHistogramItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
