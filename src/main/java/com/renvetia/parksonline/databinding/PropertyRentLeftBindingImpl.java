/*
 * Supplies the concrete binding for the area row declared by PropertyRentLeftBinding. The public
 * constructor runs mapBindings first and hands the array to a private constructor, so the located
 * views can be passed to the base constructor; the other three text views are kept here. setItem
 * stores the bean and flags it. executeBindings fills the area name, the total area and two rate
 * texts from the bean, and the FitChart is not written here.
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

import cn.renvetia.model.protocol.property.PropertyRentLeftResponse;

import com.txusballesteros.widgets.FitChart;
import com.renvetia.parksonline.R;

/**
 * 物业-可租面积Item
 * <p/>
 */
public class PropertyRentLeftBindingImpl extends PropertyRentLeftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The FitChart is found by ID and takes slot 5, after the root at 0 and the four tagged
        // text views at 1 to 4.
        sViewsWithIds.put(R.id.date_circle, 5);
    }

    // views
    @NonNull
    private final TextView tvBookRate;
    @NonNull
    private final TextView tvFreeRate;
    @NonNull
    private final TextView tvTotalArea;

    private long mDirtyFlags = 0xffffffffffffffffL;


    public PropertyRentLeftBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The super call must come first, so mapping runs inside the this(...) argument to have
        // the views ready for the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private PropertyRentLeftBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (FitChart) bindings[5],
                (LinearLayout) bindings[0]);
        // Clears the lookup tags on the tagged views the base class now holds. The chart is found
        // by ID and keeps its tag.
        this.tvArea.setTag(null);
        this.root.setTag(null);
        this.tvTotalArea = (TextView) bindings[2];
        this.tvTotalArea.setTag(null);
        this.tvBookRate = (TextView) bindings[3];
        this.tvBookRate.setTag(null);
        this.tvFreeRate = (TextView) bindings[4];
        this.tvFreeRate.setTag(null);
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
        // Binding ID 3 is the item here, unlike the ID 10 used by the other row bindings for their
        // items.
        if (variableId == 3) {
            setItem((PropertyRentLeftResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable PropertyRentLeftResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 marks the item as changed, and invalidate-all is bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemBookTateShow = null;
        String tvBookRatetvBookRate = null;
        String tvFreeRatetvFreeRate = null;
        String itemFreeTateShow = null;
        String itemAreaTotal = null;
        String itemAreaName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock keeps a concurrent setItem from being lost.
            mDirtyFlags = 0;
        }
        PropertyRentLeftResponse.ListBean item = this.item;

        // Mask 0x3 covers the item bit and invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.bookTateShow
                itemBookTateShow = item.getBookTateShow();
                // read item.freeTateShow
                itemFreeTateShow = item.getFreeTateShow();
                // read item.areaTotal
                itemAreaTotal = item.getAreaTotal();
                // read item.areaName
                itemAreaName = item.getAreaName();
            }


            // Resource labels are joined directly to the rate strings with no separator added. A
            // null item yields the label followed by "null".
            tvBookRatetvBookRate = tvBookRate.getResources().getString(R.string.property_book_rate) + itemBookTateShow;
            tvFreeRatetvFreeRate = tvFreeRate.getResources().getString(R.string.property_free_rate) + itemFreeTateShow;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvArea, itemAreaName);
            // The total area text is built inline as a label line followed by the area with a
            // square-metre sign. An areaTotal of "1200" ends the text with "1200㎡".
            TextViewBindingAdapter.setText(this.tvTotalArea, "总面积" + "\n" + itemAreaTotal + "㎡");
            TextViewBindingAdapter.setText(this.tvBookRate, tvBookRatetvBookRate);
            TextViewBindingAdapter.setText(this.tvFreeRate, tvFreeRatetvFreeRate);
        }
    }

}
