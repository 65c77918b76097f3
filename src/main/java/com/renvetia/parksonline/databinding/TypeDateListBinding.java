/*
 * Binds a layout made of a root LinearLayout and two FrameLayout containers that are found by id.
 * The layout declares no variables, so a binding pass only clears the dirty flags. The constructor
 * maps three views, gives the two containers to the base class and requests a first pass.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class TypeDateListBinding extends TypeDateBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no binding expressions, so they are mapped by id, with
        // type_list in slot 1 and date_list in slot 2.
        sViewsWithIds.put(R.id.type_list, 1);
        sViewsWithIds.put(R.id.date_list, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public TypeDateListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TypeDateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is crossed against the slot numbers: slot 2 (date_list) becomes leftLayout and
        // slot 1 (type_list) becomes rightLayout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returning false for every id tells the caller that this layout has no variables.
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
            dirtyFlags = this.mDirtyFlags;
            // No view depends on a variable, so the pass only resets the flags that
            // hasPendingBindings checks.
            this.mDirtyFlags = 0;
        }
    }
}
