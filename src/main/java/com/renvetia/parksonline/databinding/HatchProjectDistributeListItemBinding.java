/*
 * Binds a row of a distribution list to a HatchProjectDistributeResponse.DetailBean.DataListBean,
 * showing its name, proportion and totals in three texts beside a color tip. Views are collected
 * once in the constructor; only the tip is found by id. setItem stores the bean, raises flag 1,
 * notifies property 10 and requests a rebind. invalidateAll sets flag 2. executeBindings clears
 * the flags under the lock and writes the texts whenever either flag was pending. bind builds the
 * binding only for a view tagged with this layout's name.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchProjectDistributeResponse;

import com.renvetia.parksonline.R;

public class HatchProjectDistributeListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the color tip is looked up by id, in slot 4. The other four views come from their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Flag 1: item replaced. Flag 2: full refresh. Guarded by this.
     */
    private long mDirtyFlags;
    @NonNull
    public final android.view.View colorTip;
    private HatchProjectDistributeResponse.DetailBean.DataListBean item;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView proportionText;
    @NonNull
    private final android.widget.TextView totalsText;

    static {
        sViewsWithIds.put(R.id.color_tip, 4);
    }

    public HatchProjectDistributeListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll, called below, resets the value to exactly 2.
        this.mDirtyFlags = -1;
        // Five slots: root 0, name 1, proportion 2, totals 3, color tip 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.colorTip = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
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
            // After this, hasPendingBindings returns true and the next executeBindings pass
            // rewrites all texts, even if no item was ever set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 10 is the only one handled. Passing an object of another type throws at the
        // cast.
        if (variableId == 10) {
            setItem((HatchProjectDistributeResponse.DetailBean.DataListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable HatchProjectDistributeResponse.DetailBean.DataListBean item) {
        this.item = item;
        synchronized (this) {
            // OR keeps a pending flag 2. After invalidateAll followed by setItem, the flags are 3,
            // and executeBindings handles them in one pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String totalsDate = null;
        String proportionDate = null;
        String nameDate = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset inside the lock so a concurrent setItem leaves its bit for the next pass.
            this.mDirtyFlags = 0;
        }
        HatchProjectDistributeResponse.DetailBean.DataListBean item = this.item;
        // The getters run only when something is pending and the item is non-null. For example,
        // flags 2 with a null item leave all three strings null.
        if (!((dirtyFlags & 3) == 0 || item == null)) {
            totalsDate = item.getTotals();
            proportionDate = item.getProportion();
            nameDate = item.getName();
        }
        // A null item still reaches here, so the texts are overwritten with null rather than
        // keeping the previous row's values.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameDate);
            TextViewBindingAdapter.setText(this.proportionText, proportionDate);
            TextViewBindingAdapter.setText(this.totalsText, totalsDate);
        }
    }

    @NonNull
    public static HatchProjectDistributeListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, ends in a RuntimeException that quotes the tag it found.
        if ("layout/yq_hatch_project_distribute_list_item_0".equals(view.getTag())) {
            return new HatchProjectDistributeListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
