/*
 * Binds one room row. Each of the two setters stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the instance lock and
 * refreshes only the affected view groups. roomState's type decides whether the name header or the
 * card is visible and supplies the building name. room provides the room, status, customer and
 * area texts and the status background.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.property.PropertyRentRightFragment.RentRightItem;
import cn.renvetia.function.property.adapter.RentRightAdapter;
import cn.renvetia.model.protocol.property.PropertyRentRightResponse;
import cn.renvetia.support.util.StringUtils;

public class YqPropertyRentRightItemBindingW1080dpH1800dpMdpiImpl extends RentRoomBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView areaText;
    @NonNull
    private final TextView roomText;
    @NonNull
    private final TextView customerText;
    @NonNull
    private final TextView statusText;
    /**
     * Bit 4 marks a full refresh alongside the two variable bits. The starting value -1 sets every
     * bit until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    public YqPropertyRentRightItemBindingW1080dpH1800dpMdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private YqPropertyRentRightItemBindingW1080dpH1800dpMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 2 go to the base class as the root layout, name text and card, and the
        // remaining four text views come from slots 3 to 6. A view of another type in any slot
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        cardView.setTag(null);
        nameText.setTag(null);
        rootLayout.setTag(null);
        roomText = (TextView) bindings[3];
        roomText.setTag(null);
        statusText = (TextView) bindings[4];
        statusText.setTag(null);
        customerText = (TextView) bindings[5];
        customerText.setTag(null);
        areaText = (TextView) bindings[6];
        areaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 matches both the 5 mask and the 6 mask in executeBindings, so a single call
            // rebuilds the header, the card and the room texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 routes to setRoomState and id 18 to setRoom, and any other id returns false.
        // Passing a wrongly typed object with a known id throws ClassCastException.
        if (variableId == 10) {
            setRoomState((RentRightItem) variable);
        } else if (variableId == 18) {
            setRoom((PropertyRentRightResponse.ListBean.RoomsBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount set to 0 there are no observed fields, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void setRoomState(@Nullable RentRightItem roomState) {
        // Storing the value before setting bit 1 ensures that the pass consuming the bit sees the
        // new state.
        this.roomState = roomState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setRoom(@Nullable PropertyRentRightResponse.ListBean.RoomsBean room) {
        this.room = room;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together means a setter that runs during this pass
            // leaves its bit set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RentRightItem roomState = this.roomState;
        PropertyRentRightResponse.ListBean.RoomsBean room = this.room;
        String roomStateType = null;
        String building = null;
        int nameTextVisibility = 0;
        int cardViewVisibility = 0;
        // bit 1: roomState changed, bit 2: room changed
        if ((dirtyFlags & 5) != 0) {
            if (roomState != null) {
                building = roomState.getBuilding();
                roomStateType = roomState.getType();
            }
            // As an example, type "0" shows nameText and hides cardView, type "1" does the
            // opposite, and a type that StringUtils.isSameNonEmpty matches to neither hides both.
            boolean roomStateTypeEquals0 = StringUtils.isSameNonEmpty(roomStateType, "0");
            boolean roomStateTypeEquals1 = StringUtils.isSameNonEmpty(roomStateType, "1");
            if ((dirtyFlags & 5) != 0) {
                if (roomStateTypeEquals0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (roomStateTypeEquals1) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // The header and the card are GONE when not chosen, so each collapses fully.
            nameTextVisibility = roomStateTypeEquals0 ? View.VISIBLE : View.GONE;
            cardViewVisibility = roomStateTypeEquals1 ? View.VISIBLE : View.GONE;
        }
        String status = null;
        String customer = null;
        String roomName = null;
        String roomAreas = null;
        Drawable statusBackground = null;
        // Mask 6 is the room bit 2 or the refresh bit 4, so these values are rebuilt after setRoom
        // or invalidateAll but not after setRoomState alone.
        if ((dirtyFlags & 6) != 0) {
            String areaUnit = null;
            String areas = null;
            if (room != null) {
                areaUnit = room.getAreaUnit();
                status = room.getStatus();
                customer = room.getCustomer();
                roomName = room.getRoom();
                areas = room.getAreas();
            }
            // The status string selects its background through RentRightAdapter, and that call is
            // made even when status is null.
            statusBackground = RentRightAdapter.getStatusBackground(status);
            // The amount and the unit are concatenated directly, for example "60" and "㎡" give
            // "60㎡".
            roomAreas = areas + areaUnit;
        }
        // After setRoom alone, this block is skipped, and the header and card keep their previous
        // state.
        if ((dirtyFlags & 5) != 0) {
            this.cardView.setVisibility(cardViewVisibility);
            TextViewBindingAdapter.setText(this.nameText, building);
            this.nameText.setVisibility(nameTextVisibility);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.roomText, roomName);
            ViewBindingAdapter.setBackground(this.statusText, statusBackground);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.customerText, customer);
            TextViewBindingAdapter.setText(this.areaText, roomAreas);
        }
    }
}
