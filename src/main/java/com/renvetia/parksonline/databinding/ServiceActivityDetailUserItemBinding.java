/*
 * Wraps an inflated row layout and exposes its grid and its tip text view under two names each,
 * with no data flowing into them. The constructor maps three slots, clears the root's tag and
 * calls invalidateAll(), which sets bit 0x2 and requests a rebind. executeBindings() then only
 * clears the flags. setVariable() refuses every id, so callers fill the views directly.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvetia.parksonline.R;

/**
 * Holds view references only. With no variables, executeBindings() writes nothing to these views.
 */
public class ServiceActivityDetailUserItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final cn.renvetia.support.view.NoScrollGridView focusGridView;
    /**
     * Assigned the same object as focusGridView in the constructor, so either name reaches the one
     * grid.
     */
    public final cn.renvetia.support.view.NoScrollGridView peopleGrid;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tipText;
    /**
     * Points to the same view as tipText.
     */
    public final android.widget.TextView memberCountText;

    private long dirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the tip_txt view and slot 2 the focus_gridview view. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip_txt, 1);
        sViewsWithIds.put(R.id.focus_gridview, 2);
    }

    public ServiceActivityDetailUserItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.focusGridView = (cn.renvetia.support.view.NoScrollGridView) bindings[2];
        this.peopleGrid = this.focusGridView;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (android.widget.TextView) bindings[1];
        this.memberCountText = this.tipText;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only makes hasPendingBindings() report pending work until the next executeBindings() clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this binding has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ServiceActivityDetailUserItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, raises a RuntimeException instead of
        // binding the wrong layout.
        if (!"layout/yq_service_activity_detail_user_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceActivityDetailUserItemBinding(bindingComponent, view);
    }

}
