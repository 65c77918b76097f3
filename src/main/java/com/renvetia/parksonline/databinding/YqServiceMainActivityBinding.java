/*
 * Holds typed references to the main service screen's views: a circle percent view, a list, a
 * loading mask, a swipe-refresh layout, a recycler, four texts, three layouts and eight icons. It
 * also declares a detail variable whose binding is left to a subclass. A concrete subclass passes
 * the already-located views into the protected constructor and must implement setDetail. The
 * setDetail implementation decides how the detail reaches the views.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.support.view.CirclePercentView;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

public abstract class YqServiceMainActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    protected  cn.renvetia.model.protocol.servicecenter.ServiceMainResponse.DetailBean detail;

    @NonNull
    public final CirclePercentView circlePercentView;
    @NonNull
    public final NoScrollListView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final VpSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final ImageView icon7;
    @NonNull
    public final ImageView icon8;

    /**
     * Takes every view as a parameter instead of locating views itself. The caller supplies them
     * in the listed order, and localFieldCount is passed straight to the base class.
     */
    protected YqServiceMainActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , CirclePercentView circlePercentView
        , NoScrollListView listView
        , LoadingMaskView loadingMaskView
        , VpSwipeRefreshLayout swipeRefreshLayout
        , RecyclerView recyclerView
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , LinearLayout thirdLayout
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
        , ImageView icon4
        , ImageView icon5
        , ImageView icon6
        , ImageView icon7
        , ImageView icon8
        ) {
        // The base class has to be initialised with the component, the root and the field count
        // before the final view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.circlePercentView = circlePercentView;
        this.listView = listView;
        this.loadingMaskView = loadingMaskView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
    }
    /**
     * Each concrete binding implements this to store the detail and schedule whatever view updates
     * it needs.
     */
    public abstract void setDetail(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceMainResponse.DetailBean detail);
}
