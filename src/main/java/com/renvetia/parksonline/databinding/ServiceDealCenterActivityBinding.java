/*
 * Binds the views of the layout whose root tag is "layout/yq_service_deal_center_activity_0" and
 * exposes the two FrameLayouts that the layout marks by id. It holds no variables, so a rebind
 * pass only clears the dirty flags. The constructor maps the view tree and then calls
 * invalidateAll. That call schedules the first pass, in which executeBindings consumes the flag.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class ServiceDealCenterActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout dataList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout typeList;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start. The
     * invalidateAll call at the end of the constructor then narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ServiceDealCenterActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 3-slot array. Slot 0 holds the root; slots 1 and 2 hold the views whose ids
        // sViewsWithIds maps to those indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dataList = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped. The id-mapped FrameLayouts carry
        // no binding tag and are left untouched.
        this.rootLayout.setTag(null);
        this.typeList = (FrameLayout) bindings[1];
        // Stores this binding on the root view, so the data binding library can later return it
        // for that view.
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A request made while this pass runs then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ServiceDealCenterActivityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout by throwing a RuntimeException. For
        // example, a root tagged with another layout's name fails here, and the message shows the
        // tag that was found.
        if (!"layout/yq_service_deal_center_activity_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceDealCenterActivityBinding(bindingComponent, root);
    }

    static {
        // Each id maps to a binding-array slot: type_list goes to 1 and data_list to 2. The
        // constructor reads each slot by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_list, 1);
        sViewsWithIds.put(R.id.data_list, 2);
    }
}
