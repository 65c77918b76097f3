/*
 * Binds one lifecycle row to an AssetDetailCycleResponse.ListBean and writes its dynamic type and
 * creation time as two labelled text lines. setViewModel stores the bean and marks a dirty bit.
 * executeBindings takes and clears the flags under the instance lock, rebuilds both strings, and
 * writes them. Four views are mapped: three by binding tag and one by id.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetDetailCycleResponse;

import com.renvetia.parksonline.R;

/**
 * Binds the same two labelled lines as the deal item. It also exposes a tree image in slot 3,
 * which executeBindings() does not touch.
 */
public class AssetDetailCycleItemOneBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image is found by resource id and placed in slot 3, after the three tagged views.
        sViewsWithIds.put(R.id.yq_tree_img, 3);
    }

    @NonNull
    private final TextView createTimeView;
    @Nullable
    private AssetDetailCycleResponse.ListBean detail;
    @NonNull
    private final TextView dynamicTypeView;
    // bit 0: view model changed, bit 1: whole layout invalidated
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView treeImage;

    public AssetDetailCycleItemOneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root, the two text views and the image.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dynamicTypeView = (TextView) bindings[1];
        this.dynamicTypeView.setTag(null);
        this.createTimeView = (TextView) bindings[2];
        this.createTimeView.setTag(null);
        // The image keeps its tag, because only the tagged views above have theirs cleared.
        this.treeImage = (ImageView) bindings[3];
        setRootTag(root);
        // This runs once every field is assigned, so the first pass writes both text lines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the whole-layout bit, which executeBindings() handles the same way as a view-model change.
        synchronized (this) {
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
        // Only this id is accepted, the same one notifyPropertyChanged reports in setViewModel.
        // Others return false.
        if (variableId == 10) {
            setViewModel((AssetDetailCycleResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable AssetDetailCycleResponse.ListBean detail) {
        this.detail = detail;
        synchronized (this) {
            // OR keeps a pending bit 1. Setting the flag before requestRebind lets the scheduled
            // pass see it.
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
            // The copy and the clear happen in one locked block. A setViewModel arriving after it
            // sets bit 0 again and is handled by the next pass rather than lost.
            this.dirtyFlags = 0;
        }
        String viewModelDynamicType = null;
        AssetDetailCycleResponse.ListBean detail = this.detail;
        String viewModelCreateTime = null;
        String dynamicTypeText = null;
        String createTimeText = null;

        if ((dirtyFlags & 3) != 0) {


            // Both getters share one guard. With a null bean, both values stay null.
            if (detail != null) {
                viewModelDynamicType = detail.getDynamicType();
                viewModelCreateTime = detail.getCreateTime();
            }

            // The type follows its label with no separator, and the time follows " : ". For
            // example, a create time value T gives the asset_data text, then " : T". A null bean
            // leaves the text null after each label.
            dynamicTypeText = this.dynamicTypeView.getResources().getString(R.string.asset_tip) + viewModelDynamicType;
            createTimeText = this.createTimeView.getResources().getString(R.string.asset_data) + " : " + viewModelCreateTime;
        }

        // Mask 3 tests both bits. Flags of 1 or 2 rewrite both views, and 0 writes nothing.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicTypeView, dynamicTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, createTimeText);
        }
    }

    @NonNull
    public static AssetDetailCycleItemOneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or other tag fails equals and falls through to the exception.
        if ("layout/yq_asset_detail_cycle_item_one_0".equals(view.getTag())) {
            return new AssetDetailCycleItemOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
