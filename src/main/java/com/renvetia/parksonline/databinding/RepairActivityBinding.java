/*
 * Binds the repair layout, which has a single root LinearLayout, and stores a repair detail value.
 * bind accepts only a view carrying this layout's tag. The constructor maps one view and calls
 * invalidateAll, and executeBindings only takes and clears the pending flags.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.renvetia.model.protocol.property.PropertyRepairDetailResponse;

public class RepairActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private PropertyRepairDetailResponse.DetailBean detail;
    private long mDirtyFlags = -1;

    public RepairActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings runs after the super call with one slot, and slot 0 is the root layout.
        this.rootLayout = (LinearLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RepairActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact layout tag is accepted. A different or null tag fails equals and throws
        // a RuntimeException that includes the tag in its message.
        if ("layout/yq_property_repair_activity_0".equals(view.getTag())) {
            return new RepairActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, and hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false, so setDetail is the only way detail reaches
        // this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDetail(@Nullable PropertyRepairDetailResponse.DetailBean detail) {
        this.detail = detail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass here, and afterwards hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
