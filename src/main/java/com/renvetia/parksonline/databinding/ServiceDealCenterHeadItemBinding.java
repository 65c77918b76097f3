/*
 * Binds one row layout, tagged "layout/yq_service_deal_center_head_item_0", showing the name of a
 * ServiceDealTypeResponse.ListBean in a TextView. setItem stores the item, marks bit 0x1 dirty and
 * requests a rebind. Bit 0x2 marks "rebind everything" and is set by invalidateAll.
 * executeBindings takes both bits at once, reads the name and writes it to nameText.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceDealCenterHeadItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse.ListBean item;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, so the row is pending until its first pass. The constructor's invalidateAll
     * then leaves it at 0x2.
     */
    private long dirtyFlags = -1;

    public ServiceDealCenterHeadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With sViewsWithIds null, both slots are found through binding tags: slot 0 is the
        // RelativeLayout root and slot 1 is the name TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1, because bit 0x1 is reserved for item changes made
            // through setItem.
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
        // Only id 10 is accepted, and it is routed through setItem; any other id returns false and
        // changes nothing.
        if (variableId == 10) {
            setItem((cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse.ListBean) variable);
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
     * Works in three steps: store the item, OR in the item bit, then notify listeners on id 10 and
     * request a rebind. Setting the bit before the request means the next pass sees it.
     */
    public void setItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Swaps out the flags under the lock so that any setItem racing with this pass marks a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemName = null;
        cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse.ListBean item = this.item;

        // The 0x3 mask covers both the item bit and the invalidate-all bit. For example, after
        // construction the flags are 0x2; setItem ORs in 0x1 to give 0x3; and 0x3 & 0x3 is
        // non-zero, so the name is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemName null, which clears the text instead of keeping the
            // previous row's name.
            if (item != null) {
                itemName = item.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }

    @NonNull
    public static ServiceDealCenterHeadItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this row layout's tag. The exception
        // message includes the tag that was found.
        if (!"layout/yq_service_deal_center_head_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceDealCenterHeadItemBinding(bindingComponent, root);
    }
}
