/*
 * Binds the layout tagged "layout/yq_service_distribute_activity_0" and exposes a ScrollView, a
 * TextView, a FrameLayout, a RecyclerView and a NoScrollListView, each located by id. It declares
 * no variables, so every pass through executeBindings only resets the flags that invalidateAll set
 * in the constructor. Callers use the public fields to fill these views from other code.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.support.view.NoScrollListView;

import com.renvetia.parksonline.R;

public class ServiceDistributeActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NoScrollListView listView;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final FrameLayout charRecyclerContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Starts at -1 so the binding is pending from the start. The constructor's invalidateAll then
     * sets it to 0x1, and a pass sets it back to 0.
     */
    private long dirtyFlags = -1;

    public ServiceDistributeActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 6-slot array. Slot 0 is the root, and slots 1 to 5 come from the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[4];
        this.listView = (NoScrollListView) bindings[5];
        this.dataText = (TextView) bindings[2];
        this.charRecyclerContainer = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its binding tag cleared. The five id-mapped views carry no binding
        // tag.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, because there are no variables to track
            // separately.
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
        // Every id is refused, because the layout has nothing to bind to.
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
            // Reads and zeroes the flags under the lock. A rebind requested during the pass
            // therefore survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ServiceDistributeActivityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the root was not inflated from this
        // layout.
        if (!"layout/yq_service_distribute_activity_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceDistributeActivityBinding(bindingComponent, root);
    }

    static {
        // Maps scroll_wrap to slot 1, data_text to 2, empty_tip to 3, char_recycler_view to 4 and
        // data_list to 5. The constructor casts each slot to its field type by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.data_text, 2);
        sViewsWithIds.put(R.id.empty_tip, 3);
        sViewsWithIds.put(R.id.char_recycler_view, 4);
        sViewsWithIds.put(R.id.data_list, 5);
    }
}
