/*
 * Binds the layout tagged "layout/yq_service_deal_center_head_fragment_0" and exposes a search
 * EditText, a LinearLayout and a SwipeRefreshRecyclerView, all located by id. It declares no
 * variables, so setVariable refuses every id and executeBindings only resets the dirty flags. The
 * constructor maps the views, tags the root with this binding and schedules a first pass through
 * invalidateAll.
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

public class ServiceDealCenterHeadFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout typeList;
    @NonNull
    public final SwipeRefreshRecyclerView subTypeList;
    /**
     * Begins at -1, so the binding reports pending work from the start. invalidateAll sets it to
     * 0x1, and executeBindings returns it to 0.
     */
    private long dirtyFlags = -1;

    public ServiceDealCenterHeadFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 4-slot array. Slot 0 is the root and slots 1 to 3 come from the ids listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its binding tag cleared. The other three views are found by id and
        // carry no binding tag.
        this.rootLayout.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.typeList = (LinearLayout) bindings[3];
        this.subTypeList = (SwipeRefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses, so the answer never sees
        // a half-finished reset.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because this layout declares no variables to set.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ServiceDealCenterHeadFragmentBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not this layout's tag, which keeps a
        // binding from being built over the wrong view tree.
        if (!"layout/yq_service_deal_center_head_fragment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceDealCenterHeadFragmentBinding(bindingComponent, root);
    }

    static {
        // Maps search to slot 1, type_list to slot 2 and sub_type_list to slot 3. Each slot is
        // cast in the constructor to the field it fills, so changing an index here means changing
        // the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.type_list, 2);
        sViewsWithIds.put(R.id.sub_type_list, 3);
    }
}
