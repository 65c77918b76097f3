/*
 * Fills one row of the asset type analysis list with a type name, a proportion and a totals string
 * from an AssetTypeAnalysetResponse.ListBean. setItem stores the bean and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings copies the three strings when either bit is set; the
 * colorTip view is only captured and exposed.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetTypeAnalysetResponse;

import com.renvetia.parksonline.R;

public class AssetTypeListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View colorTip;
    @Nullable
    private AssetTypeAnalysetResponse.ListBean item;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    @NonNull
    private final TextView proportionText;
    @NonNull
    private final TextView totalsText;
    @NonNull
    private final TextView typeNameText;

    static {
        sViewsWithIds = new SparseIntArray();
        // color_tip is the one id-only view, taking slot 4.
        sViewsWithIds.put(R.id.color_tip, 4);
    }

    public AssetTypeListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() below replaces them with 2.
        this.dirtyFlags = -1;
        // 5 slots: root at 0, the name, proportion and totals texts at 1 to 3, and colorTip at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // colorTip keeps its tag and is not written by this class.
        this.colorTip = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeNameText = (TextView) bindings[1];
        this.typeNameText.setTag(null);
        this.proportionText = (TextView) bindings[2];
        this.proportionText.setTag(null);
        this.totalsText = (TextView) bindings[3];
        this.totalsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Rebind bit; the next executeBindings() resets all three texts.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is handled; other ids return false, and a value of another type fails the
        // cast.
        if (variableId == 10) {
            setItem((AssetTypeAnalysetResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetTypeAnalysetResponse.ListBean item) {
        // Assigned before the locked bit update, so a pass that sees bit 1 reads this bean.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemProportion;
        String itemTypeName;
        String itemTotals;
        synchronized (this) {
            // Reading and zeroing together means a setItem during the pass marks a new pass
            // instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssetTypeAnalysetResponse.ListBean item = this.item;
        itemTotals = null;
        itemProportion = null;
        itemTypeName = null;
        // With a null item all three strings stay null, so a rebind empties every text.
        if ((dirtyFlags & 3) != 0 && item != null) {
            itemTotals = item.getTotals();
            itemProportion = item.getProportion();
            itemTypeName = item.getTypeName();
        }
        if ((dirtyFlags & 3) != 0) {
            // Each text takes the getter of the same name: typeName, proportion, totals.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, itemTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.proportionText, itemProportion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, itemTotals);
        }
    }

    @NonNull
    public static AssetTypeListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this row layout's marker; any other tag, null included,
        // raises the RuntimeException.
        if ("layout/yq_asset_type_list_item_0".equals(view.getTag())) {
            return new AssetTypeListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
