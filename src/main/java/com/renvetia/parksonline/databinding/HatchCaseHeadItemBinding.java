/*
 * Binds the hatch case header row, whose only work is mapping the layout root and the chart view
 * by id; the chart is public so the caller drives it directly. No variables are declared, so
 * setVariable rejects every id, and executeBindings only clears the dirty bits, which leaves
 * hasPendingBindings false after the first pass.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.renvetia.support.view.fancychart.FancyChart;

import com.renvetia.parksonline.R;

public class HatchCaseHeadItemBinding extends ViewDataBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final FancyChart industryChart;
    /**
     * Starting at -1 makes a binding count as pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.industry_chart, 1);
    }

    public HatchCaseHeadItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.industryChart = (FancyChart) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear; the chart was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 标记所有绑定待刷新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No expression reads bit 0x2; it only makes hasPendingBindings report work until the
            // scheduled pass runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 修改数据
     */
    @Override
    protected void executeBindings() {
        // There is nothing to write, but the snapshot-and-clear must still run so the pending
        // state ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static HatchCaseHeadItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view tag checks;
        if (!"layout/yq_hatch_case_head_item_0".equals(view.getTag())) {
            // Refuses any view whose tag is not the one the inflater gives the
            // yq_hatch_case_head_item root.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HatchCaseHeadItemBinding(component, view);
    }
}
