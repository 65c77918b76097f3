/*
 * Holds the views of a board-header layout: a search EditText, a SwipeRefreshRecyclerView and a
 * sub-type LinearLayout, all located by ID. No variables are bound, so setVariable refuses every
 * ID and executeBindings only clears the dirty flags. bind checks the root's layout tag before
 * constructing.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.renvetia.parksonline.R;

public class PropertyBoardHeadItemBinding extends android.databinding.ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array (1 to 3). Slot 0, the root, is found by
     * its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.repair_type_list, 2);
        sViewsWithIds.put(R.id.repair_son_type_list, 3);
    }


    @NonNull
    public final LinearLayout sonTypeContainer;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final SwipeRefreshRecyclerView typeList;
    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public PropertyBoardHeadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Only the root had a binding marker tag. The three ID-found views keep whatever tag they
        // carry.
        this.root.setTag(null);
        this.sonTypeContainer = (LinearLayout) bindings[3];
        this.typeList = (SwipeRefreshRecyclerView) bindings[2];
        this.searchInput = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there are no variables to track separately.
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
        // This layout declares no variables, so every ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does here; it makes hasPendingBindings return false
            // afterwards.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PropertyBoardHeadItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag string, with a RuntimeException.
        if (!"layout/yq_property_board_head_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PropertyBoardHeadItemBinding(bindingComponent, root);
    }
}
