/*
 * Declares the public view fields and the item slot of the area item row binding, leaving setItem
 * abstract for a subclass to supply. The constructor receives views the subclass has already
 * located, stores them, and points itemLayout at the same LinearLayout as root.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyRentLeftResponse;

import com.txusballesteros.widgets.FitChart;

/**
 * 物业-可租面积Item
 * <p/>
 */
public abstract class PropertyRentLeftBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final FitChart chart;
    @NonNull
    public final LinearLayout root;
    public final LinearLayout itemLayout;
    // variables
    protected PropertyRentLeftResponse.ListBean item;

    protected PropertyRentLeftBinding(@Nullable DataBindingComponent _bindingComponent, @Nullable View _root, int _localFieldCount
            , TextView tvArea
            , FitChart chart
            , LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArea = tvArea;
        this.chart = chart;
        this.root = root;
        this.itemLayout = this.root;
    }

    public abstract void setItem(@Nullable PropertyRentLeftResponse.ListBean item);

}
