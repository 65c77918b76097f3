/*
 * Shows one analysis entry as a title text and a totals text, and exposes a histogram view for
 * callers to draw. setListItem() stores the entry and sets bit 0x1, and invalidateAll() sets bit
 * 0x2. executeBindings() snapshots and clears the flags under the lock, then writes both texts if
 * either bit was set. bind() accepts only a view tagged with this layout's name.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvetia.parksonline.R;

/**
 * Binds one analysis entry's title and totals to two text views. charView is found by id, and executeBindings()
 * never sets it.
 */
public class ServiceAnalyseChartItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final cn.renvetia.support.view.Histogram.HistogramView charView;
    /**
     * Points to the same HistogramView as charView, the view in slot 3.
     */
    public final cn.renvetia.support.view.Histogram.HistogramView histogram;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView totalsText;
    @NonNull
    private final android.widget.TextView titleText;

    // variables
    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean listItem;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll() replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is found by id. Slots 1 and 2 are tagged text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.char_view, 3);
    }

    public ServiceAnalyseChartItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.charView = (cn.renvetia.support.view.Histogram.HistogramView) bindings[3];
        this.histogram = this.charView;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalsText = (android.widget.TextView) bindings[1];
        this.totalsText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts only id 10. Any other id returns false without changing the state.
        if (variableId == 10) {
            setListItem((cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean listItem) {
        this.listItem = listItem;
        synchronized (this) {
            // The new item is stored before its bit is set, so the next executeBindings() pass reads it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setListItem() call during this pass
        // sets bit 0x1 again for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String totals = null;
        java.lang.String title = null;
        cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean listItem = this.listItem;
        // dirty flag calculations

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves totals and title null, so both text views are given null.
            if (listItem != null) {
                // read listItem.totals
                totals = listItem.getTotals();
                // read listItem.title
                title = listItem.getTitle();
            }
        }

        // batch executions
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written together when either bit 0x1 or bit 0x2 was set. The
            // histogram is never touched here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, totals);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    @NonNull
    public static ServiceAnalyseChartItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_service_analyse_chart_item_0".equals(view.getTag())) {
            // A null tag fails the equals check and throws a RuntimeException that names the tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceAnalyseChartItemBinding(bindingComponent, view);
    }

}
