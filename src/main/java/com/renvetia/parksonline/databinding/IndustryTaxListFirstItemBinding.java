/*
 * Shows one IndustryTaxVO as two text cells: a total and a second value read through getYEMI01.
 * setItem and invalidateAll each set a bit in a shared flag word and request a rebind.
 * executeBindings then reads and clears the flags under the object's lock and writes both cells.
 * bind wraps an existing view only when its tag matches this layout.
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

import cn.renvetia.model.entity.industry.IndustryTaxVO;

public class IndustryTaxListFirstItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView textTotal;
    @NonNull
    private final TextView textYemi;
    @NonNull
    public final LinearLayout root;
    @Nullable
    private IndustryTaxVO item;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2. Bit 0x1 marks
     * a new item and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public IndustryTaxListFirstItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the public root layout, 1 the total cell and 2 the other cell. Their
        // binding tags are cleared once the views are captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.textTotal = (TextView) bindings[1];
        this.textTotal.setTag(null);
        this.textYemi = (TextView) bindings[2];
        this.textYemi.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Guarantees one full bind even if setItem is never called.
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
        // Accepts only id 10, which setItem also passes to notifyPropertyChanged. Other ids return
        // false.
        if (variableId == 10) {
            setItem((IndustryTaxVO) variable);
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
     * Records the item and schedules a rebind. The views change only when executeBindings runs.
     */
    public void setItem(@Nullable IndustryTaxVO Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringEMPTYItemTOTAL = null;
        java.lang.String itemYEMI01 = null;
        java.lang.String itemTOTAL = null;
        cn.renvetia.model.entity.industry.IndustryTaxVO item = this.item;

        // With a null item both locals stay null. Because TOTAL is joined to an empty string, the
        // total cell then shows the word null, while the other cell is cleared. A TOTAL of 120 is
        // shown as 120.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.TOTAL
                itemTOTAL = item.TOTAL;
                // read item.YEMI01
                itemYEMI01 = item.getYEMI01();
            }

            // read ("") + (item.TOTAL)
            javaLangStringEMPTYItemTOTAL = ("") + (itemTOTAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The total is written as its string form and the getYEMI01 value as returned.
            TextViewBindingAdapter.setText(this.textTotal, javaLangStringEMPTYItemTOTAL);
            TextViewBindingAdapter.setText(this.textYemi, itemYEMI01);
        }
    }

    @NonNull
    public static IndustryTaxListFirstItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/yq_industry_tax_list_first_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryTaxListFirstItemBinding(bindingComponent, view);
    }
    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
}
