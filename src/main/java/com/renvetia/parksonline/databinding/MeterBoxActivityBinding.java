/*
 * Wraps an inflated layout of a root LinearLayout and two FrameLayouts, and exposes the two frames
 * as public fields. The static table maps the frames' resource ids to slots 1 and 2 of the array
 * that mapBindings returns, and slot 0 holds the root. The constructor ends by calling
 * invalidateAll(), which sets a dirty flag and requests a rebind. executeBindings() then only
 * clears that flag, because the layout binds no variables. bind() rejects any view whose tag does
 * not name the expected layout.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class MeterBoxActivityBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_list, 1);
        sViewsWithIds.put(R.id.list_frg, 2);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout dateList;
    @NonNull
    public final FrameLayout listFrame;
    // portions of state that are invalidated. a set bit means it has been invalidated
    private long mDirtyFlags = -1;
    
    public MeterBoxActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array to hold the root in slot 0 and the two frames in slots 1 and
        // 2, as named in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dateList = (FrameLayout) bindings[1];
        this.listFrame = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after every final field is assigned, so the first rebind it requests sees a
        // fully built binding.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // No variables are declared for this layout, so every id is rejected with false and
        // nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // With no variables there is nothing to draw. Clearing the flags is what makes hasPendingBindings() return
        // false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MeterBoxActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals() on a null tag is false, so a view with no tag also throws, and its message ends
        // in "null".
        if (!"layout/yq_property_meter_box_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeterBoxActivityBinding(bindingComponent, view);
    }


}
