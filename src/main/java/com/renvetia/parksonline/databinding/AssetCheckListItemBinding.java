/*
 * Binds one asset check list row to an AssetCheckListResponse.ListBean and fills four text views.
 * The asset name is written as is. The date, cost and result each become a localized label, a
 * colon separator and the bean value. setViewModel stores the bean and sets a dirty bit.
 * executeBindings then reads and clears the flags under the instance lock and rebuilds all four
 * strings together. No view is mapped by id, and all five come from binding tags.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetCheckListResponse;

import com.renvetia.parksonline.R;

public class AssetCheckListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView assetNameView;
    @NonNull
    private final TextView repairCostView;
    @NonNull
    private final TextView repairDateView;
    @NonNull
    private final TextView repairResultView;
    @Nullable
    private AssetCheckListResponse.ListBean detail;
    // bit 0: view model changed, bit 1: whole layout invalidated
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public AssetCheckListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root layout in 0 and the four text views in 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.assetNameView = (TextView) bindings[1];
        this.assetNameView.setTag(null);
        this.repairDateView = (TextView) bindings[2];
        this.repairDateView.setTag(null);
        this.repairCostView = (TextView) bindings[3];
        this.repairCostView.setTag(null);
        this.repairResultView = (TextView) bindings[4];
        this.repairResultView.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first pass fills each text view.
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
        // Only this id is taken, the same one notifyPropertyChanged reports in setViewModel.
        // Others return false.
        if (variableId == 10) {
            setViewModel((AssetCheckListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A null bean is allowed. executeBindings() still builds the labelled lines for it.
     */
    public void setViewModel(@Nullable AssetCheckListResponse.ListBean detail) {
        this.detail = detail;
        synchronized (this) {
            // The bit is set before requestRebind so the pass it schedules finds it.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear happen in one locked block. A setViewModel after it sets bit
            // 0 afresh, and the next pass handles it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelAssetName = null;
        String viewModelApplyDate = null;
        String viewModelTestPrice = null;
        String viewModelTestResult = null;
        AssetCheckListResponse.ListBean detail = this.detail;
        String repairResultText = null;
        String repairDateText = null;
        String repairCostText = null;

        if ((dirtyFlags & 3) != 0) {


            // Each getter call has its own guard. With a null bean, all four values stay null.
            if (detail != null) {
                viewModelAssetName = detail.getAssetName();
                viewModelTestResult = detail.getTestResult();
            }
            if (detail != null) {
                viewModelApplyDate = detail.getApplyDate();
            }
            if (detail != null) {
                viewModelTestPrice = detail.getTestPrice();
            }

            // The labels come from the view's resources. Java concatenation turns a null value
            // into the text null, so a null bean still yields three full lines. For example, a
            // test price of 120 gives the cost label, then " : 120", then the ¥ sign.
            repairResultText = this.repairResultView.getResources().getString(R.string.asset_check_result) + " : " + viewModelTestResult;
            repairDateText = this.repairDateView.getResources().getString(R.string.asset_check_date) + " : " + viewModelApplyDate;
            repairCostText = this.repairCostView.getResources().getString(R.string.asset_check_cost) + " : " + viewModelTestPrice + "\u00a5";
        }

        // This uses the same mask as above. Flags of 1 or 2 rewrite all four views, and 0 writes
        // nothing.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetNameView, viewModelAssetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repairDateView, repairDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repairCostView, repairCostText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repairResultView, repairResultText);
        }
    }

    @NonNull
    public static AssetCheckListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or other tag fails the check and ends in the exception.
        if ("layout/yq_asset_check_list_item_0".equals(view.getTag())) {
            return new AssetCheckListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
