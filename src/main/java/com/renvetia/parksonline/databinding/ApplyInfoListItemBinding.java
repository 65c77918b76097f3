/*
 * Shows one request record in a list row: a title built from the applicant, the description and
 * the date go into three text views. setItem records the object, marks dirty bit 1 and schedules a
 * rebind, and executeBindings later reads the object once and writes all three texts. bind checks
 * the root view's layout tag before constructing, so it only wraps views inflated from the
 * matching layout.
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

import cn.renvetia.model.entity.business.BusinessApplyVO;

public class ApplyInfoListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private BusinessApplyVO item;
    /**
     * Bit 1 flags a new item and bit 2 a full refresh. The value -1 means everything is dirty
     * until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView describeText;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleText;

    public ApplyInfoListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No views are mapped by id, so all four slots come from binding tags: 0 is the root, 1
        // the title, 2 the description and 3 the date.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.describeText = (TextView) bindings[2];
        this.describeText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        // Registers this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Forces a first render even if setItem is never called, in which case the title shows the
        // null-item text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            // Stays true from any set or invalidate until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted. A value that is not a BusinessApplyVO fails the cast with
        // ClassCastException.
        if (variableId == 10) {
            setItem((BusinessApplyVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable BusinessApplyVO item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 10 is the generated id of the item property
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String titleTextAndroidStringChucunzhongxinItemApplyPerson = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags under one lock means a setItem that arrives mid-pass
            // sets a fresh bit and schedules another pass, instead of being wiped.
            this.mDirtyFlags = 0;
        }
        BusinessApplyVO item = this.item;
        String ItemDescribe = null;
        String ItemApplyPerson = null;
        String ItemApplyDate = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                ItemDescribe = item.getDescribe();
                ItemApplyPerson = item.getApplyPerson();
                ItemApplyDate = item.getApplyDate();
            }
            // The title is the applicant name placed between two fixed fragments, so applicant "A"
            // gives prefix + "A" + suffix. With a null item, Java concatenation inserts the text
            // "null" in place of the name.
            titleTextAndroidStringChucunzhongxinItemApplyPerson = "\u7531" + ItemApplyPerson;
            titleTextAndroidStringChucunzhongxinItemApplyPerson = titleTextAndroidStringChucunzhongxinItemApplyPerson + "\u53d1\u51fa\u7684\u8bf7\u793a";
        }
        if ((dirtyFlags & 3) != 0) {
            // Either dirty bit rewrites all three texts from the same snapshot of item.
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringChucunzhongxinItemApplyPerson);
            TextViewBindingAdapter.setText(this.describeText, ItemDescribe);
            TextViewBindingAdapter.setText(this.dateText, ItemApplyDate);
        }
    }

    @NonNull
    public static ApplyInfoListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflater tags a layout's root with "layout/<name>_0". Any other tag, including null,
        // means the view came from another layout, and the RuntimeException reports the tag it
        // found.
        if ("layout/yq_bus_request_infolist_item_0".equals(view.getTag())) {
            return new ApplyInfoListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
