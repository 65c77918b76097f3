/*
 * Binds one row of a distribution list: setItem stores an
 * AssetDistributeResponse.DetailBean.DatasListBean, sets bit 0 and requests a rebind, while
 * invalidateAll sets bit 1. executeBindings copies and clears the flags under the lock, then
 * writes the item's department, proportion and totals into three text views as plain strings.
 * colorTip is found by id and exposed to callers, but it is never written here.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetDistributeResponse;

import com.renvetia.parksonline.R;

public class AssetDistributeItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View colorTip;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView useDeptText;
    @NonNull
    private final TextView proportionText;
    @NonNull
    private final TextView totalsText;
    @Nullable
    private AssetDistributeResponse.DetailBean.DatasListBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // Maps the color_tip id to slot 4, the last of the five slots, which the cast on
        // bindings[4] relies on.
        sViewsWithIds.put(R.id.color_tip, 4);
    }

    public AssetDistributeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Slots 0 to 3 come from view tags and slot 4 from the id table; only the tagged views get
        // setTag(null) below.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // All bits are set first, and invalidateAll() narrows this to 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.colorTip = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.useDeptText = (TextView) bindings[1];
        this.useDeptText.setTag(null);
        this.proportionText = (TextView) bindings[2];
        this.proportionText.setTag(null);
        this.totalsText = (TextView) bindings[3];
        this.totalsText.setTag(null);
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
        // Only id 10 reaches setItem; other ids return false. A value of the wrong class throws
        // ClassCastException from the cast.
        if (variableId == 10) {
            setItem((AssetDistributeResponse.DetailBean.DatasListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetDistributeResponse.DetailBean.DatasListBean item) {
        this.item = item;
        synchronized (this) {
            // OR so that a full rebind already requested stays requested.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemTotals;
        String itemProportion;
        String itemUseDept;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and resetting the flags under the lock means updates arriving during the pass
            // are not swallowed by this reset.
            this.dirtyFlags = 0;
        }
        itemTotals = null;
        AssetDistributeResponse.DetailBean.DatasListBean item = this.item;
        itemProportion = null;
        itemUseDept = null;
        // All three getters run only if a bit is set and the item is not null; otherwise the three
        // strings stay null and are written as null below.
        if ((3 & dirtyFlags) != 0 && item != null) {
            itemTotals = item.getTotals();
            itemProportion = item.getProportion();
            itemUseDept = item.getUseDept();
        }
        if ((3 & dirtyFlags) != 0) {
            // The department, proportion and totals go out unchanged, with no label, unit or
            // percent sign added here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.useDeptText, itemUseDept);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.proportionText, itemProportion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, itemTotals);
        }
    }

    @NonNull
    public static AssetDistributeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this throw a RuntimeException showing the tag.
        if ("layout/yq_asset_distribute_item_0".equals(view.getTag())) {
            return new AssetDistributeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
