/*
 * Binds one repair type entry to a row that shows its name in a text view under a relative root.
 * setItem, or setVariable with id 10, stores the entry, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings reads the name under either bit and writes it to
 * typeName, which stays public so callers can also reach it.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyRepairTypeResponse;

public class RepairTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because both views are located by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView typeName;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private PropertyRepairTypeResponse.ListBean item;
    private long mDirtyFlags = -1L;

    public RepairTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the root, 1 the name view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.typeName = (TextView) bindings[1];
        this.typeName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 10 is accepted; every other id returns false and leaves the item unchanged.
        if (variableId == 10) {
            setItem((PropertyRepairTypeResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyRepairTypeResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new entry; ORing keeps a pending bit 2.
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
            // Clearing under the lock lets a setItem during binding set a fresh bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        String itemName = null;
        PropertyRepairTypeResponse.ListBean item = this.item;

        // Example: flags 2 from invalidateAll with no entry give 2 & 3 = 2, so typeName is set to
        // null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.typeName, itemName);
        }
    }

    @NonNull
    public static RepairTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, or a RuntimeException reports the tag it
        // has.
        if (!"layout/yq_property_repair_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepairTypeItemBinding(bindingComponent, view);
    }
}
