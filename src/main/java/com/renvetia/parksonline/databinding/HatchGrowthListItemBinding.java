/*
 * Binds one list row to a HatchGrowthResponse.ListBean, filling five text views with the item's
 * name, totals, graduate, speedup and out values. setItem or setVariable stores the item and sets
 * a dirty bit, and executeBindings reads all five getters in one pass and writes them when bit 0
 * or bit 1 is set. The name is shown with a " : " suffix. Every view field is private, so callers
 * change the row only through the bound item.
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

public class HatchGrowthListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are found by id; all six, root included, are located by their layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView totalsText;
    @NonNull
    private final TextView graduateText;
    @NonNull
    private final TextView speedupText;
    @NonNull
    private final TextView outText;
    @Nullable
    private HatchGrowthResponse.ListBean item;
    private long mDirtyFlags = -1L;

    @NonNull
    public static HatchGrowthListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_hatch_growth_list_item_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HatchGrowthListItemBinding(bindingComponent, view);
    }

    public HatchGrowthListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots in order: root, name, totals, graduate, speedup, out.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.totalsText = (TextView) bindings[2];
        this.totalsText.setTag(null);
        this.graduateText = (TextView) bindings[3];
        this.graduateText.setTag(null);
        this.speedupText = (TextView) bindings[4];
        this.speedupText.setTag(null);
        this.outText = (TextView) bindings[5];
        this.outText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-invalidate flag; setItem uses bit 0, and executeBindings checks
            // both with the mask 3.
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
        // Only this id is accepted; any other returns false and leaves the stored item as it is.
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
        String out = null;
        String totals = null;
        String speedup = null;
        String graduate = null;
        String name = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear under the lock; a setItem arriving afterwards sets its bit again and
            // requests another pass.
            this.mDirtyFlags = 0L;
        }
        HatchGrowthResponse.ListBean item = this.item;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null item all five strings stay null and the value texts are cleared.
            if (item != null) {
                out = item.getOut();
                totals = item.getTotals();
                speedup = item.getSpeedup();
                graduate = item.getGraduate();
                name = item.getName();
            }
            // The suffix is added whether or not the item was present: "North" becomes "North : ",
            // and a null item or null name becomes "null : " through string concatenation.
            name = name + " : ";
        }
        // Same mask as the read step, so the texts are written only in a pass where the item
        // changed or everything was invalidated.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.totalsText, totals);
            TextViewBindingAdapter.setText(this.graduateText, graduate);
            TextViewBindingAdapter.setText(this.speedupText, speedup);
            TextViewBindingAdapter.setText(this.outText, out);
        }
    }

}
