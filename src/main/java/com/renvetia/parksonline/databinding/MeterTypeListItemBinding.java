/*
 * Shows the type name of one meter type in a single TextView inside a RelativeLayout root.
 * setItem() stores the record and raises bit 0x1, and the constructor's invalidateAll() raises bit
 * 0x2. executeBindings() clears the flags under the lock and, if either bit was set, writes
 * getTypeName() into the TextView. A null item leaves the name null, so null is passed to setText.
 * The TextView is public under two field names that refer to the same view.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyMeterTypeListResponse;

public class MeterTypeListItemBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // No view is found by id. Both the root and the TextView come from the mapped array by
        // slot alone.
        sViewsWithIds = null;
    }
    
    @NonNull
    public final TextView typeNameView;
    /**
     * This is a second public name for typeNameView and is assigned from it in the constructor.
     */
    public final TextView typeNameText;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private PropertyMeterTypeListResponse.ListBean mItem;
    // portions of state that are invalidated. a set bit means it has been invalidated
    private long mDirtyFlags = -1;
    
    public MeterTypeListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 holds the root in slot 0 and the bound TextView in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.typeNameView = (TextView) bindings[1];
        this.typeNameText = this.typeNameView;
        this.typeNameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 10 is the only accepted variable. Passing a different object type throws
        // ClassCastException in the cast, and null is allowed.
        if (variableId == 10) {
            setItem((PropertyMeterTypeListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    public void setItem(@Nullable PropertyMeterTypeListResponse.ListBean Item) {
        // The item is stored before the flag is raised, so executeBindings() never sees 0x1 paired with the old
        // item.
        this.mItem = Item;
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
        java.lang.String ItemTypeName = null;
        cn.renvetia.model.protocol.property.PropertyMeterTypeListResponse.ListBean Item = this.mItem;
        
        // The mask 0x3 accepts bit 0x1 from setItem() or bit 0x2 from invalidateAll(). If neither
        // bit is set, the pass skips both the read and the write.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            if (Item != null) {
                // read Item.typeName
                ItemTypeName = Item.getTypeName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            // The text is only written inside the same mask test, so a pass with clean flags
            // leaves the view's current text alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameView, ItemTypeName);
        }
    }

    @NonNull
    public static MeterTypeListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_property_meter_type_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeterTypeListItemBinding(bindingComponent, view);
    }


}
