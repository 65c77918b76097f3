/*
 * Binds one room row. setRoomState and setRoom each store a value, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the instance lock and
 * updates only the view groups whose bits were set. roomState chooses between nameText and
 * cardView and supplies the building name, while room fills the room, status, customer and area
 * texts and the status background.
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

public class RentRoomItemBinding extends RentRoomBaseBinding {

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
     * Besides the two variable bits, bit 4 marks a full refresh. The initial -1 sets every bit
     * until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    public RentRoomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RentRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the name text and slot 2 the card, and slots 3 to 6
        // are cast below. A layout whose views have other types makes these casts throw
        // ClassCastException.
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
            // Bit 4 is tested by both the 5 mask and the 6 mask in executeBindings, so this single
            // value makes both view groups refresh even before any variable is set.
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
        // Id 10 goes to setRoomState and id 18 to setRoom, and any other id returns false to
        // signal an unknown variable. A wrongly typed object for a known id throws
        // ClassCastException.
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
        // localFieldCount is 0, so there are no observed fields and a field change never schedules
        // a rebind.
        return false;
    }

    @Override
    public void setRoomState(@Nullable RentRightItem roomState) {
        // The field is written before bit 1 is set, so the pass that consumes the bit also reads
        // the new value.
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
            // The flags are copied and zeroed in one locked step, so a setter running during this
            // pass sets a fresh bit for the next pass instead of losing it.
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
            // The type string picks the row layout. For example, type "1" makes nameText GONE and
            // cardView VISIBLE, type "0" does the reverse, and any value that
            // StringUtils.isSameNonEmpty matches to neither hides both views.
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
            // The view not chosen is GONE, so it takes up no space in the row.
            nameTextVisibility = roomStateTypeEquals0 ? View.VISIBLE : View.GONE;
            cardViewVisibility = roomStateTypeEquals1 ? View.VISIBLE : View.GONE;
        }
        String status = null;
        String customer = null;
        String roomName = null;
        String roomAreas = null;
        Drawable statusBackground = null;
        // Mask 6 is bit 2 or the refresh bit 4, so room values are rebuilt after setRoom or
        // invalidateAll regardless of roomState.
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
            statusBackground = RentRightAdapter.getStatusBackground(status);
            // The amount and the unit are joined with no separator, so "85" and "㎡" give "85㎡".
            roomAreas = areas + areaUnit;
        }
        // A setRoom call alone leaves the visibility and building text of nameText and cardView
        // untouched.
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
