/*
 * Binds one contract-manager card to a PropertyContractManagerListResponse.ListBean. ZWC08, ZWC11
 * and ZWC07 fill the title, date and owner texts, and SIGN sets the sign label's text, visibility
 * and background. setItem sets bit 0x1 and invalidateAll sets bit 0x2; only 0x2 also refreshes the
 * client-name label from a string resource. executeBindings snapshots and clears the flags under
 * lock, derives all values from one local copy of the item, then writes them. bind validates the
 * root's tag first.
 */
package com.renvetia.parksonline.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyContractManagerListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class PropertyContractManagerItemBinding extends android.databinding.ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * All six views are located through binding tags, since no ID map is given.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardView;
    @NonNull
    private final TextView clientNameText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView ownerText;
    @NonNull
    private final TextView signLabel;
    @NonNull
    private final TextView titleText;
    @Nullable
    private cn.renvetia.model.protocol.property.PropertyContractManagerListResponse.ListBean item;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. The constructor's
     * invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public PropertyContractManagerItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the card, 1 the sign label, 2 the client name, 3 the date, 4 the owner and 5
        // the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.clientNameText = (TextView) bindings[2];
        this.clientNameText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.ownerText = (TextView) bindings[4];
        this.ownerText.setTag(null);
        this.signLabel = (TextView) bindings[1];
        this.signLabel.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh: the only bit that rewrites the client-name label.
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
        // 10 is the item variable's ID; other IDs return false. A non-null value of another type
        // fails at the cast.
        if (variableId == 10) {
            setItem((PropertyContractManagerListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyContractManagerListResponse.ListBean item) {
        // Stored outside the lock; executeBindings reads it into a local once per pass.
        this.item = item;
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
            // Taking and zeroing the flags together means a setItem arriving mid-pass is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemSIGNGet = null;
        java.lang.String itemZWC07Get = null;
        Drawable signLabelBackground = null;
        int signLabelVisibility = 0;
        java.lang.String itemZWC11Get = null;
        java.lang.String itemZWC08Get = null;
        cn.renvetia.model.protocol.property.PropertyContractManagerListResponse.ListBean item = this.item;

        // Either bit recomputes every item-derived value.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item all four strings stay null going into the two checks below.
                if (item != null) {
                    // read item.ZWC08
                    itemZWC08Get = item.getZWC08();
                    // read item.ZWC11
                    itemZWC11Get = item.getZWC11();
                    // read item.SIGN
                    itemSIGNGet = item.getSIGN();
                    // read item.ZWC07
                    itemZWC07Get = item.getZWC07();
                }


                // read StringUtils.isEmpty(item.SIGN)
                boolean signEmpty = StringUtils.isEmpty(itemSIGNGet);
                // read whether item.SIGN is the "new" mark
                boolean signNew = StringUtils.isSameNonEmpty("\u65b0", itemSIGNGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(signEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(signNew) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isEmpty(item.SIGN) ? View.INVISIBLE : View.VISIBLE
                signLabelVisibility = (signEmpty) ? (View.INVISIBLE) : (View.VISIBLE);
                // read signNew ? @drawable/yq_sign_red_bg : @drawable/yq_sign_yellow_bg
                signLabelBackground = (signNew) ? (getDrawableFromResource(signLabel, R.drawable.yq_sign_red_bg)) : (getDrawableFromResource(signLabel, R.drawable.yq_sign_yellow_bg));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // An empty SIGN picks INVISIBLE rather than GONE, so the hidden label still keeps its
            // space. signNew picks the red drawable, otherwise the yellow one. For example, a
            // non-empty SIGN that isSameNonEmpty rejects shows a visible label on yellow.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.signLabel, signLabelBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signLabel, itemSIGNGet);
            this.signLabel.setVisibility(signLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemZWC11Get);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerText, itemZWC07Get);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemZWC08Get);
        }
        // Only a full refresh reaches this. The label reads a string resource, not the item, so
        // setItem alone (bit 0x1) leaves it unchanged.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.clientNameText, clientNameText.getResources().getString(R.string.property_client_name));
        }
    }

    @NonNull
    public static PropertyContractManagerItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag string, with a RuntimeException.
        if (!"layout/yq_property_contract_manager_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PropertyContractManagerItemBinding(bindingComponent, root);
    }
}
