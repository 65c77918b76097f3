/*
 * Declares the shared view references for a main dashboard layout that exists in two forms, one
 * wrapped in a ScrollView and one without it. HatchMainBindingImpl and
 * HatchMainWithoutScrollBindingImpl extend it, look the views up and pass them to this
 * constructor, so screen code can hold one HatchMainBinding type whichever form was inflated. The
 * views include charts with their text labels, image tiles, a RecyclerView, a list, a loading mask
 * and a swipe-refresh container. mainScroll is the one field marked @Nullable, and the scroll-less
 * subclass passes null for it.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;
import cn.renvetia.support.view.yqfitchart.FitChart;

/**
 * Abstract so each layout form supplies its own view lookup, flag handling and executeBindings.
 */
public abstract class HatchMainBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView appsRecycler;
    @NonNull
    public final FitChart centerChart;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final RelativeLayout centerWrap;
    @NonNull
    public final FitChart leftBottomChart;
    @NonNull
    public final TextView leftBottomText;
    @NonNull
    public final FitChart leftTopChart;
    @NonNull
    public final TextView leftTopText;
    @NonNull
    public final LinearLayout localApps;
    /**
     * Null when the layout without the scroll view was inflated; check it before scrolling.
     */
    @Nullable
    public final ScrollView mainScroll;
    @NonNull
    public final FitChart rightBottomChart;
    @NonNull
    public final TextView rightBottomText;
    @NonNull
    public final FitChart rightTopChart;
    @NonNull
    public final TextView rightTopText;
    @NonNull
    public final TextView totalText;

    @NonNull
    public final NoScrollListView lastAskList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ImageView analyseImage;
    @NonNull
    public final ImageView askImage;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final ImageView qualityImage;
    @NonNull
    public final ImageView rangeImage;

    /**
     * Arguments are positional and many share a type, so a subclass that swaps two FitChart,
     * TextView or ImageView arguments still compiles but wires the wrong view to the field.
     */
    protected HatchMainBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , RecyclerView appsRecycler
            , FitChart centerChart, TextView centerText, RelativeLayout centerWrap
            , FitChart leftBottomChart, TextView leftBottomText
            , FitChart leftTopChart, TextView leftTopText, LinearLayout localApps, ScrollView mainScroll
            , FitChart rightBottomChart, TextView rightBottomText
            , FitChart rightTopChart, TextView rightTopText, TextView totalText, NoScrollListView lastAskList
            , LoadingMaskView loadingMaskView
            , VpSwipeRefreshLayout refreshLayout, ImageView analyseImage, ImageView askImage
            , ImageView centerImage, ImageView newsImage, ImageView qualityImage, ImageView rangeImage) {
        // localFieldCount goes straight to the base class; both subclasses pass 0 because they
        // observe no fields.
        super(bindingComponent, root, localFieldCount);
        // Each field is final and set only here, so the view references cannot change after
        // construction.
        this.appsRecycler = appsRecycler;
        this.centerChart = centerChart;
        this.centerText = centerText;
        this.centerWrap = centerWrap;
        this.leftBottomChart = leftBottomChart;
        this.leftBottomText = leftBottomText;
        this.leftTopChart = leftTopChart;
        this.leftTopText = leftTopText;
        this.localApps = localApps;
        this.mainScroll = mainScroll;
        this.rightBottomChart = rightBottomChart;
        this.rightBottomText = rightBottomText;
        this.rightTopChart = rightTopChart;
        this.rightTopText = rightTopText;
        this.totalText = totalText;
        this.lastAskList = lastAskList;
        this.loadingMaskView = loadingMaskView;
        this.refreshLayout = refreshLayout;
        this.analyseImage = analyseImage;
        this.askImage = askImage;
        this.centerImage = centerImage;
        this.newsImage = newsImage;
        this.qualityImage = qualityImage;
        this.rangeImage = rangeImage;
    }

}
