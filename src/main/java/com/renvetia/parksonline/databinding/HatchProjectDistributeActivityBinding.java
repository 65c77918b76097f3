/*
 * Keeps references to a screen's scroll wrapper, PieChart and NoScrollListView, all found by id
 * when the binding is built. The layout declares no data variables. setVariable refuses every id,
 * and invalidateAll and executeBindings only set and clear the dirty flag. The chart and the list
 * are filled by whoever holds the public fields. Construction ends in invalidateAll, so the
 * binding reports pending work until the first executeBindings call.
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

public class HatchProjectDistributeActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to fixed slots 1 to 3 of the bindings array; slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    public final PieChart chart;
    @NonNull
    public final NoScrollListView dataList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;

    static {
        sViewsWithIds.put(R.id.scroll_wrap, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.data_list, 3);
    }

    public HatchProjectDistributeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set. The invalidateAll call below overwrites this with 2.
        this.mDirtyFlags = -1;
        // Four slots: the root plus the three views looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chart = (PieChart) bindings[2];
        this.dataList = (NoScrollListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The other three views were located by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only bit used here. Any non-zero value keeps hasPendingBindings true
            // until executeBindings resets it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id, including 10, is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no variables in this layout; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HatchProjectDistributeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is missing or names another layout.
        if ("layout/yq_hatch_project_distribute_activity_0".equals(view.getTag())) {
            return new HatchProjectDistributeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
