/*
 * Declares an abstract binding type for a main screen layout. It holds final references to its
 * views (two list views, a recycler, a swipe-refresh layout, a percent circle, a loading mask,
 * three rows, labels, texts and nine icons) plus a detail variable. The constructor only stores
 * the views it is handed and passes localFieldCount to ViewDataBinding. Nothing here locates views
 * or writes values, and a concrete subclass must implement setDetail.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyMainResponse;
import cn.renvetia.support.view.CirclePercentView;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

public abstract class PropertyMainBinding extends android.databinding.ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NoScrollListView firstListView;
    @NonNull
    public final NoScrollListView secondListView;
    @NonNull
    public final VpSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Protected and nullable, with no setter body here. Because setDetail is abstract, each
     * concrete subclass decides how the value is stored and when a rebind follows.
     */
    @Nullable
    protected PropertyMainResponse.DetailBean detail;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconNine;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ImageView iconEight;
    @NonNull
    public final LoadingMaskView loadingMask;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView valueText;

    @NonNull
    public final CirclePercentView circlePercentView;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView totalText;

    /**
     * The parameters come in an order unlike the field declarations, so a caller must match them
     * by position to this list. Swapping two parameters of the same type, such as two TextViews,
     * still compiles but attaches the wrong view.
     */
    protected PropertyMainBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int
            localFieldCount,
                                  CirclePercentView circlePercentView,
                                  NoScrollListView firstListView,
                                  TextView titleText,
                                  TextView subtitleText,
                                  LoadingMaskView loadingMask,
                                  RelativeLayout contentLayout,
                                  RecyclerView recyclerView,
                                  LinearLayout topLayout,
                                  NoScrollListView secondListView,
                                  VpSwipeRefreshLayout swipeRefreshLayout,
                                  TextView statusText,
                                  TextView countText,
                                  TextView totalText,
                                  TextView rateText,
                                  TextView amountText,
                                  LinearLayout rowOne,
                                  LinearLayout rowTwo,
                                  LinearLayout rowThree,
                                  TextView labelOne,
                                  TextView labelTwo,
                                  TextView labelThree,
                                  ImageView iconOne,
                                  TextView valueText,
                                  ImageView iconTwo,
                                  ImageView iconThree,
                                  ImageView iconFour,
                                  ImageView iconFive,
                                  ImageView iconSix,
                                  ImageView iconSeven,
                                  ImageView iconEight,
                                  ImageView iconNine) {
        // Tells ViewDataBinding how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored as given. The @NonNull fields depend on the caller passing non-null
        // views, since nothing here checks them.
        this.circlePercentView = circlePercentView;
        this.firstListView = firstListView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingMask = loadingMask;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.secondListView = secondListView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.statusText = statusText;
        this.countText = countText;
        this.totalText = totalText;
        this.rateText = rateText;
        this.amountText = amountText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconOne = iconOne;
        this.valueText = valueText;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
    }

    /**
     * A concrete subclass supplies the body; nothing in this class reads detail.
     */
    public abstract void setDetail(@Nullable PropertyMainResponse.DetailBean detail);
}
