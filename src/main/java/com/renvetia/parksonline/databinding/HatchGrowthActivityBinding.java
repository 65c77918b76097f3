/*
 * Holds direct references to the views of a growth screen with a LinearLayout root: a ScrollView,
 * an empty-state FrameLayout, a RecyclerView and a NoScrollListView. The constructor maps them
 * into a five-slot array through sViewsWithIds and keeps the typed references as fields for screen
 * code to fill. Nothing is bound to data, so setVariable always returns false and executeBindings
 * only clears the dirty flags.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.renvetia.support.view.NoScrollListView;

import com.renvetia.parksonline.R;

public class HatchGrowthActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView charRecyclerView;
    @NonNull
    public final NoScrollListView dataList;
    @NonNull
    public final FrameLayout emptyTip;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollWrap;

    private long mDirtyFlags = -1L;

    @NonNull
    public static HatchGrowthActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_hatch_growth_activity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HatchGrowthActivityBinding(bindingComponent, view);
    }

    static {
        // Slots start at 1 because slot 0 of the mapBindings array holds the root layout.
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.empty_tip, 2);
        sViewsWithIds.put(R.id.char_recycler_view, 3);
        sViewsWithIds.put(R.id.data_list, 4);
    }

    public HatchGrowthActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four registered ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.charRecyclerView = (RecyclerView) bindings[3];
        this.dataList = (NoScrollListView) bindings[4];
        this.emptyTip = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other four views are located by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        this.scrollWrap = (ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough because no variables are tracked.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset under the lock so hasPendingBindings reports false once this pass has run.
            this.mDirtyFlags = 0L;
        }
    }

}
