/*
 * Binds one IndustryTaxVO into a list row. Its total and its getYEMI01 value are written into two
 * text cells inside a relative-layout root. Two more views, index and itemWrap, are found by
 * resource id and exposed for the caller; no binding expression touches them. setItem and
 * invalidateAll set bits in a lock-guarded flag word and request a rebind, and executeBindings
 * takes and clears those bits before writing the cells.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryTaxVO;

import com.renvetia.parksonline.R;

public class IndustryTaxListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // index and item_wrap are looked up by resource id rather than by binding tag, and
        // mapBindings puts them in slots 4 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_wrap, 3);
        sViewsWithIds.put(R.id.index, 4);
    }

    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView textYemi;
    @NonNull
    private final TextView textTotal;
    @NonNull
    public final TextView index;
    @NonNull
    public final LinearLayout itemWrap;
    @Nullable
    private IndustryTaxVO item;

    /**
     * All bits start set; invalidateAll in the constructor narrows them to 0x2. 0x1 marks a new
     * item and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public IndustryTaxListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 and 2 are the tagged text cells, and 3 and 4 are the views
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views found by id keep their tags. Only the tagged views below have their tags cleared.
        this.index = (TextView) bindings[4];
        this.itemWrap = (LinearLayout) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.textYemi = (TextView) bindings[1];
        this.textYemi.setTag(null);
        this.textTotal = (TextView) bindings[2];
        this.textTotal.setTag(null);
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
        // Only id 10, the id setItem announces, is accepted. Any other id returns false.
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
     * Replaces the item and queues a pass of executeBindings. No view is written here.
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
            // The flags are read and zeroed under one lock, so a setItem racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringEMPTYItemTOTAL = null;
        java.lang.String itemYEMI01 = null;
        java.lang.String itemTOTAL = null;
        cn.renvetia.model.entity.industry.IndustryTaxVO item = this.item;

        // The pass runs on a new item or a full refresh. If the item is null, TOTAL joined to an
        // empty string becomes the text null, and the getYEMI01 cell is cleared.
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

            // Unlike the first-row variant, this layout has no binding on the root's appearance.
            // Only the two text cells are written.
            TextViewBindingAdapter.setText(this.textYemi, itemYEMI01);
            TextViewBindingAdapter.setText(this.textTotal, javaLangStringEMPTYItemTOTAL);
        }
    }

    @NonNull
    public static IndustryTaxListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must name this exact layout, or a RuntimeException is thrown.
        if (!"layout/yq_industry_tax_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryTaxListItemBinding(bindingComponent, view);
    }
    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
}
