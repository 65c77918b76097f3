/*
 * Maps the views of the cockpit layout into typed public fields, so screen code can reach them
 * directly. The static viewsIndex table gives each layout id a slot. The constructor has
 * mapBindings fill a 42-slot array from the view tree, casts each slot into its field, then tags
 * the root and calls invalidateAll(). That call schedules a rebind whose executeBindings() only
 * clears mDirtyFlags, because no variables are bound. hasPendingBindings() reports whether that
 * clear has happened yet, and bind() refuses any view whose tag does not name this layout.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.support.view.NumberAnimTextView;
import cn.renvetia.support.view.VerticalHistogramView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;
import cn.renvetia.support.view.fancychart.FancyChart;

import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.txusballesteros.widgets.FitChart;

/**
 * Binds the cockpit screen. No variables are bound, so executeBindings() only clears the dirty flag.
 */
public class CockpitMainActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts are handed to mapBindings, so it wires no nested bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each public view field below is final and assigned once in the constructor from the slot
     * that viewsIndex gives its id; for example, cockpitScroller comes from slot 2.
     */
    @NonNull
    public final ScrollView cockpitScroller;
    @NonNull
    public final MagicProgressBar hatch1Progress;
    @NonNull
    public final MagicProgressBar hatch2Progress;
    @NonNull
    public final MagicProgressBar hatch3Progress;
    @NonNull
    public final MagicProgressBar hatch4Progress;
    @NonNull
    public final FancyChart industryChart;
    @NonNull
    public final NumberAnimTextView industryData;
    @NonNull
    public final TextView proAir;
    @NonNull
    public final TextView projectAllAccount;
    @NonNull
    public final FitChart projectCenterProgress;
    @NonNull
    public final TextView projectDoingAccount;
    @NonNull
    public final TextView projectDoneAccount;
    @NonNull
    public final TextView projectPrepairAccount;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    /**
     * Slot 0 is the root view itself; it is kept private, and callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView busNum1;
    @NonNull
    public final TextView busNum1Second;
    @NonNull
    public final LinearLayout busNum1Wrap;
    @NonNull
    public final TextView busNum2;
    @NonNull
    public final TextView busNum2Second;
    @NonNull
    public final LinearLayout busNum2Wrap;
    @NonNull
    public final TextView busNum3;
    @NonNull
    public final TextView busNum3Second;
    @NonNull
    public final LinearLayout busNum3Wrap;
    @NonNull
    public final TextView busNum4;
    @NonNull
    public final TextView busNum4Second;
    @NonNull
    public final LinearLayout busNum4Wrap;
    @NonNull
    public final NumberAnimTextView cardNum;
    @NonNull
    public final TextView cardVitality;
    @NonNull
    public final NumberAnimTextView colAllNum;
    @NonNull
    public final NumberAnimTextView colDoingNum;
    @NonNull
    public final TextView colFileNum;
    @NonNull
    public final LinearLayout hatchLinearWrap;
    @NonNull
    public final TextView parkNum1;
    @NonNull
    public final TextView parkNum2;
    @NonNull
    public final TextView parkNum3;
    @NonNull
    public final TextView parkNumTip;
    @NonNull
    public final MagicProgressBar propertyProgress;
    @NonNull
    public final LinearLayout serviceLinearWrap;
    @NonNull
    public final VerticalHistogramView serviceZhu1;
    @NonNull
    public final VerticalHistogramView serviceZhu2;
    @NonNull
    public final VerticalHistogramView serviceZhu3;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * Maps a resource id to a slot in the array built by mapBindings. Slot 0 is reserved for the
     * root, so ids start at 1, and the highest slot, 41, is why the constructor asks for 42 slots.
     */
    @Nullable
    private static final SparseIntArray viewsIndex = new SparseIntArray();

    static {
        // The order of these puts does not matter for lookup. What matters is that each slot
        // number is unique and matches the cast in the constructor: refresh_layout maps to 1 and
        // is read back as a VpSwipeRefreshLayout.
        viewsIndex.put(com.renvetia.parksonline.R.id.refresh_layout, 1);
        viewsIndex.put(com.renvetia.parksonline.R.id.cockpit_scroller, 2);
        viewsIndex.put(com.renvetia.parksonline.R.id.industry_chart, 3);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_park_Num_1, 4);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_park_Num_2, 5);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_park_Num_tip, 6);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_park_Num_3, 7);
        viewsIndex.put(com.renvetia.parksonline.R.id.industry_data, 8);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_property_progress, 9);
        viewsIndex.put(com.renvetia.parksonline.R.id.pro_air, 10);
        viewsIndex.put(com.renvetia.parksonline.R.id.project_all_acount, 11);
        viewsIndex.put(com.renvetia.parksonline.R.id.project_center_progress, 12);
        viewsIndex.put(com.renvetia.parksonline.R.id.project_prepair_acount, 13);
        viewsIndex.put(com.renvetia.parksonline.R.id.project_doing_acount, 14);
        viewsIndex.put(com.renvetia.parksonline.R.id.project_done_acount, 15);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_1_wrap, 16);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_1, 17);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_1_second, 18);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_2_wrap, 19);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_2, 20);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_2_second, 21);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_3_wrap, 22);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_3, 23);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_3_second, 24);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_4_wrap, 25);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_4, 26);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_bus_Num_4_second, 27);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_service_linear_wrap, 28);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_service_zhu1, 29);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_service_zhu2, 30);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_service_zhu3, 31);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_col_doing_Num, 32);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_col_all_Num, 33);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_col_file_Num, 34);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_hatch_linear_wrap, 35);
        // The four hatch ids take slots 36 to 39, which the constructor reads back as
        // hatch1Progress to hatch4Progress.
        viewsIndex.put(com.renvetia.parksonline.R.id.hatch_1, 36);
        viewsIndex.put(com.renvetia.parksonline.R.id.hatch_2, 37);
        viewsIndex.put(com.renvetia.parksonline.R.id.hatch_3, 38);
        viewsIndex.put(com.renvetia.parksonline.R.id.hatch_4, 39);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_card_Num, 40);
        viewsIndex.put(com.renvetia.parksonline.R.id.yq_cockpit_card_vitality, 41);
    }

    public CockpitMainActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, tells the base class there are no observable fields to track,
        // which matches onFieldChange() returning false.
        super(bindingComponent, root, 0);
        // mapBindings walks the views under root and stores each view whose id appears in
        // viewsIndex at its slot, with the root at slot 0. A slot whose id is not present in the
        // inflated view tree stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 42, includes, viewsIndex);
        this.cockpitScroller = (ScrollView) bindings[2];
        // Worked example: hatch_1 maps to slot 36, which is cast to MagicProgressBar here. If the
        // layout holds a different view type under that id, this cast throws ClassCastException.
        this.hatch1Progress = (MagicProgressBar) bindings[36];
        this.hatch2Progress = (MagicProgressBar) bindings[37];
        this.hatch3Progress = (MagicProgressBar) bindings[38];
        this.hatch4Progress = (MagicProgressBar) bindings[39];
        this.industryChart = (FancyChart) bindings[3];
        this.industryData = (NumberAnimTextView) bindings[8];
        // Only the root's plain tag is cleared, because it carries the layout marker that bind()
        // checks; every other view here was found by id through viewsIndex, not by tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.proAir = (TextView) bindings[10];
        this.projectAllAccount = (TextView) bindings[11];
        this.projectCenterProgress = (FitChart) bindings[12];
        this.projectDoingAccount = (TextView) bindings[14];
        this.projectDoneAccount = (TextView) bindings[15];
        this.projectPrepairAccount = (TextView) bindings[13];
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[1];
        this.busNum1 = (TextView) bindings[17];
        this.busNum1Second = (TextView) bindings[18];
        this.busNum1Wrap = (LinearLayout) bindings[16];
        this.busNum2 = (TextView) bindings[20];
        this.busNum2Second = (TextView) bindings[21];
        this.busNum2Wrap = (LinearLayout) bindings[19];
        this.busNum3 = (TextView) bindings[23];
        this.busNum3Second = (TextView) bindings[24];
        this.busNum3Wrap = (LinearLayout) bindings[22];
        this.busNum4 = (TextView) bindings[26];
        this.busNum4Second = (TextView) bindings[27];
        this.busNum4Wrap = (LinearLayout) bindings[25];
        this.cardNum = (NumberAnimTextView) bindings[40];
        this.cardVitality = (TextView) bindings[41];
        this.colAllNum = (NumberAnimTextView) bindings[33];
        this.colDoingNum = (NumberAnimTextView) bindings[32];
        this.colFileNum = (TextView) bindings[34];
        this.hatchLinearWrap = (LinearLayout) bindings[35];
        this.parkNum1 = (TextView) bindings[4];
        this.parkNum2 = (TextView) bindings[5];
        this.parkNum3 = (TextView) bindings[7];
        this.parkNumTip = (TextView) bindings[6];
        this.propertyProgress = (MagicProgressBar) bindings[9];
        this.serviceLinearWrap = (LinearLayout) bindings[28];
        this.serviceZhu1 = (VerticalHistogramView) bindings[29];
        this.serviceZhu2 = (VerticalHistogramView) bindings[30];
        this.serviceZhu3 = (VerticalHistogramView) bindings[31];
        // Stores this binding on the root view so the data binding library can find it again from
        // the view. invalidateAll() then sets flag 1 and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 under the lock and then calls requestRebind(). hasPendingBindings() stays true until executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The read happens under the same lock as the writers, so callers see either the pending flag
     * or the cleared value, never a torn long.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist for this layout, so every id is rejected with false, which tells the
     * caller the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With zero tracked fields, no observable is registered that could report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The read and the reset happen under one lock, so a invalidateAll() running at the same time cannot
        // slip between them.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Entry point for an already inflated view. The tag check confirms the view came from this
     * layout before any slot cast runs; any other tag, including null, ends in a RuntimeException
     * that names it.
     */
    @NonNull
    public static CockpitMainActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_cockpit_main_activity_0".equals(view.getTag())) {
            return new CockpitMainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
