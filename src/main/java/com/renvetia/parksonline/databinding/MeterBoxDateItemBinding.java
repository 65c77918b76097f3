/*
 * Holds the views of one date row: a root LinearLayout that stays public, plus two TextViews. The
 * id table places the two TextViews in slots 1 and 2 of the mapped array, and slot 0 is the root.
 * Building a binding raises the dirty flag through invalidateAll() and requests a rebind.
 * executeBindings() has nothing to draw and only clears the flag. Callers fill the two TextViews
 * themselves through the public fields.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class MeterBoxDateItemBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data, 1);
        sViewsWithIds.put(R.id.year, 2);
    }
    
    @NonNull
    public final TextView dataView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView yearView;
    // portions of state that are invalidated. a set bit means it has been invalidated
    private long mDirtyFlags = -1;
    
    public MeterBoxDateItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        super(bindingComponent, root, 0);
        // With a count of 3 the array holds the root and the two id-mapped TextViews. The casts
        // below throw ClassCastException if the layout puts a different view type under those ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dataView = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag runs before setRootTag(root), which installs this binding's own
        // tag on the root.
        this.rootLayout.setTag(null);
        this.yearView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses 0x1 here, where the other bindings use 0x2. Any non-zero value keeps
            // hasPendingBindings() true until executeBindings() runs.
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
        // This layout declares no variables, so any id returns false.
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
            // Nothing is drawn. Resetting to 0 is the only effect, and it ends the pending state
            // reported by hasPendingBindings().
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MeterBoxDateItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this exact string. A view inflated from a different layout, or one
        // with no tag, ends in a RuntimeException instead of a binding.
        if (!"layout/yq_property_meter_box_date_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeterBoxDateItemBinding(bindingComponent, view);
    }


}
