/*
 * Binds a head item layout to an AssetCheckHeadResponse.DetailBean and copies its done-test and
 * done-rate strings into two text views. setViewModel stores the bean and marks work as pending.
 * executeBindings later reads and clears the flags, then writes the text. The circle view and both
 * tip layouts are mapped but never written here, and they are public so callers can drive them.
 * dirtyFlags is the shared state, and each method reads or writes it only under the instance lock.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetCheckHeadResponse;
import cn.renvetia.support.view.CirclePercentView;

import com.renvetia.parksonline.R;

public class AssetCheckHeadItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by resource id rather than by binding tag, and each gets its slot
        // in the array mapBindings returns. Slots 0 to 2 hold the tagged root and text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleView, 3);
        sViewsWithIds.put(R.id.tip_1, 4);
        sViewsWithIds.put(R.id.tip_2, 5);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView doneRateView;
    @NonNull
    private final TextView doneTestView;
    @Nullable
    private AssetCheckHeadResponse.DetailBean detail;
    @NonNull
    public final CirclePercentView circleView;
    // bit 0: view model changed, bit 1: whole layout invalidated
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout tip1Layout;
    @NonNull
    public final LinearLayout tip2Layout;

    public AssetCheckHeadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.circleView = (CirclePercentView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        // Only the tagged views have their tag cleared after mapping. The id-mapped views in slots
        // 3 to 5 are left as they are.
        this.container.setTag(null);
        this.doneTestView = (TextView) bindings[1];
        this.doneTestView.setTag(null);
        this.doneRateView = (TextView) bindings[2];
        this.doneRateView.setTag(null);
        this.tip1Layout = (LinearLayout) bindings[4];
        this.tip2Layout = (LinearLayout) bindings[5];
        setRootTag(root);
        // This call comes last, once every field is assigned, so the first pass writes both text
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the whole-layout bit. executeBindings() tests both bits together, so this has the same
            // effect as a new view model.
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
        // The id matches the one passed to notifyPropertyChanged in setViewModel. Any other id
        // returns false and changes nothing.
        if (variableId == 3) {
            setViewModel((AssetCheckHeadResponse.DetailBean) variable);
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
     * A null bean is allowed. The next executeBindings() then writes null to both text views.
     */
    public void setViewModel(@Nullable AssetCheckHeadResponse.DetailBean detail) {
        this.detail = detail;
        synchronized (this) {
            // OR keeps a whole-layout bit that may still be pending. The bit is set before
            // requestRebind so the scheduled pass sees it.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear happen in one locked block. A setViewModel that lands after
            // it sets bit 0 again, and that change waits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelDoneRate = null;
        String viewModelDoneTest = null;
        AssetCheckHeadResponse.DetailBean detail = this.detail;
        // Mask 3 tests both bits. Flags of 1 after setViewModel, or 2 after invalidateAll, give a
        // nonzero result. A value of 0 leaves both views untouched.
        if ((dirtyFlags & 3) != 0) {
            if (detail != null) {
                viewModelDoneTest = detail.getDoneTest();
            }
            if (detail != null) {
                viewModelDoneRate = detail.getDoneRate();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doneTestView, viewModelDoneTest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doneRateView, viewModelDoneRate);
        }
    }

    @NonNull
    public static AssetCheckHeadItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // A null or different tag fails equals and falls through to the exception.
        if ("layout/yq_asset_check_head_item_0".equals(view.getTag())) {
            return new AssetCheckHeadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
