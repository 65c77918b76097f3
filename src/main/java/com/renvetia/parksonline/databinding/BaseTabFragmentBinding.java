/*
 * Wraps a fragment tab layout: a root LinearLayout with a LoadingMaskView, a TabLayout and a
 * ViewPager, each found by id and left for callers to set up. No value is bound. The constructor
 * maps four slots, clears the root's tag only, and calls invalidateAll() last. After that,
 * hasPendingBindings() is true until executeBindings() zeroes the flag. bind() refuses any view
 * whose tag is not this layout's string.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.renvetia.support.view.LoadingMaskView;

/**
 * Exposes tabs, viewPager and loadingMaskView. There are no variables, so executeBindings() only clears the
 * flags.
 */
public class BaseTabFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetia.parksonline.R.id.loading_mask_view, 1);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.tabs, 2);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.viewPager, 3);
    }

    public BaseTabFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; slots 1 to 3 come from the loading_mask_view, tabs and viewPager ids
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Only rootLayout has its tag cleared; the id-only views keep theirs.
        this.loadingMaskView = (LoadingMaskView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabs = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Comes after every field is assigned, so the pending flag is set only with all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. Nothing reads it except hasPendingBindings().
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
        // There are no variables to set, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is taken and zeroed under the lock, so hasPendingBindings() then answers false
        // until invalidateAll() runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BaseTabFragmentBinding bind(@NonNull View view
                                              , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals on the literal handles a null tag; any mismatch throws and reports the tag seen.
        if ("layout/yq_base_tab_fragment_0".equals(view.getTag())) {
            return new BaseTabFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
