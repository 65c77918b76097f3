/*
 * Binds the asset card fragment to an AssetDetailCardResponse.DetailBean. Nine string fields go
 * straight into text views, and the asset number becomes a labelled tenth line. setViewModel
 * stores the bean and marks a dirty bit. executeBindings reads and clears the flags under the
 * instance lock, pulls every field inside one null check, and then writes all ten views together.
 * The QR image in slot 11 is found by id and left to callers, and the asset name view is also
 * public.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetDetailCardResponse;

import com.renvetia.parksonline.R;

public class AssetDetailCardFragmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the QR image is found by resource id. Slots 0 to 10 are the tagged root and text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yq_qr_img, 11);
    }

    @NonNull
    public final TextView assetNameView;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView assetNoTipView;
    @NonNull
    private final TextView assetStatusView;
    @NonNull
    private final TextView assetValueView;
    @NonNull
    private final TextView buyDateView;
    @NonNull
    private final TextView cardsNoView;
    @NonNull
    private final TextView locationView;
    @NonNull
    private final TextView normModelView;
    @Nullable
    private AssetDetailCardResponse.DetailBean detail;
    // bit 0: view model changed, bit 1: whole layout invalidated
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    private final TextView useDeptView;
    @NonNull
    private final TextView useUserView;

    public AssetDetailCardFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are twelve slots, 0 to 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Views are assigned out of slot order. Each cast must match the view type at that slot,
        // or it throws ClassCastException.
        this.assetNameView = (TextView) bindings[1];
        this.assetNameView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.useUserView = (TextView) bindings[10];
        this.useUserView.setTag(null);
        this.assetNoTipView = (TextView) bindings[2];
        this.assetNoTipView.setTag(null);
        this.cardsNoView = (TextView) bindings[3];
        this.cardsNoView.setTag(null);
        this.normModelView = (TextView) bindings[4];
        this.normModelView.setTag(null);
        this.assetValueView = (TextView) bindings[5];
        this.assetValueView.setTag(null);
        this.buyDateView = (TextView) bindings[6];
        this.buyDateView.setTag(null);
        this.locationView = (TextView) bindings[7];
        this.locationView.setTag(null);
        this.assetStatusView = (TextView) bindings[8];
        this.assetStatusView.setTag(null);
        this.useDeptView = (TextView) bindings[9];
        this.useDeptView.setTag(null);
        // The QR image keeps its tag, because only the tagged views above are cleared.
        this.qrImage = (ImageView) bindings[11];
        setRootTag(root);
        // This runs last, so the first pass writes all ten text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the whole-layout bit, which executeBindings() handles the same way as a view-model
            // change.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is taken, the one notifyPropertyChanged reports in setViewModel. Others
        // return false and leave the bean alone.
        if (variableId == 10) {
            setViewModel((AssetDetailCardResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable AssetDetailCardResponse.DetailBean detail) {
        this.detail = detail;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees it, and OR keeps any
            // pending bit 1.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The copy and the clear happen in one locked block. A setViewModel arriving
            // afterwards sets bit 0 again and is handled by the next pass.
            this.dirtyFlags = 0;
        }
        String viewModelAssetName = null;
        String viewModelLocation = null;
        String viewModelNormModel = null;
        String viewModelAssetNo = null;
        AssetDetailCardResponse.DetailBean detail = this.detail;
        String viewModelCardsNo = null;
        String viewModelBuyDate = null;
        String viewModelAssetStatus = null;
        String viewModelAssetValue = null;
        String viewModelUseDept = null;
        String viewModelUseUser = null;
        String assetNoTipText = null;

        if ((dirtyFlags & 3) != 0) {


            // One guard covers all ten getters. With a null bean, every value stays null and each
            // plain view is given null.
            if (detail != null) {
                viewModelAssetName = detail.getAssetName();
                viewModelLocation = detail.getLocation();
                viewModelNormModel = detail.getNormModel();
                viewModelAssetNo = detail.getAssetNo();
                viewModelCardsNo = detail.getCardsNo();
                viewModelBuyDate = detail.getBuyDate();
                viewModelAssetStatus = detail.getAssetStatus();
                viewModelAssetValue = detail.getAssetValue();
                viewModelUseDept = detail.getUseDept();
                viewModelUseUser = detail.getUseUser();
            }
            // Unlike the other views, the asset number follows its resource label with a bare
            // colon and no spaces. For example, a number of A100 gives the label followed by
            // ":A100". A null bean gives the label followed by ":null", since Java concatenation
            // prints null as text.
            assetNoTipText = this.assetNoTipView.getResources().getString(R.string.asset_NO_tip) + ":" + viewModelAssetNo;
        }

        // Mask 3 tests both bits. Flags of 1 after setViewModel or 2 after invalidateAll rewrite
        // all ten views, and 0 writes nothing.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetNameView, viewModelAssetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.useUserView, viewModelUseUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetNoTipView, assetNoTipText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardsNoView, viewModelCardsNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.normModelView, viewModelNormModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetValueView, viewModelAssetValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyDateView, viewModelBuyDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, viewModelLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetStatusView, viewModelAssetStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.useDeptView, viewModelUseDept);
        }
    }

    @NonNull
    public static AssetDetailCardFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and ends in the exception.
        if ("layout/yq_asset_detail_card_fragment_0".equals(view.getTag())) {
            return new AssetDetailCardFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
