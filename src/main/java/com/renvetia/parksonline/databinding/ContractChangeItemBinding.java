/*
 * Renders one contract-change record as a remark, a labelled staff name and a labelled
 * registration time. The record arrives through setItem or setVariable id 10, which marks bit 1
 * and requests a rebind. executeBindings reads the record's fields and prefixes fixed labels
 * before writing three text views. Bit 2, set by invalidateAll, forces the same update.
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

import cn.renvetia.model.protocol.ga.GaContractChangeListResponse;

public class ContractChangeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView remarkText;
    @NonNull
    private final TextView staffText;
    @NonNull
    private final TextView timeText;
    private long dirtyFlags;
    @Nullable
    private GaContractChangeListResponse.ListBean item;

    public ContractChangeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Slot 0 is the root and slots 1 to 3 are the remark, staff and time views. All four are
        // tagged, so no id map is needed.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        staffText = (TextView) bindings[2];
        staffText.setTag(null);
        timeText = (TextView) bindings[3];
        timeText.setTag(null);
        remarkText = (TextView) bindings[1];
        remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setItem((GaContractChangeListResponse.ListBean) variable);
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
     * Stores the reference and only flags it. The view text changes on the next binding pass, not
     * inside this call.
     */
    public void setItem(@Nullable GaContractChangeListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String staffLabel;
        String remark;
        // The locals timeText and staffText share names with view fields, which are reached
        // through this. when the views are written.
        String timeText;
        String staffText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GaContractChangeListResponse.ListBean item = this.item;
        timeText = null;
        staffText = null;
        staffLabel = null;
        remark = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                remark = item.getZCLC08();
                timeText = item.getZCLC03();
                staffText = item.getZCLC02_VAL();
            }
            // The labels are added even when item is null. Java string concatenation then turns
            // the missing value into the text null, so the row shows the label followed by null.
            timeText = "登记时间 : " + timeText;
            staffLabel = "登记人员 : " + staffText;
        }
        // Both masks are 3, so the remark and both labelled lines are written together.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.staffText, staffLabel);
            TextViewBindingAdapter.setText(this.timeText, timeText);
            TextViewBindingAdapter.setText(this.remarkText, remark);
        }
    }

    @NonNull
    public static ContractChangeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_ga_bus_contractchange_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContractChangeItemBinding(bindingComponent, view);
    }
}
