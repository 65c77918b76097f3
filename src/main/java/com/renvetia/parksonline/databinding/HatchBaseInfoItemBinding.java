/*
 * Binds a two-text row from a HatchBaseInfoResponse.ListBean: getName goes to nameText and
 * getContent goes to contentText. The constructor maps three tagged views, and setItem stores the
 * bean and marks it dirty. executeBindings writes both texts when the runtime runs the pending
 * bind.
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

import cn.renvetia.model.protocol.hatch.HatchBaseInfoResponse;

public class HatchBaseInfoItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are found by id; all three slots come from binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView contentText;
    @Nullable
    private HatchBaseInfoResponse.ListBean item;

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public HatchBaseInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the name text and 2 the content text; the 3 is that slot count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit and replaces any pending item bit; executeBindings handles
            // both the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted, matching the id setItem notifies; other ids return
        // false.
        if (variableId == 10) {
            setItem((HatchBaseInfoResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bean fields are not observed, so only a new setItem refreshes the texts.
        return false;
    }

    /**
     * Stores the bean and ORs in bit 0, keeping any pending full rebind; the texts change on the
     * next executeBindings.
     */
    public void setItem(@Nullable HatchBaseInfoResponse.ListBean Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so a setItem during binding schedules another
            // pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HatchBaseInfoResponse.ListBean Item = this.item;
        java.lang.String itemContent = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the labelled rows, a null item sends null straight to both text views, with
            // no prefix added.
            if (Item != null) {
                // read Item.content
                itemContent = Item.getContent();
                // read Item.name
                itemName = Item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together whenever either dirty bit was set.
            TextViewBindingAdapter.setText(this.contentText, itemContent);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }

    @NonNull
    public static HatchBaseInfoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/yq_hatch_baseinfo_item_0"; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/yq_hatch_baseinfo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HatchBaseInfoItemBinding(bindingComponent, view);
    }
}
