/*
 * Binds one appended entry of an activity detail to a layout with a linear root and three text
 * views: user name, time and description. A caller hands an entry in through setItem, or through
 * setVariable with id 18. Either path sets dirty bit 1 and requests a rebind. The framework later
 * calls executeBindings, which copies the entry's three strings into the text views. Bit 2, set by
 * invalidateAll, forces the same refresh without a new entry. mDirtyFlags is the only state these
 * calls share, and it is read and written under the binding's own lock.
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

import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;

public class ActivityDetailAppendItemBinding extends ViewDataBinding {

    /**
     * Both tables are null because the layout has no included layouts and every view here is
     * located by its binding tag, not by id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView userName;
    @NonNull
    private final TextView appendTime;
    @NonNull
    private final TextView appendDesc;
    @Nullable
    private ServiceActivityDetailResponse.DetailBean.ActivityAppendBean item;
    /**
     * Starts as -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailAppendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills four slots from the layout's binding tags:
        // 0 root, 1 user name, 2 time, 3 description.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout put on the view.
        this.rootLayout.setTag(null);
        this.userName = (TextView) bindings[1];
        this.userName.setTag(null);
        this.appendTime = (TextView) bindings[2];
        this.appendTime.setTag(null);
        this.appendDesc = (TextView) bindings[3];
        this.appendDesc.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are written once even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because bit 2 alone already reaches every view through
            // the mask 3 tested in executeBindings.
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
        // Id 18 is the same id setItem reports through notifyPropertyChanged. Any other id returns
        // false so the caller knows the variable is not part of this layout.
        if (variableId == 18) {
            setItem((ServiceActivityDetailResponse.DetailBean.ActivityAppendBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field change ever triggers a rebind; only setItem
        // and invalidateAll do.
        return false;
    }

    public void setItem(@Nullable ServiceActivityDetailResponse.DetailBean.ActivityAppendBean item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new item; ORing keeps any pending bit 2 from an earlier invalidateAll.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setItem that arrives while
            // views are being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemAppendTime = null;
        String itemAppendDesc = null;
        String itemUserName = null;
        // Read once into a local so all three views come from the same entry.
        ServiceActivityDetailResponse.DetailBean.ActivityAppendBean item = this.item;

        // Example: after setItem the flags are 1, and 1 & 3 is 1, so the strings are read; a null
        // item leaves all three null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.appendTime
                itemAppendTime = item.getAppendTime();
                // read item.appendDesc
                itemAppendDesc = item.getAppendDesc();
                // read item.userName
                itemUserName = item.getUserName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.userName, itemUserName);
            TextViewBindingAdapter.setText(this.appendTime, itemAppendTime);
            TextViewBindingAdapter.setText(this.appendDesc, itemAppendDesc);
        }
    }

    @NonNull
    public static ActivityDetailAppendItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_service_activity_detail_append_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailAppendItemBinding(bindingComponent, view);
    }
}
