/*
 * Wraps a layout whose root LinearLayout holds a FrameLayout, listWrap, which callers reach
 * through this binding. The constructor maps two slots, the root at 0 and listWrap at 1 by id,
 * then calls invalidateAll(), which sets a flag and asks for a rebind. bind() checks the root's
 * layout tag before wrapping it.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds listWrap and the root layout. There are no variables, so executeBindings() only clears the flags.
 */
public class BaseListFragmentActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout listWrap;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 makes hasPendingBindings() true until the first executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetia.parksonline.R.id.list_wrap, 1);
    }

    public BaseListFragmentActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0, and slot 1 filled from sViewsWithIds by the list_wrap id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // listWrap keeps its tag; only the root's tag is cleared.
        this.listWrap = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the flag is raised only once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag here. Nothing reads it except hasPendingBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the same lock hasPendingBindings() uses means it returns false afterwards
        // until the next invalidateAll().
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BaseListFragmentActivityBinding bind(@NonNull View view
                                                       , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws, naming the tag found.
        if ("layout/yq_base_list_fragment_activity_0".equals(view.getTag())) {
            return new BaseListFragmentActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
