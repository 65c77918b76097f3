/*
 * Captures the asset type screen's root and its five id-carrying children into fields, while still
 * running the standard rebind cycle through dirtyFlags under synchronized(this).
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

/**
 * Binding for the asset type screen. It has no variables: every child view is reached through
 * sViewsWithIds and filled by the caller, so executeBindings() writes nothing.
 */
public class AssetTypeActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to a slot from 1 to 5 in the mapBindings array; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView charRecyclerView;
    private long dirtyFlags;
    @NonNull
    public final NoScrollListView dataList;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final FrameLayout emptyTip;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollWrap;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.data_text, 2);
        sViewsWithIds.put(R.id.empty_tip, 3);
        sViewsWithIds.put(R.id.char_recycler_view, 4);
        sViewsWithIds.put(R.id.data_list, 5);
    }

    public AssetTypeActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until the invalidateAll() call below replaces them with 1.
        this.dirtyFlags = -1;
        // 6 slots: root at 0 and the five id-only children at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.charRecyclerView = (RecyclerView) bindings[4];
        this.dataList = (NoScrollListView) bindings[5];
        this.dataText = (TextView) bindings[2];
        this.emptyTip = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the children keep theirs.
        this.rootLayout.setTag(null);
        this.scrollWrap = (ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here, since there is no variable to track.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, since invalidateAll() left bit 1 set.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id is reported unhandled and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observed fields, so nothing ever changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings() reports false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AssetTypeActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this screen's layout marker; a null or other tag ends in
        // the RuntimeException.
        if ("layout/yq_asset_type_activity_0".equals(view.getTag())) {
            return new AssetTypeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
