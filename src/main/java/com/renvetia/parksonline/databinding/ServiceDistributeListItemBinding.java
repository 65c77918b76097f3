/*
 * Binds one list row, tagged "layout/yq_service_distribute_list_item_0", to a
 * ServiceDistributeResponse.ListBean. It shows a department label and four counts: totals, undo,
 * doing and done. setItem marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings reads
 * all five strings from the item, builds the label by appending " : " to the department, and
 * writes the five TextViews in one block.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceDistributeListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean item;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView totalsText;
    @NonNull
    private final TextView undoText;
    @NonNull
    private final TextView doingText;
    @NonNull
    private final TextView doneText;
    /**
     * Starts at -1 so the row counts as pending. The constructor's invalidateAll then sets it to
     * 0x2.
     */
    private long dirtyFlags = -1;

    public ServiceDistributeListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With sViewsWithIds null, all six slots come from binding tags: slot 0 is the root and
        // slots 1 to 5 are the label and the four count texts.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Every mapped view here is tag-based, so each one has its binding tag cleared after
        // mapping.
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.totalsText = (TextView) bindings[2];
        this.totalsText.setTag(null);
        this.undoText = (TextView) bindings[3];
        this.undoText.setTag(null);
        this.doingText = (TextView) bindings[4];
        this.doingText.setTag(null);
        this.doneText = (TextView) bindings[5];
        this.doneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, kept apart from bit 0x1, which setItem uses.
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
        // Only id 10 is accepted; it routes to setItem, and any other id returns false.
        if (variableId == 10) {
            setItem((cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean) variable);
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
     * Sets the item bit under the lock before notifying id 10 and requesting a rebind, so the
     * scheduled pass picks the change up.
     */
    public void setItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps an update made during the pass for
        // the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringUtilsAdd_textExpressionString16ItemDept = null;
        java.lang.String itemUndo = null;
        java.lang.String itemDept = null;
        java.lang.String itemTotals = null;
        java.lang.String itemDone = null;
        cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse.ListBean item = this.item;
        java.lang.String itemDoing = null;

        // Runs for either the item bit or the invalidate-all bit, since 0x3 covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            // All five getters are called together, only when the item is non-null.
            if (item != null) {
                itemDoing = item.getDoing();
                itemUndo = item.getUndo();
                itemDept = item.getDept();
                itemTotals = item.getTotals();
                itemDone = item.getDone();
            }
            // Java string concatenation renders a null department as "null". A department of
            // "Sales" gives "Sales : ", while a null item gives "null : ".
            stringUtilsAdd_textExpressionString16ItemDept = itemDept + " : ";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The label is the only text that is not a raw item field; the four counts are passed
            // through unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, stringUtilsAdd_textExpressionString16ItemDept);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, itemTotals);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.undoText, itemUndo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doingText, itemDoing);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doneText, itemDone);
        }
    }

    @NonNull
    public static ServiceDistributeListItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, including the found tag, when the root does not belong to
        // this row layout.
        if (!"layout/yq_service_distribute_list_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceDistributeListItemBinding(bindingComponent, root);
    }

    static {
        // Null because no view in this layout is located by id; the constructor reads every slot
        // from binding tags.
        sViewsWithIds = null;
    }
}
