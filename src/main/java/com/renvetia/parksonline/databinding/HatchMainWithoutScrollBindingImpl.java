/*
 * Implements HatchMainBinding for the main layout form that has no ScrollView. It uses the same
 * two-step construction as HatchMainBindingImpl: mapBindings fills a 24-slot array using
 * sViewsWithIds, and the private constructor casts each slot into the base class's parameter
 * order, passing null for mainScroll. Nothing is bound to data, so the binding keeps a single
 * dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;
import cn.renvetia.support.view.yqfitchart.FitChart;

import com.renvetia.parksonline.R;

public class HatchMainWithoutScrollBindingImpl extends HatchMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Without the scroll view every id after refresh_layout sits one slot lower than in
        // HatchMainBindingImpl: hatch_total_txt is slot 2 here and 3 there, hatch_apps is 21 here
        // and 22 there.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.hatch_total_txt, 2);
        sViewsWithIds.put(R.id.hatch_lefttop_txt, 3);
        sViewsWithIds.put(R.id.hatch_lefttop_chart, 4);
        sViewsWithIds.put(R.id.hatch_leftbuttom_txt, 5);
        sViewsWithIds.put(R.id.hatch_leftbuttom_chart, 6);
        sViewsWithIds.put(R.id.hatch_center_wrap, 7);
        sViewsWithIds.put(R.id.hatch_center_txt, 8);
        sViewsWithIds.put(R.id.hatch_center_chart, 9);
        sViewsWithIds.put(R.id.hatch_righttop_txt, 10);
        sViewsWithIds.put(R.id.hatch_righttop_chart, 11);
        sViewsWithIds.put(R.id.hatch_rightbuttom_txt, 12);
        sViewsWithIds.put(R.id.hatch_rightbuttom_chart, 13);
        sViewsWithIds.put(R.id.hatch_local_apps, 14);
        sViewsWithIds.put(R.id.yq_service_main_center_img, 15);
        sViewsWithIds.put(R.id.yq_service_main_news_img, 16);
        sViewsWithIds.put(R.id.yq_service_main_ask_img, 17);
        sViewsWithIds.put(R.id.yq_service_main_analyse_img, 18);
        sViewsWithIds.put(R.id.yq_service_main_quality_img, 19);
        sViewsWithIds.put(R.id.yq_service_main_range_img, 20);
        sViewsWithIds.put(R.id.hatch_apps, 21);
        sViewsWithIds.put(R.id.lastask_list, 22);
        sViewsWithIds.put(R.id.loading_mask_view, 23);
    }

    public HatchMainWithoutScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 and the 23 registered ids at 1 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private HatchMainWithoutScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null in the tenth view position fills mainScroll, which this layout lacks, so
        // callers holding a HatchMainBinding must check that field before use.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[21]
                , (FitChart) bindings[9], (TextView) bindings[8], (RelativeLayout) bindings[7],
                (FitChart) bindings[6]
                , (TextView) bindings[5], (FitChart) bindings[4], (TextView) bindings[3],
                (LinearLayout) bindings[14]
                , null, (FitChart) bindings[13], (TextView) bindings[12],
                (FitChart) bindings[11]
                , (TextView) bindings[10], (TextView) bindings[2], (NoScrollListView) bindings[22],
                (LoadingMaskView) bindings[23]
                , (VpSwipeRefreshLayout) bindings[1], (ImageView) bindings[18],
                (ImageView) bindings[17], (ImageView) bindings[15]
                , (ImageView) bindings[16], (ImageView) bindings[19], (ImageView) bindings[20]
        );

        // Kept locally, as in the scrolling form, so its tag can be cleared before setRootTag
        // stores this binding on the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since no variables are tracked; any non-zero value makes
            // hasPendingBindings true.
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
        // No variables exist in this layout, so every id is rejected.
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
            // Zeroing under the lock is the whole pass, which lets hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }

}
