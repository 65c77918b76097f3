/*
 * Binds one message row: setItem stores an AssetDetailMessageResponse.ListBean, sets bit 0 and
 * requests a rebind. executeBindings, after copying and clearing the flags under the lock, writes
 * the item's title and content into two text views. No view is looked up by id, and bind checks
 * the root tag before constructing the binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetDetailMessageResponse;

public class AssetDetailMessageItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because every view in this row is found by tag, so no id table is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    @Nullable
    private AssetDetailMessageResponse.ListBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags;

    public AssetDetailMessageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills 3 slots, all found by tag: the root at 0, the title at 1 and the content at 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        // All bits are set first, and invalidateAll() narrows this to 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles only id 10 through setItem and returns false for other ids; a value of another
        // type fails the cast.
        if (variableId == 10) {
            setItem((AssetDetailMessageResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetDetailMessageResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // OR keeps any pending full-rebind bit that invalidateAll has set.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemTitle;
        String itemContent;
        synchronized (this) {
            // Flags are read and reset under the lock so that bits set during the pass lead to
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        itemTitle = null;
        AssetDetailMessageResponse.ListBean item = this.item;
        itemContent = null;
        // Getters run only when a bit is set and an item exists. With no item, both texts are
        // still written, as null, in the block below.
        if ((3 & dirtyFlags) != 0 && item != null) {
            itemTitle = item.getTitle();
            itemContent = item.getContent();
        }
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
        }
    }

    @NonNull
    public static AssetDetailMessageItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the actual tag when it is not this layout's tag, null
        // included.
        if ("layout/yq_asset_detail_message_item_0".equals(view.getTag())) {
            return new AssetDetailMessageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
