/*
 * Shows one entry of a building filter-type list by copying ListBean.getName() into a text view.
 * setItem records the bean and raises bit 0x1, and invalidateAll raises bit 0x2. executeBindings
 * clears the flags under the lock and writes the name when either bit was set.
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

import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListResponse;

/**
 * 记录中心
 */
public class RecordCenterListItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    @Nullable
    private YqwyBuildingFilterTypeListResponse.ListBean item;

    public RecordCenterListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: the root LinearLayout at index 0 and the name text at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecordCenterListItemBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of the record-centre row layout; otherwise binding throws
        // with the tag it actually found.
        if (!"layout/yq_wy_record_center_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordCenterListItemBinding(bindingComponent, view);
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
        // Id 10 is the only variable. Any other id returns false, so the caller can tell that it
        // was not handled.
        if (variableId == 10) {
            setItem((YqwyBuildingFilterTypeListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable YqwyBuildingFilterTypeListResponse.ListBean Item) {
        // Stored before the flag is raised, so the scheduled pass sees this bean.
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
            // Snapshot and clear inside the lock, so a concurrent setItem sets a new bit instead
            // of being erased by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListResponse.ListBean item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves itemName null, and that null is what the text view receives.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Both blocks use the same 0x3 mask, so the name is read and written in the same passes,
        // and a pass with neither bit set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
}
