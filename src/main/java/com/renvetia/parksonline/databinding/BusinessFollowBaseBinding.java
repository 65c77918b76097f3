/*
 * Abstract base shared by the follow-screen bindings. It holds the seven views that both layouts
 * locate by resource id, plus the followed-project object, and leaves setItem to each subclass.
 * Each subclass's setItem stores the object, marks that subclass's own dirty flags and renders the
 * text fields.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollGridView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

public abstract class BusinessFollowBaseBinding extends ViewDataBinding {
    @NonNull
    public final NoScrollGridView focusGridView;
    @NonNull
    public final FrameLayout fileWrap;
    @NonNull
    public final NoScrollListView competitorList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    /**
     * Written by the subclass setItem and read in its executeBindings. It is not final because
     * each setItem replaces it.
     */
    protected BusinessMyFollowVO item;

    @NonNull
    public final NoScrollListView trackList;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView scrollWrap;

    /**
     * The parameter order differs from the field order. The subclasses pass the grid, track list,
     * file container, competitor list, mask, refresh layout and scroll view from binding slots 7,
     * 8, 9, 10, 11, 5 and 6.
     */
    protected BusinessFollowBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, NoScrollGridView focusGridView, NoScrollListView trackList, FrameLayout fileWrap, NoScrollListView competitorList, LoadingMaskView loadingMaskView, VpSwipeRefreshLayout refreshLayout, ScrollView scrollWrap) {
        super(bindingComponent, root, localFieldCount);
        this.focusGridView = focusGridView;
        this.trackList = trackList;
        this.fileWrap = fileWrap;
        this.competitorList = competitorList;
        this.loadingMaskView = loadingMaskView;
        this.refreshLayout = refreshLayout;
        this.scrollWrap = scrollWrap;
    }

    public abstract void setItem(@Nullable BusinessMyFollowVO businessMyFollowVO);
}
