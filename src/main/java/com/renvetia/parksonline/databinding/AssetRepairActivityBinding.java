/*
 * Shows three repair summary strings from one AssetRepairChartResponse.DetailBean and exposes the
 * screen's scroll view, pie chart and list as public fields that this class does not write to.
 * setDetail stores the bean and sets bit 1, and invalidateAll sets bit 2. executeBindings runs
 * when either bit is set and copies the strings into the texts.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetRepairChartResponse;
import cn.renvetia.support.view.NoScrollListView;

import com.github.mikephil.charting.charts.PieChart;
import com.renvetia.parksonline.R;

public class AssetRepairActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NoScrollListView dataList;
    @Nullable
    private AssetRepairChartResponse.DetailBean detail;
    @NonNull
    public final TextView doingServiceText;
    private long dirtyFlags;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollWrap;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final TextView serviceTrendText;

    static {
        sViewsWithIds.put(R.id.scroll_wrap, 4);
        // The chart id takes slot 5, stored as pieChart.
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.data_list, 6);
    }

    public AssetRepairActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() at the end of the constructor replaces them with 2.
        this.dirtyFlags = -1;
        // 7 slots: root at 0, the three bound texts at 1 to 3, and the id-only views at 4 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.doingServiceText = (TextView) bindings[1];
        this.doingServiceText.setTag(null);
        this.serviceText = (TextView) bindings[2];
        this.serviceText.setTag(null);
        this.serviceTrendText = (TextView) bindings[3];
        this.serviceTrendText.setTag(null);
        this.pieChart = (PieChart) bindings[5];
        this.dataList = (NoScrollListView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollWrap = (ScrollView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Rebind bit only; the next executeBindings() rewrites all three texts.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is accepted; other ids return false, and a value of another type fails the
        // cast.
        if (variableId == 3) {
            setDetail((AssetRepairChartResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDetail(@Nullable AssetRepairChartResponse.DetailBean detail) {
        // Assigned before the locked bit update, so a pass that sees bit 1 also reads this bean.
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String detailYearService;
        String detailYearServiceTrend;
        long dirtyFlags;
        String detailDoingService;
        synchronized (this) {
            // Taking and clearing the bits together lets a change made during this pass set them
            // again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssetRepairChartResponse.DetailBean detail = this.detail;
        detailYearService = null;
        detailYearServiceTrend = null;
        detailDoingService = null;
        // A null detail leaves all three strings null, so every text is cleared on a rebind.
        if ((dirtyFlags & 3) != 0 && detail != null) {
            detailDoingService = detail.getDoingService();
            detailYearServiceTrend = detail.getYearServiceTrend();
            detailYearService = detail.getYearService();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doingServiceText, detailDoingService);
            // serviceText shows the bean's yearService and serviceTrendText its yearServiceTrend.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceText, detailYearService);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTrendText, detailYearServiceTrend);
        }
    }

    @NonNull
    public static AssetRepairActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag, null included,
        // ends in the RuntimeException.
        if ("layout/yq_asset_repair_activity_0".equals(view.getTag())) {
            return new AssetRepairActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
