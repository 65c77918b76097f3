/*
 * Implements HatchMainBinding for the main layout form that includes a ScrollView. The public
 * constructor runs mapBindings over the inflated root to fill a 25-slot array, with sViewsWithIds
 * putting each view id into a fixed slot, and the private constructor casts each slot and hands
 * the views to the base class in its parameter order. Nothing is bound to data, so after
 * construction the class only tracks a single dirty bit that executeBindings clears.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;
import cn.renvetia.support.view.yqfitchart.FitChart;

import com.renvetia.parksonline.R;

public class HatchMainBindingImpl extends HatchMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Slot 0 holds the root, so the ids run from 1; hatch_main_scrol takes slot 2, which is
        // why every later id here is one higher than in the scroll-less binding.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.hatch_main_scrol, 2);
        sViewsWithIds.put(R.id.hatch_total_txt, 3);
        sViewsWithIds.put(R.id.hatch_lefttop_txt, 4);
        sViewsWithIds.put(R.id.hatch_lefttop_chart, 5);
        sViewsWithIds.put(R.id.hatch_leftbuttom_txt, 6);
        sViewsWithIds.put(R.id.hatch_leftbuttom_chart, 7);
        sViewsWithIds.put(R.id.hatch_center_wrap, 8);
        sViewsWithIds.put(R.id.hatch_center_txt, 9);
        sViewsWithIds.put(R.id.hatch_center_chart, 10);
        sViewsWithIds.put(R.id.hatch_righttop_txt, 11);
        sViewsWithIds.put(R.id.hatch_righttop_chart, 12);
        sViewsWithIds.put(R.id.hatch_rightbuttom_txt, 13);
        sViewsWithIds.put(R.id.hatch_rightbuttom_chart, 14);
        sViewsWithIds.put(R.id.hatch_local_apps, 15);
        sViewsWithIds.put(R.id.yq_service_main_center_img, 16);
        sViewsWithIds.put(R.id.yq_service_main_news_img, 17);
        sViewsWithIds.put(R.id.yq_service_main_ask_img, 18);
        sViewsWithIds.put(R.id.yq_service_main_analyse_img, 19);
        sViewsWithIds.put(R.id.yq_service_main_quality_img, 20);
        sViewsWithIds.put(R.id.yq_service_main_range_img, 21);
        sViewsWithIds.put(R.id.hatch_apps, 22);
        sViewsWithIds.put(R.id.lastask_list, 23);
        sViewsWithIds.put(R.id.loading_mask_view, 24);
    }

    public HatchMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built in this delegating call because the private constructor's super call
        // must come first and already needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private HatchMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot-to-parameter mapping: slot 22 (hatch_apps) becomes appsRecycler,
        // slot 2 (hatch_main_scrol) becomes mainScroll, and slot 1 (refresh_layout) becomes
        // refreshLayout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[22]
                , (FitChart) bindings[10], (TextView) bindings[9], (RelativeLayout) bindings[8],
                (FitChart) bindings[7]
                , (TextView) bindings[6], (FitChart) bindings[5], (TextView) bindings[4],
                (LinearLayout) bindings[15]
                , (ScrollView) bindings[2], (FitChart) bindings[14], (TextView) bindings[13],
                (FitChart) bindings[12]
                , (TextView) bindings[11], (TextView) bindings[3], (NoScrollListView) bindings[23],
                (LoadingMaskView) bindings[24]
                , (VpSwipeRefreshLayout) bindings[1], (ImageView) bindings[19],
                (ImageView) bindings[18], (ImageView) bindings[16]
                , (ImageView) bindings[17], (ImageView) bindings[20], (ImageView) bindings[21]
        );


        // The root is not passed to the base class; it is kept here and its tag cleared so
        // setRootTag can attach this binding to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because nothing is bound; a non-zero value just makes
            // hasPendingBindings true until the next executeBindings.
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
        // Returns false for every id since this layout declares no variables.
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
            // Clearing under the lock is the whole pass, which lets hasPendingBindings return
            // false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

}
