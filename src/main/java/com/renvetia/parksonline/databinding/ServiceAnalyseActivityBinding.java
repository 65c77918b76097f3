/*
 * Holds the analysis screen's views for callers to fill. Five views come from the id map, and the
 * root comes from slot 0. Only the root's tag is cleared. invalidateAll() sets bit 0x1, the only
 * flag bit this class uses, and executeBindings() clears it, so after the first pass no work is
 * reported as pending until invalidateAll() runs again.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvetia.parksonline.R;

/**
 * Holds the analysis screen's views. There are no variables, so executeBindings() never writes to any of them.
 */
public class ServiceAnalyseActivityBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView charRecyclerView;
    @NonNull
    public final cn.renvetia.support.view.NoScrollListView dataList;
    @NonNull
    public final android.widget.TextView dataText;
    @NonNull
    public final android.widget.FrameLayout charRecyclerContainer;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ScrollView scrollWrap;

    private long dirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are filled by id. The view with id empty_tip lands in slot 3, and the
        // constructor exposes it as charRecyclerContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.data_text, 2);
        sViewsWithIds.put(R.id.empty_tip, 3);
        sViewsWithIds.put(R.id.char_recycler_view, 4);
        sViewsWithIds.put(R.id.data_list, 5);
    }

    public ServiceAnalyseActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.charRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.dataList = (cn.renvetia.support.view.NoScrollListView) bindings[5];
        this.dataText = (android.widget.TextView) bindings[2];
        // The cast to FrameLayout means construction throws ClassCastException unless the view
        // with id empty_tip is a FrameLayout.
        this.charRecyclerContainer = (android.widget.FrameLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollWrap = (android.widget.ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variable exists to claim bit 0x1, so here that bit alone marks a full refresh. In
            // the item bindings in this package, bit 0x2 plays that role.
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
        // No variable id is accepted, so callers cannot push data through setVariable().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the snapshot, so this only resets the flags so that hasPendingBindings() returns false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ServiceAnalyseActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other layout's tag throws a RuntimeException that names the tag.
        if (!"layout/yq_service_analyse_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceAnalyseActivityBinding(bindingComponent, view);
    }

}
