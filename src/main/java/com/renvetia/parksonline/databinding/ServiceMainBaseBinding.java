/*
 * Abstract base for the service main screen binding. It holds the included header binding together
 * with the list, loading mask, swipe refresh layout and six image views that a concrete subclass
 * passes in. The header is typed as HatchHeadBaseBinding, so any header binding built on that base
 * can be attached.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

public abstract class ServiceMainBaseBinding extends android.databinding.ViewDataBinding {
    @Nullable
    public final HatchHeadBaseBinding headInclude;
    @NonNull
    public final NoScrollListView lastaskList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final ImageView analyseImg;
    @NonNull
    public final ImageView askImg;
    @NonNull
    public final ImageView centerImg;
    @NonNull
    public final ImageView newsImg;
    @NonNull
    public final ImageView qualityImg;
    @NonNull
    public final ImageView rangeImg;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;

    protected ServiceMainBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, HatchHeadBaseBinding headInclude, NoScrollListView lastaskList, LoadingMaskView loadingMaskView, VpSwipeRefreshLayout refreshLayout, ImageView analyseImg, ImageView askImg, ImageView centerImg, ImageView newsImg, ImageView qualityImg, ImageView rangeImg) {
        super(bindingComponent, root, localFieldCount);
        this.headInclude = headInclude;
        // The header binding's pending work is run immediately, during construction. This fills
        // the header before the remaining view fields here, and the subclass's own fields, are
        // assigned.
        executeBindingsOn(this.headInclude);
        this.lastaskList = lastaskList;
        this.loadingMaskView = loadingMaskView;
        this.refreshLayout = refreshLayout;
        this.analyseImg = analyseImg;
        this.askImg = askImg;
        this.centerImg = centerImg;
        this.newsImg = newsImg;
        this.qualityImg = qualityImg;
        this.rangeImg = rangeImg;
    }
}
