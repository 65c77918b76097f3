/*
 * Binds one asset list row from an AssetInfoVO. setItem stores the item and sets bit 0 under the
 * lock, and invalidateAll sets bit 1. executeBindings reads the flags and the item under that same
 * lock, prefixes three values with resource labels and " : ", and shows the name as it is. It also
 * turns the status into a background colour through AssetInfoAdapter.getStatusColor. All six views
 * are found by tag, and bind rejects views whose tag is not this layout's.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.asset.adapter.AssetInfoAdapter;
import cn.renvetia.model.entity.asset.AssetInfoVO;

import com.renvetia.parksonline.R;

public class AssetInfoListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, since none of the six views is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView numberText;
    @NonNull
    private final TextView buyDateText;
    @NonNull
    private final TextView assetNameText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView statusText;
    @Nullable
    private AssetInfoVO item;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags;

    public AssetInfoListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills 6 slots, all by tag, in the order root, number, buy date, name, value and status.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        // All bits are set first, and invalidateAll() narrows this to 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (TextView) bindings[1];
        this.numberText.setTag(null);
        this.buyDateText = (TextView) bindings[2];
        this.buyDateText.setTag(null);
        this.assetNameText = (TextView) bindings[3];
        this.assetNameText.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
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
        // Only id 10 is accepted and sent to setItem; any other id returns false, and a
        // non-AssetInfoVO value throws ClassCastException.
        if (variableId == 10) {
            setItem((AssetInfoVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetInfoVO item) {
        // The item and its dirty bit are set together under the lock, and executeBindings reads
        // both under that lock, so a pass never sees the flag without the item it refers to.
        synchronized (this) {
            this.item = item;
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemAssetNo;
        String itemBuyDate;
        String itemAssetStatus;
        // Starts at 0 and is reassigned whenever the mask passes, which is also the only case in
        // which it is used.
        int itemStatusColor = 0;
        String stringConcatnumberTextAndroidStringAssetNOItemAssetNo;
        String stringConcatbuyDateTextAndroidStringAssetBuyDateItemBuyDate;
        String itemAssetName;
        AssetInfoVO item;
        String itemAssetValue;
        String stringConcatvalueTextAndroidStringAssetValueItemAssetValue;
        synchronized (this) {
            // Flags and item are captured and the flags reset in one locked step; a later setItem
            // sets bit 0 again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            item = this.item;
        }
        itemAssetNo = null;
        itemBuyDate = null;
        itemAssetStatus = null;
        itemAssetName = null;
        itemAssetValue = null;
        stringConcatbuyDateTextAndroidStringAssetBuyDateItemBuyDate = null;
        stringConcatnumberTextAndroidStringAssetNOItemAssetNo = null;
        stringConcatvalueTextAndroidStringAssetValueItemAssetValue = null;
        // With a null item, the labelled strings still get built and end in "null", and
        // getStatusColor receives null.
        if ((3 & dirtyFlags) != 0) {
            if (item != null) {
                itemAssetNo = item.getAssetNo();
                itemBuyDate = item.getBuyDate();
                itemAssetStatus = item.getAssetStatus();
                itemAssetName = item.getAssetName();
                itemAssetValue = item.getAssetValue();
            }
            // Example: asset number "A-01" gives the asset_NO label, then " : A-01". The buy date
            // and value lines follow the same label, " : ", value pattern.
            stringConcatnumberTextAndroidStringAssetNOItemAssetNo = new StringBuilder().append(this.numberText.getResources().getString(R.string.asset_NO)).append(" : ").append(itemAssetNo).toString();
            stringConcatbuyDateTextAndroidStringAssetBuyDateItemBuyDate = new StringBuilder().append(this.buyDateText.getResources().getString(R.string.asset_buy_date)).append(" : ").append(itemBuyDate).toString();
            // Receives the raw status string, null when there is no item, and returns the int
            // colour used for the status background below.
            itemStatusColor = AssetInfoAdapter.getStatusColor(itemAssetStatus);
            stringConcatvalueTextAndroidStringAssetValueItemAssetValue = new StringBuilder().append(this.valueText.getResources().getString(R.string.asset_value)).append(" : ").append(itemAssetValue).toString();
        }
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, stringConcatnumberTextAndroidStringAssetNOItemAssetNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyDateText, stringConcatbuyDateTextAndroidStringAssetBuyDateItemBuyDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetNameText, itemAssetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stringConcatvalueTextAndroidStringAssetValueItemAssetValue);
            // The int colour is turned into a drawable for the background, and then the same
            // status string is written as the label, so the colour and the text match.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, android.databinding.adapters.Converters.convertColorToDrawable(itemStatusColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemAssetStatus);
        }
    }

    @NonNull
    public static AssetInfoListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's, null included, throws a RuntimeException that quotes it.
        if ("layout/yq_asset_info_list_item_0".equals(view.getTag())) {
            return new AssetInfoListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
