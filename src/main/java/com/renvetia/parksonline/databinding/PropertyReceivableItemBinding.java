/*
 * Binds a layout whose only view is a HistogramHorizontalView at the root, exposed as the public
 * histogram field so callers can fill it directly. No variables are declared, so setVariable
 * rejects every ID and executeBindings only clears the dirty flags. The flag handling lets
 * hasPendingBindings report the initial bind until it has run.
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
 * 物业费 》 已收情况 item
 * <p>
 */

public class PropertyReceivableItemBinding extends ViewDataBinding {

    @NonNull
    public static PropertyReceivableItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_property_receivable_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyReceivableItemBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by ID. The single mapped slot is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final HistogramHorizontalView histogram;

    public PropertyReceivableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.histogram = (HistogramHorizontalView) bindings[0];
        this.histogram.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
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
        // No variables exist here, so every ID is reported as unknown.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
