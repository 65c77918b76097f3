/*
 * Shows one meter type by copying ListBean.getTypeName() into a text view inside a RelativeLayout
 * row. The item setter, the refresh call and the binding pass work through a synchronized dirty
 * word, where bit 0x1 means a new item and bit 0x2 means a full refresh.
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

import cn.renvetia.model.protocol.yqwy.YqwyMeterTypeListResponse;

/**
 * 表类型列表
 */
public class YqWyMeterTypeListItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView typeNameText;
    @NonNull
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    @Nullable
    private YqwyMeterTypeListResponse.ListBean item;

    public YqWyMeterTypeListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root layout and index 1 is the type name. Both are located by binding
        // tag, and each tag is cleared after storing.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.typeNameText = (TextView) bindings[1];
        this.typeNameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static YqWyMeterTypeListItemBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as the meter-type row layout is accepted; any other tag throws.
        if (!"layout/yq_wy_meter_type_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YqWyMeterTypeListItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than OR-ing them, which is enough because bit 0x2 alone
            // triggers the whole pass.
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
        // Id 10 must carry a ListBean or the cast throws ClassCastException. Other ids return
        // false and change nothing.
        if (variableId == 10) {
            setItem((YqwyMeterTypeListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable YqwyMeterTypeListResponse.ListBean Item) {
        // The field is written before the flag, so the pass requested below reads this bean.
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
            // Snapshot and clear under the lock, so a setItem arriving mid-pass raises a new bit
            // for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTypeName = null;
        cn.renvetia.model.protocol.yqwy.YqwyMeterTypeListResponse.ListBean item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemTypeName null, and that null is passed to the text view.
                if (item != null) {
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                }
        }
        // The text is written only in passes where bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.typeNameText, itemTypeName);
        }
    }
}
