/*
 * Binds one row of a dynamic list to three text views. setItem stores an
 * AssetDetailDynamicResponse.ListBean, sets bit 0 and requests a rebind, while invalidateAll sets
 * bit 1. executeBindings copies and clears those flags under the lock, reads the type, description
 * and create time from the item, and writes them out, with the type wrapped in square brackets.
 * tipBg and contentLayout are exposed to callers, and bind checks the root view's tag before
 * building the binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetDetailDynamicResponse;

import com.renvetia.parksonline.R;

/**
 * 资产详情动态列表item
 */
public class AssetDetailDynamicItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final View tipBg;
    @NonNull
    private final TextView describeText;
    @NonNull
    private final TextView timeText;
    @Nullable
    private AssetDetailDynamicResponse.ListBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // Maps the tip_bg id to slot 4, the slot cast into tipBg below; that view is exposed but
        // never written by this binding.
        sViewsWithIds.put(R.id.tip_bg, 4);
    }

    public AssetDetailDynamicItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills 5 slots: slots 0 to 3 are found by tag and slot 4 by the id table. The order of
        // assignments below does not matter, but each index must match its view.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // All bits are set first, and invalidateAll() narrows this to 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.describeText = (TextView) bindings[1];
        this.describeText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.tipBg = (View) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind, and it alone passes the 3 mask in executeBindings().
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
        // Only id 10 is handled, by passing the value to setItem; other ids return false. A value
        // of another type fails the cast with ClassCastException.
        if (variableId == 10) {
            setItem((AssetDetailDynamicResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetDetailDynamicResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // OR rather than assignment, so a full rebind already requested through bit 1
            // survives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemDynamicType = null;
        String stringConcattypeTextAndroidStringLeft = null;
        String itemCreateTime = null;
        synchronized (this) {
            // Snapshot and reset under one lock; a setItem that runs during the pass sets bit 0
            // again and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String describe = null;
        AssetDetailDynamicResponse.ListBean item = this.item;
        // When item is null, the three fields stay null, but the bracketed type is still built.
        if ((3 & dirtyFlags) != 0) {
            if (item != null) {
                describe = item.getDescribe();
                itemDynamicType = item.getDynamicType();
                itemCreateTime = item.getCreateTime();
            }
            // Example: a dynamic type of "Repair" gives "[Repair]"; a null item or null type gives
            // "[null]", because StringBuilder appends null as that text.
            stringConcattypeTextAndroidStringLeft = new StringBuilder().append("[").append(itemDynamicType).append("]").toString();
        }
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, stringConcattypeTextAndroidStringLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, describe);
            // Description and time go out exactly as the item returns them, with no label added.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemCreateTime);
        }
    }

    @NonNull
    public static AssetDetailDynamicItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is anything else, including null, makes this throw a RuntimeException
        // that names the tag.
        if ("layout/yq_asset_detail_dynamic_item_0".equals(view.getTag())) {
            return new AssetDetailDynamicItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
