/*
 * Binds one fee source entry to a row with a title, a fee total line and a bar chart. setItem, or
 * setVariable with id 10, stores the entry and sets dirty bit 1; invalidateAll sets bit 2.
 * executeBindings reads the title and fee total, puts a fixed label in front of the total, and
 * writes both texts. The chart is found by id and gets no data here; it is public so callers can
 * fill it.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertySourceListResponse;

import com.github.mikephil.charting.charts.BarChart;
import com.renvetia.parksonline.R;

public class SourceListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 3 is the chart, which has no binding tag and so is found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final BarChart chart;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView feeTotalText;
    @Nullable
    private PropertySourceListResponse.ListBean item;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.chart, 3);
    }

    public SourceListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 title, 2 fee total text, 3 chart.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chart = (BarChart) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.feeTotalText = (TextView) bindings[2];
        this.feeTotalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Id 10 is the only variable accepted; setItem reports the same id.
        if (variableId == 10) {
            setItem((PropertySourceListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertySourceListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new entry and keeps any pending bit 2.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during binding trigger another pass.
            mDirtyFlags = 0;
        }
        String itemFeeTotal = null;
        String itemTitle = null;
        String feeTotalTextStringMonthItemFeeTotal = null;
        PropertySourceListResponse.ListBean item = this.item;

        // Runs for bit 1 or bit 2. With a null entry or null total, Java string concatenation
        // produces the fixed prefix followed by the text null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.feeTotal
                itemFeeTotal = item.getFeeTotal();
                // read item.title
                itemTitle = item.getTitle();
            }


            // read "合计" + item.feeTotal
            feeTotalTextStringMonthItemFeeTotal = "合计" + itemFeeTotal;
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // The total line always starts with the fixed prefix built above.
            TextViewBindingAdapter.setText(this.feeTotalText, feeTotalTextStringMonthItemFeeTotal);
        }
    }

    @NonNull
    public static SourceListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_property_source_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SourceListItemBinding(bindingComponent, view);
    }
}
