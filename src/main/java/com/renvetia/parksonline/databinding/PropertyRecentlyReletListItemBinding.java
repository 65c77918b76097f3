/*
 * Binds one list row to a PropertyRecentlyReletListResponse.ListBean. The constructor maps five
 * tagged views, clears their tags and schedules a first bind. setItem stores the bean and flags
 * it. executeBindings then reads four strings from the bean and writes each into its TextView
 * behind a label loaded from string resources.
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

import cn.renvetia.model.protocol.property.PropertyRecentlyReletListResponse;

import com.renvetia.parksonline.R;

/**
 * 物业-次月即将续签Item
 */


public class PropertyRecentlyReletListItemBinding extends ViewDataBinding {

    @NonNull
    public static PropertyRecentlyReletListItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, throws a RuntimeException before
        // any cast is tried.
        if (!"layout/yq_property_recently_relet_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyRecentlyReletListItemBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * All five views are found by tag, so no ID map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView tvBeginDate;
    @NonNull
    private final TextView tvClientName;
    @NonNull
    private final TextView tvEndDate;
    @NonNull
    private final TextView tvSignDate;
    // variables
    @Nullable
    private PropertyRecentlyReletListResponse.ListBean item;

    public PropertyRecentlyReletListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root. Slots 1 to 4 are the client, sign, begin and end views, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvClientName = (TextView) bindings[1];
        this.tvClientName.setTag(null);
        this.tvSignDate = (TextView) bindings[2];
        this.tvSignDate.setTag(null);
        this.tvBeginDate = (TextView) bindings[3];
        this.tvBeginDate.setTag(null);
        this.tvEndDate = (TextView) bindings[4];
        this.tvEndDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidate-all is bit 0x2, and the item uses bit 0x1.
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
        // Binding ID 10 is the item, the same ID the other list-row bindings use for their items.
        // Other IDs return false.
        if (variableId == 10) {
            setItem((PropertyRecentlyReletListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyRecentlyReletListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // Locked so the bit cannot be lost while executeBindings takes and clears the flags.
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
            // Snapshot and reset happen together. A setItem during binding sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        PropertyRecentlyReletListResponse.ListBean item = this.item;
        java.lang.String itemZWC08 = null;
        java.lang.String itemZWC11 = null;
        java.lang.String itemZWC07 = null;
        java.lang.String tvSignDateText = null;
        java.lang.String itemZWC05 = null;
        java.lang.String tvBeginDateText = null;
        java.lang.String tvClientNameText = null;
        java.lang.String tvEndDateText = null;

        // Mask 0x3 covers the item bit and invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {



                // On a null item the four reads are skipped, and each label below is followed by
                // the text "null".
                if (item != null) {
                    // read item.ZWC08
                    itemZWC08 = item.getZWC08();
                    // read item.ZWC11
                    itemZWC11 = item.getZWC11();
                    // read item.ZWC07
                    itemZWC07 = item.getZWC07();
                    // read item.ZWC05
                    itemZWC05 = item.getZWC05();
                }


                // Labels are read from the views' Resources each time this block runs. The client
                // line joins with ": ", while the three date lines use " : ".
                tvEndDateText = tvEndDate.getResources().getString(R.string.property_date_end) + " : " + itemZWC08;
                tvClientNameText = tvClientName.getResources().getString(R.string.property_client_name) + ": " + itemZWC11;
                tvBeginDateText = tvBeginDate.getResources().getString(R.string.property_date_begin) + " : " + itemZWC07;
                tvSignDateText = tvSignDate.getResources().getString(R.string.property_date_sign) + " : " + itemZWC05;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four views are written only when mask 0x3 was set. Otherwise they keep their
            // previous text.
            TextViewBindingAdapter.setText(this.tvClientName, tvClientNameText);
            TextViewBindingAdapter.setText(this.tvSignDate, tvSignDateText);
            TextViewBindingAdapter.setText(this.tvBeginDate, tvBeginDateText);
            TextViewBindingAdapter.setText(this.tvEndDate, tvEndDateText);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
