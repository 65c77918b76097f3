/*
 * Binds one chart row, tagged "layout/yq_service_distribute_chart_item_0", to a
 * ServiceDistributeResponse.ListBean. It writes the department and the totals into two TextViews
 * and exposes a HistogramView for callers to fill. setItem marks bit 0x1, and invalidateAll marks
 * bit 0x2. executeBindings clears both bits under a lock, reads the two strings from the item and
 * sets the texts. The histogram is mapped but never written by this binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.support.view.Histogram.HistogramView;

import com.renvetia.parksonline.R;

public class ServiceDistributeChartItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean item;
    @NonNull
    public final HistogramView histogram;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView totalsText;
    @NonNull
    private final TextView deptText;
    /**
     * Starts at -1 so the row is pending from the beginning. The constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public ServiceDistributeChartItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 4-slot array. Slots 0 to 2 are tagged views (the root and two texts), and slot
        // 3 is the histogram, found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The histogram is found by id and has no binding tag, so unlike the tag-mapped views it
        // is not cleared below.
        this.histogram = (HistogramView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalsText = (TextView) bindings[1];
        this.totalsText.setTag(null);
        this.deptText = (TextView) bindings[2];
        this.deptText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for "rebind all"; bit 0x1 is set only by setItem.
            dirtyFlags = 0x2L;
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
        // Only id 10 is handled, through setItem; any other id returns false.
        if (variableId == 10) {
            setItem((cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean) variable);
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
     * Stores the item, sets bit 0x1 under the lock, notifies listeners on id 10 and then requests
     * a rebind, in that order.
     */
    public void setItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock keeps a setItem that arrives mid-pass from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTotals = null;
        java.lang.String itemDept = null;
        cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean item = this.item;

        // The mask 0x3 fires on either bit. For example, flags of 0x1 after a later setItem give
        // 0x1 & 0x3 = 0x1, so the texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both getters are read only for a non-null item; otherwise both strings stay null.
            if (item != null) {
                itemDept = item.getDept();
                itemTotals = item.getTotals();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The totals text and the department text are written together, so they always show
            // the same item.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, itemTotals);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, itemDept);
        }
    }

    @NonNull
    public static ServiceDistributeChartItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a root whose tag is not this row layout's tag.
        if (!"layout/yq_service_distribute_chart_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceDistributeChartItemBinding(bindingComponent, root);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only char_view is mapped by id, to slot 3, which feeds the histogram field.
        sViewsWithIds.put(R.id.char_view, 3);
    }
}
