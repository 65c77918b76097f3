/*
 * Exposes the root HistogramHorizontalView of its layout as histogram. Because no variables exist,
 * each binding pass only resets mDirtyFlags. The constructor's invalidateAll() leaves one pending
 * pass, and hasPendingBindings() reports it until executeBindings() clears it.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.renvetia.support.view.HistogramHorizontalView;

public class HorizontalHistogramItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = null;
    @NonNull
    public final HistogramHorizontalView histogram;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() sets the value to 1.
     */
    private long mDirtyFlags = -1;

    public HorizontalHistogramItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root; no ids are looked up, so viewsIndex is null.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsIndex);
        this.histogram = (HistogramHorizontalView) bindings[0];
        // Clears the layout marker tag that bind() tested on this view.
        this.histogram.setTag(null);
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
     * Every variable id is rejected, since the layout declares none.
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
        // The read and the reset share one lock, so a flag set by a concurrent invalidateAll() is
        // not lost between them.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HorizontalHistogramItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; anything else throws.
        if ("layout/yq_chart_horizontail_histogram_item_0".equals(view.getTag())) {
            return new HorizontalHistogramItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
