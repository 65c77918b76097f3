/*
 * Binds a layout whose only view is a HistogramHorizontalView and which declares no data
 * variables, so the binding only locates that view and keeps the dirty flag that the base class
 * expects. Callers reach the histogram through the public field and drive it directly, because a
 * rebind never writes to it.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.renvetia.support.view.HistogramHorizontalView;

/**
 * 柱状图
 */
public class ReceivableItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final HistogramHorizontalView histogramView;
    private long mDirtyFlags = -1;

    public ReceivableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because the root itself is the histogram at index 0. Clearing its tag
        // removes the binding marker once the view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.histogramView = (HistogramHorizontalView) bindings[0];
        this.histogramView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ReceivableItemBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_wy_receivable_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceivableItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used here, since no variable needs a bit of its own.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only swaps the flags to zero under the lock. With no bound expressions there is
        // nothing to write to the view.
        long dirtyFlags = 0;
        synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }

}
