/*
 * Holds references for a screen made of a scroll view, a pie chart and a list, with no data
 * variables at all. The constructor maps the views, invalidateAll sets the one flag bit, and
 * executeBindings only clears it, so every view is left for other code to fill through the public
 * fields. bind checks the root tag first.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.renvetia.support.view.NoScrollListView;

import com.github.mikephil.charting.charts.PieChart;
import com.renvetia.parksonline.R;

public class AssetDistributeActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final PieChart chart;
    @NonNull
    public final NoScrollListView outList;
    @NonNull
    public final ScrollView scrollWrap;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Maps the scroll view, chart and list ids to slots 1, 2 and 3, matching the casts below;
        // only the root at slot 0 is found by tag.
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.out_list, 3);
    }

    public AssetDistributeActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Assigned before mapBindings here, unlike the sibling bindings; invalidateAll still
        // narrows it to 1 before the constructor returns.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.chart = (PieChart) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outList = (NoScrollListView) bindings[3];
        this.scrollWrap = (ScrollView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no variable to track.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared for this layout, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; nothing is written to any view, and afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AssetDistributeActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any other tag, including null, with a RuntimeException that names it.
        if ("layout/yq_asset_distribute_activity_0".equals(view.getTag())) {
            return new AssetDistributeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
