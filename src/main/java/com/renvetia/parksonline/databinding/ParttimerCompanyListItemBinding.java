/*
 * Shows one ParttimeCompanyListResponse.ListBean as a list row whose only bound value is the name
 * text. A companyTip view is found by resource id and exposed publicly with nothing bound to it.
 * setItem and invalidateAll set bits in a flag word guarded by the object's lock and request a
 * rebind, and executeBindings reads and clears the bits before writing the name.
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

import cn.renvetia.model.protocol.parttimer.ParttimeCompanyListResponse;

import com.renvetia.parksonline.R;

public class ParttimerCompanyListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // yq_company_tip is found by id and stored in slot 2, next to the tagged root in slot 0
        // and the name in slot 1.
        sViewsWithIds.put(R.id.yq_company_tip, 2);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    private final TextView textName;
    @NonNull
    public final View companyTip;
    @Nullable
    private ParttimeCompanyListResponse.ListBean item;

    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2. 0x1 marks a
     * new item and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ParttimerCompanyListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
        // The view found by id keeps its tag; only the tagged root and name had their tags
        // cleared.
        this.companyTip = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10, the id setItem announces, is accepted. Other ids return false.
        if (variableId == 10) {
            setItem((ParttimeCompanyListResponse.ListBean) variable);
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
     * Records the item and queues a rebind without touching the name view.
     */
    public void setItem(@Nullable ParttimeCompanyListResponse.ListBean Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock as the read means a concurrent setItem is
            // applied on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        cn.renvetia.model.protocol.parttimer.ParttimeCompanyListResponse.ListBean item = this.item;

        // When the item is null, the name stays null and the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textName, itemName);
        }
    }

    @NonNull
    public static ParttimerCompanyListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/yq_parttimer_company_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ParttimerCompanyListItemBinding(bindingComponent, view);
    }
    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
}
