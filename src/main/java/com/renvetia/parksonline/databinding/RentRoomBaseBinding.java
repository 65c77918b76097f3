/*
 * Abstract binding base for a room row. It holds the row's card, name text and root layout, which
 * a subclass constructor passes in after mapping its views. It also holds the room and roomState
 * values that subclass setters store and that executeBindings later reads.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.property.PropertyRentRightFragment.RentRightItem;
import cn.renvetia.model.protocol.property.PropertyRentRightResponse;

public abstract class RentRoomBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rootLayout;
    protected PropertyRentRightResponse.ListBean.RoomsBean room;
    protected RentRightItem roomState;

    /**
     * Subclasses pass views already cast from their mapped bindings array, and localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected RentRoomBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, CardView cardView, TextView nameText, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

    public abstract void setRoom(@Nullable PropertyRentRightResponse.ListBean.RoomsBean roomsBean);

    public abstract void setRoomState(@Nullable RentRightItem rentRightItem);
}
