/*
 * Binds one chart row to a HatchGrowthResponse.ListBean, writing the item's name and totals into
 * two text views and exposing the HistogramView for the caller to draw. setItem or setVariable
 * stores the item and sets a dirty bit; executeBindings later reads both strings and updates the
 * texts when bit 0 or bit 1 is set. The chart is the only public view field, so the texts change
 * only through the bound item.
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

import cn.renvetia.model.protocol.hatch.HatchGrowthResponse;
import cn.renvetia.support.view.Histogram.HistogramView;

import com.renvetia.parksonline.R;

public class HatchGrowthChartItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    public final HistogramView charView;


    @NonNull
    private final LinearLayout rootLayout;


    @NonNull
    private final TextView totalsText;


    @NonNull
    private final TextView nameText;


    @Nullable
    private HatchGrowthResponse.ListBean item;

    /**
     * Bit 0 means a new item and bit 1 a full invalidate; the constructor's invalidateAll replaces
     * the -1 start value with 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public static HatchGrowthChartItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_hatch_growth_chart_item_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HatchGrowthChartItemBinding(bindingComponent, view);
    }

    static {
        // Only the chart is found by id, at slot 3; the two text views in slots 1 and 2 are found
        // by their layout tags.
        sViewsWithIds.put(R.id.char_view, 3);
    }

    public HatchGrowthChartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, totals text at 1, name text at 2, chart at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.charView = (HistogramView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags used to find the root and the two text views; the chart was found by id,
        // so its tag is left alone.
        this.rootLayout.setTag(null);
        this.totalsText = (TextView) bindings[1];
        this.totalsText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // Returns true only for this id; a value that is not a ListBean fails the cast with
        // ClassCastException.
        if (variableId == 10) {
            setItem((HatchGrowthResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable HatchGrowthResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // generated field id of the bound item
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String totals = null;
        String name = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // A setItem arriving after this copy sets its bit again in the zeroed word and is
            // handled by a later pass.
            this.mDirtyFlags = 0L;
        }
        HatchGrowthResponse.ListBean item = this.item;
        // With a null item both strings stay null, so the texts are cleared rather than keeping
        // earlier values.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            totals = item.getTotals();
            name = item.getName();
        }
        // Example: after construction the flags are 2, a setItem makes them 3, and 3 & 3 is
        // non-zero, so both texts are written in one pass.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.totalsText, totals);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

}
