/*
 * Binds the views of a layout holding a scroll view, a pie chart and a non-scrolling list, and
 * exposes those three as public fields so calling code can fill them itself. No variables are
 * bound: setVariable rejects every id and executeBindings only takes and clears the dirty mask. A
 * view becomes a binding through bind, which checks the layout tag before calling the constructor;
 * the constructor maps the views by index and then schedules one rebind.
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

public class IndustryOutputActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression are found by id and stored at the given
        // index of the bindings array; index 0 is kept for the root.
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.out_list, 3);
    }

    @NonNull
    public final PieChart chart;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NoScrollListView outList;
    @NonNull
    public final ScrollView scrollWrap;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public IndustryOutputActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the size of the bindings array: the root plus the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chart = (PieChart) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root so the view's tag is free for other use once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.outList = (NoScrollListView) bindings[3];
        this.scrollWrap = (ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IndustryOutputActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this layout's name and variant suffix; a view from any other layout
        // throws here instead of being cast to the wrong types.
        if (!"layout/yq_industry_output_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryOutputActivityBinding(bindingComponent, view);
    }
}
