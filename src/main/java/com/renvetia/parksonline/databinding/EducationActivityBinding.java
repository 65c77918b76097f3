/*
 * Holds the views of an education screen: a ScrollView wrapping a PieChart and a NoScrollListView,
 * all located by id under a LinearLayout root. No variables are bound and executeBindings changes
 * no view, so the caller populates the chart and the list itself through the public fields. The
 * dirty flag only records whether a bind pass is pending.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.renvetia.support.view.NoScrollListView;

import com.github.mikephil.charting.charts.PieChart;
import com.renvetia.parksonline.R;

public class EducationActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // All three views lack expressions, so they are located by id in slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.edu_list, 3);
    }

    /**
     * Only bit 0x1 is used, set by invalidateAll when the constructor finishes.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final PieChart chart;
    @NonNull
    public final NoScrollListView eduList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;

    public EducationActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has four slots. Only the root in slot 0 has its tag cleared, because the other
        // three were found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.chart = (PieChart) bindings[2];
        this.eduList = (NoScrollListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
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
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock, which ends the pending state without touching any
        // view.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static EducationActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout so the slot casts in the constructor hold.
        if (!"layout/yq_industry_education_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EducationActivityBinding(bindingComponent, view);
    }
}
