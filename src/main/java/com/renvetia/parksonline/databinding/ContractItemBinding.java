/*
 * Binds one contract card from an IndustryContractVO: a name text, a code text, a time text and a
 * type icon. setContract marks the card dirty. executeBindings reads ZWC02, ZWC06 and ZWC23, asks
 * ContractListActivity.getContractIcon for the drawable matching ZWC23, and writes all four views
 * in one pass. The container layout is found by id and exposed for the caller.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.industry.ContractListActivity;
import cn.renvetia.model.entity.industry.IndustryContractVO;

import com.renvetia.parksonline.R;

public class ContractItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The container has no expression, so it is found by id and placed in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
    }

    /**
     * Bit 0x1 means the contract changed and 0x2 means a full refresh. The constructor replaces
     * the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private IndustryContractVO contract;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;


    @NonNull
    private final TextView contractNameView;

    @NonNull
    private final ImageView contractIconView;

    @NonNull
    private final TextView contractCodeView;

    @NonNull
    private final TextView contractTimeView;

    public ContractItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has six slots. The card itself is the root in slot 0, the four bound views are
        // in slots 1 to 4, and the container is in slot 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[5];
        this.contractNameView = (TextView) bindings[1];
        this.contractNameView.setTag(null);
        this.contractIconView = (ImageView) bindings[2];
        this.contractIconView.setTag(null);
        this.contractCodeView = (TextView) bindings[3];
        this.contractCodeView.setTag(null);
        this.contractTimeView = (TextView) bindings[4];
        this.contractTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding listens on variable id 18. Any other id returns false.
        if (variableId == 18) {
            setContract((IndustryContractVO) variable);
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
     * Sets bit 0x1 and requests a rebind, so the card updates on the next frame rather than right
     * away.
     */
    public void setContract(@Nullable IndustryContractVO Contract) {
        this.contract = Contract;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setContract made during binding keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contractZWC02 = null;
        java.lang.String contractZWC06 = null;
        android.graphics.drawable.Drawable contractIconViewAndroidDrawableContractZWC23GetDrawable = null;
        java.lang.String contractZWC23 = null;
        IndustryContractVO contract = this.contract;

        // Example: a new contract after construction gives 0x2 | 0x1 = 0x3, so the three fields
        // are reread and the icon is looked up again. A null contract leaves the three strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (contract != null) {
                // read contract.ZWC02
                contractZWC02 = contract.getZWC02();
                // read contract.ZWC06
                contractZWC06 = contract.getZWC06();
                // read contract.ZWC23
                contractZWC23 = contract.getZWC23();
            }

            // The icon is looked up on every dirty pass. A null ZWC23 (a null contract, or one
            // without a type) is passed as an empty label, which gets the first type's icon.
            contractIconViewAndroidDrawableContractZWC23GetDrawable = ContractListActivity.getContractIcon(contractZWC23 == null ? "" : contractZWC23);
        }
        // All four views are written together under the same mask as the reads, so text and icon
        // always come from the same contract.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contractNameView, contractZWC02);
            ImageViewBindingAdapter.setImageDrawable(this.contractIconView, contractIconViewAndroidDrawableContractZWC23GetDrawable);
            TextViewBindingAdapter.setText(this.contractCodeView, contractZWC02);
            TextViewBindingAdapter.setText(this.contractTimeView, contractZWC06);
        }
    }

    @NonNull
    public static ContractItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout is accepted, which guards the index-based
        // casts.
        if (!"layout/yq_industry_contract_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContractItemBinding(bindingComponent, view);
    }
}
