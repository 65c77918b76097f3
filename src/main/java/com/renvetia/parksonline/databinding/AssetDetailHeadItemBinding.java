/*
 * Binds the header of a detail screen to seven views from one AssetDetailHeadResponse.DetailBean.
 * The flow matches the other item bindings: setItem or invalidateAll sets a bit and requests a
 * rebind. executeBindings snapshots the flags and the item under the lock. It then builds a
 * bracketed title, builds a number line from a resource label, the asset number and the fixed
 * flag, picks a status background through AssetDetailActivity.getStatusDrawable, and copies three
 * counts straight into their text views. The container layout is exposed to callers but is not
 * written here.
 */
package com.renvetia.parksonline.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.model.protocol.asset.AssetDetailHeadResponse;

import com.renvetia.parksonline.R;

public class AssetDetailHeadItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView testCountText;
    @NonNull
    public final TextView shiftCountText;
    @NonNull
    public final TextView serviceCountText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView statusText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView numberText;
    @Nullable
    private AssetDetailHeadResponse.DetailBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // Maps the container id to slot 7, the last slot of the array; container is looked up by
        // id rather than by tag, which is why no setTag(null) follows its assignment.
        sViewsWithIds.put(R.id.container, 7);
    }

    public AssetDetailHeadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills 8 slots: slots 0 to 6 are found by tag and slot 7 through the id table.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        // All bits are set first, and invalidateAll() narrows this to 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.testCountText = (TextView) bindings[4];
        this.testCountText.setTag(null);
        this.shiftCountText = (TextView) bindings[5];
        this.shiftCountText.setTag(null);
        this.serviceCountText = (TextView) bindings[6];
        this.serviceCountText.setTag(null);
        this.container = (LinearLayout) bindings[7];
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.numberText = (TextView) bindings[2];
        this.numberText.setTag(null);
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
        // Accepts only id 10, forwarding it to setItem; any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (variableId == 10) {
            setItem((AssetDetailHeadResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetDetailHeadResponse.DetailBean item) {
        this.item = item;
        synchronized (this) {
            // OR preserves bit 1, so an outstanding full rebind is not lost when an item is set.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String assetName;
        String assetNo;
        String assetStatus;
        String testCount;
        String isFixed;
        String shiftCount;
        String assetType;
        String stringConcatnumberTextAndroidStringAssetNOTipItemAssetNo;
        Drawable statusTextAndroidDrawableAssetStatusItemAssetStatus;
        AssetDetailHeadResponse.DetailBean item;
        String serviceCount = null;
        String stringConcattitleTextItemAssetNameAndroidStringLeft = null;
        String stringConcatnumberTextAndroidStringAssetNOTipItemAssetNoAndroidStringSimpleSpace;
        // Unlike the sibling bindings, the item reference is read inside the same lock as the
        // flags, so the snapshot pairs the flags with the item present at that moment.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            item = this.item;
        }
        assetName = null;
        assetNo = null;
        assetStatus = null;
        testCount = null;
        isFixed = null;
        shiftCount = null;
        assetType = null;
        stringConcatnumberTextAndroidStringAssetNOTipItemAssetNo = null;
        statusTextAndroidDrawableAssetStatusItemAssetStatus = null;
        // If item is null, every field stays null, but the title, the number line and the status
        // drawable are still computed from those nulls.
        if ((3 & dirtyFlags) != 0) {
            if (item != null) {
                assetName = item.getAssetName();
                assetNo = item.getAssetNo();
                assetStatus = item.getAssetStatus();
                testCount = item.getTestCount();
                isFixed = item.getIsFixed();
                shiftCount = item.getShiftCount();
                assetType = item.getAssetType();
                serviceCount = item.getServiceCount();
            }
            // The title is built in three steps, here and at the two later title lines. Example:
            // name "Pump" and type "Motor" end as "Pump【Motor】", while a null item gives
            // "null【null】".
            stringConcattitleTextItemAssetNameAndroidStringLeft = new StringBuilder().append(assetName).append("【").toString();
            // Starts the number line with the asset_NO_tip resource, a space and a full-width
            // colon, then the asset number. For example, number "A-01" gives the label followed by
            // " ：A-01".
            stringConcatnumberTextAndroidStringAssetNOTipItemAssetNoAndroidStringSimpleSpace = new StringBuilder().append(this.numberText.getResources().getString(R.string.asset_NO_tip)).append(" ：").append(assetNo).toString();

            // The raw status string, possibly null, is passed to getStatusDrawable, and the
            // drawable it returns becomes the status view's background at the setBackground call
            // below.
            statusTextAndroidDrawableAssetStatusItemAssetStatus = AssetDetailActivity.getStatusDrawable(assetStatus);
            stringConcattitleTextItemAssetNameAndroidStringLeft = new StringBuilder().append(stringConcattitleTextItemAssetNameAndroidStringLeft).append(assetType).toString();
            stringConcatnumberTextAndroidStringAssetNOTipItemAssetNoAndroidStringSimpleSpace = new StringBuilder().append(stringConcatnumberTextAndroidStringAssetNOTipItemAssetNoAndroidStringSimpleSpace).append(" | ").toString();

            stringConcattitleTextItemAssetNameAndroidStringLeft = new StringBuilder().append(stringConcattitleTextItemAssetNameAndroidStringLeft).append("】").toString();
            // Completes the number line as label, " ：", number, " | ", fixed flag. For example,
            // number "A-01" with flag "Yes" gives the label followed by " ：A-01 | Yes".
            stringConcatnumberTextAndroidStringAssetNOTipItemAssetNoAndroidStringSimpleSpace = new StringBuilder().append(stringConcatnumberTextAndroidStringAssetNOTipItemAssetNoAndroidStringSimpleSpace).append(isFixed).toString();
            // Copies the finished number line into the variable that the setText call for
            // numberText reads.
            stringConcatnumberTextAndroidStringAssetNOTipItemAssetNo = stringConcatnumberTextAndroidStringAssetNOTipItemAssetNoAndroidStringSimpleSpace;
        }
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.testCountText, testCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shiftCountText, shiftCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceCountText, serviceCount);
            // The background and the text of statusText both come from the same status value, so
            // the colour and the label stay consistent.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, statusTextAndroidDrawableAssetStatusItemAssetStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, assetStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringConcattitleTextItemAssetNameAndroidStringLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, stringConcatnumberTextAndroidStringAssetNOTipItemAssetNo);
        }
    }

    @NonNull
    public static AssetDetailHeadItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, leads to a RuntimeException that quotes the tag.
        if ("layout/yq_asset_detail_head_item_0".equals(view.getTag())) {
            return new AssetDetailHeadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
