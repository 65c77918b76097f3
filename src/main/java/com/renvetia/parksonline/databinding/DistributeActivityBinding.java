/*
 * Holds the views of a distribution screen: a RecyclerView and a LineChart located by id, under a
 * LinearLayout root. It takes no variables and executeBindings writes nothing, so the caller fills
 * the list and the chart directly through the public fields. The dirty flag only tracks whether a
 * bind pass is still pending.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.renvetia.parksonline.R;

public class DistributeActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Neither view has an expression, so both are found by id in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.char_recycler_view, 1);
        sViewsWithIds.put(R.id.chart1, 2);
    }

    /**
     * Only bit 0x1 is ever used, and it is set by invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView charRecyclerView;
    @NonNull
    public final LineChart chart;
    @NonNull
    private final LinearLayout rootLayout;

    public DistributeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has three slots: 0 is the root and 1 and 2 are the list and the chart.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.charRecyclerView = (RecyclerView) bindings[1];
        this.chart = (LineChart) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are only cleared here, so hasPendingBindings turns false once a pass has run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DistributeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag of the matching layout before the constructor casts its slots.
        if (!"layout/yq_industry_distribute_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistributeActivityBinding(bindingComponent, view);
    }
}
