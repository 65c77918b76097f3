/*
 * Binds the meter-record screen: a title and a total line come from one ChartsListBean. The
 * refresh layout, RecyclerView, BarChart, list and loading mask are only located and exposed as
 * fields for other code to drive. setChartsListItem stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and, when the item bit or the
 * invalidate-all bit 0x2 is set, writes the title and the total text.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyRecordOnlineResponse;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.renvetia.parksonline.R;

/**
 * 物业费 》 抄表记录
 * <p>
 */

public class PropertyRecordOnlineActivityBinding extends ViewDataBinding {

    @NonNull
    public static PropertyRecordOnlineActivityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, throws a RuntimeException before
        // any cast is tried.
        if (!"layout/yq_property_record_online_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyRecordOnlineActivityBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The five ID-only views take slots 3 to 7, after the root, title and total views at 0 to
        // 2. These numbers must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.title_wrap, 4);
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.content_list, 6);
        sViewsWithIds.put(R.id.loading_mask_view, 7);
    }

    // views
    @NonNull
    public final BarChart chart;
    @NonNull
    public final NoScrollListView contentList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView titleWrap;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvTotal;
    // variables
    @Nullable
    private PropertyRecordOnlineResponse.DetailBean.ChartsListBean chartsListItem;

    public PropertyRecordOnlineActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots. Only the tagged root and text views have their tags cleared below; the
        // views found by ID keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chart = (BarChart) bindings[5];
        this.contentList = (NoScrollListView) bindings[6];
        this.loadingMaskView = (LoadingMaskView) bindings[7];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvTotal = (TextView) bindings[2];
        this.tvTotal.setTag(null);
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[3];
        this.titleWrap = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Binding ID 2 selects the chart item, and any other ID returns false.
        if (variableId == 2) {
            setChartsListItem((PropertyRecordOnlineResponse.DetailBean.ChartsListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bean is stored without observing it. Changes to its fields show only after
     * setChartsListItem or invalidateAll runs again.
     */
    public void setChartsListItem(@Nullable PropertyRecordOnlineResponse.DetailBean.ChartsListBean chartsListItem) {
        this.chartsListItem = chartsListItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under one lock, so a concurrent setter schedules another
            // pass rather than being lost.
            mDirtyFlags = 0;
        }
        PropertyRecordOnlineResponse.DetailBean.ChartsListBean chartsListItem = this.chartsListItem;
        java.lang.String tvTotalText = null;
        java.lang.String chartsListItemDataTotal = null;
        java.lang.String chartsListItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips both getters. The title view then gets null, and the total
                // reads as the label, a space and "null".
                if (chartsListItem != null) {
                    // read chartsListItem.dataTotal
                    chartsListItemDataTotal = chartsListItem.getDataTotal();
                    // read chartsListItem.title
                    chartsListItemTitle = chartsListItem.getTitle();
                }


                // For example, a dataTotal of "42" gives the fixed label, one space, then "42".
                tvTotalText = "合计 ：" + " " + chartsListItemDataTotal;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, chartsListItemTitle);
            TextViewBindingAdapter.setText(this.tvTotal, tvTotalText);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
