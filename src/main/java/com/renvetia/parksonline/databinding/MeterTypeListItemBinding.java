package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyMeterTypeListResponse;

/**
 * Binds a PropertyMeterTypeListResponse.ListBean's typeName to a row. It has only two views, and
 * both are located by tag.
 */
public class MeterTypeListItemBinding extends android.databinding.l {
    
    @Nullable
    private static final android.databinding.l.b sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // No view is looked up by id, so both slots come from layout tags: the root at 0 and
        // typeNameView at 1. Both tags are cleared after lookup.
        sViewsWithIds = null;
    }
    
    @NonNull
    public final TextView typeNameView;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private PropertyMeterTypeListResponse.ListBean mItem;
    // portions of state that are invalidated. a set bit means it has been invalidated
    private long mDirtyFlags = -1;
    
    public MeterTypeListItemBinding(@NonNull android.databinding.d bindingComponent,
                                    @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.typeNameView = (TextView) bindings[1];
        this.typeNameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }
    
    @Override
    public void c() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        f();
    }
    
    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void setItem(@Nullable PropertyMeterTypeListResponse.ListBean Item) {
        // The item is stored before the flag is raised, so b() never sees 0x1 paired with the old
        // item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(10);
        super.f();
    }
    
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen in one lock, so a setItem racing with drawing sets 0x1
            // again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ItemTypeName = null;
        cn.renvetia.model.protocol.property.PropertyMeterTypeListResponse.ListBean Item = this.mItem;
        
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            // A null item leaves ItemTypeName null, and that null is what typeNameView receives.
            if (Item != null) {
                // read Item.typeName
                ItemTypeName = Item.getTypeName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            android.databinding.a.c.a(this.typeNameView, ItemTypeName);
        }
    }

    @NonNull
    public static MeterTypeListItemBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        // The tag is compared exactly. A null or other tag throws a RuntimeException naming the
        // tag it found.
        if (!"layout/yq_property_meter_type_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeterTypeListItemBinding(bindingComponent, view);
    }


}
