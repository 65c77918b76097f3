/*
 * Fills one repair list row from an AssetRepairListResponse.ListBean: the asset name as plain
 * text, and the apply date and service price each prefixed by a string resource label. Bit 1 in
 * dirtyFlags comes from setItem and bit 2 from invalidateAll. When either bit is set,
 * executeBindings rebuilds the two labelled strings and sets all three texts.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetRepairListResponse;

import com.renvetia.parksonline.R;

public class AssetRepairItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private AssetRepairListResponse.ListBean item;
    @NonNull
    public final LinearLayout itemContentWrap;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    private final TextView assetNameText;
    private long dirtyFlags;
    @NonNull
    private final TextView repairCostText;
    @NonNull
    private final TextView repairDateText;

    static {
        // Only itemcontent_wrap is found by id; it takes slot 4 and is exposed as itemContentWrap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemcontent_wrap, 4);
    }

    public AssetRepairItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 5 slots: root at 0, the name, date and cost texts at 1 to 3, and the id-only wrapper at
        // 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemContentWrap = (LinearLayout) bindings[4];
        this.assetNameText = (TextView) bindings[1];
        this.assetNameText.setTag(null);
        this.repairDateText = (TextView) bindings[2];
        this.repairDateText.setTag(null);
        this.repairCostText = (TextView) bindings[3];
        this.repairCostText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Rebind bit; forces the next executeBindings() to rebuild both formatted strings and set all three
            // texts.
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
            setItem((AssetRepairListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetRepairListResponse.ListBean item) {
        // Assigned before the locked bit update, so a pass that sees bit 1 also reads this item.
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
        String itemServicePrice;
        String itemApplyDate;
        String itemAssetName;
        String resourcesGetStringRepairDate;
        String resourcesGetStringRepairCost;
        synchronized (this) {
            // Read and cleared in one locked step, so a setItem during this pass marks another
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssetRepairListResponse.ListBean item = this.item;
        if ((dirtyFlags & 3) != 0) {
            itemApplyDate = null;
            itemAssetName = null;
            itemServicePrice = null;
            // A null item leaves all three fields null; Java string concatenation then writes the
            // word null into both labelled texts.
            if (item != null) {
                itemAssetName = item.getAssetName();
                itemApplyDate = item.getApplyDate();
                itemServicePrice = item.getServicePrice();
            }
            // Built as the label, " : ", then the date; the label is read through the text view's
            // resources, so it follows that view's context.
            resourcesGetStringRepairDate = this.repairDateText.getResources().getString(R.string.asset_repair_date) + " : " + itemApplyDate;
            // Example: label L and price "120" give "L : 120¥", with the sign appended after the
            // price.
            resourcesGetStringRepairCost = this.repairCostText.getResources().getString(R.string.asset_repair_cost) + " : " + itemServicePrice + "\u00a5";
        } else {
            itemServicePrice = null;
            itemAssetName = null;
            resourcesGetStringRepairDate = null;
            resourcesGetStringRepairCost = null;
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetNameText, itemAssetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repairDateText, resourcesGetStringRepairDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repairCostText, resourcesGetStringRepairCost);
        }
    }

    @NonNull
    public static AssetRepairItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this row layout's marker; otherwise the RuntimeException
        // below reports the tag it found.
        if ("layout/yq_asset_repair_item_0".equals(view.getTag())) {
            return new AssetRepairItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
