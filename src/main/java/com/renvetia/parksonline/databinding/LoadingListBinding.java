/*
 * Holds final references to the views of a list screen: a swipe-refresh recycler, a
 * LoadingMaskView, and four icon-and-layout pairs for the empty, error, load and no-network
 * states. The class is abstract. A subclass supplies the views through the protected constructor,
 * which passes the component, root and local field count up to ViewDataBinding and then stores
 * each view once.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

public abstract class LoadingListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final SwipeRefreshRecyclerView recyclerView;
    @NonNull
    public final ImageView loadIcon;
    @NonNull
    public final RelativeLayout loadLayout;
    @NonNull
    public final ImageView noNetIcon;
    @NonNull
    public final RelativeLayout noNetLayout;
    @NonNull
    public final LoadingMaskView loadingMask;

    /**
     * The argument order differs from the field order: loadingMask comes right after
     * localFieldCount, ahead of the icon/layout pairs and the recycler. Positional callers must
     * follow this signature, not the field list.
     */
    protected LoadingListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, LoadingMaskView loadingMask, ImageView emptyIcon, RelativeLayout emptyLayout, ImageView errorIcon, RelativeLayout errorLayout, SwipeRefreshRecyclerView recyclerView, ImageView loadIcon, RelativeLayout loadLayout, ImageView noNetIcon, RelativeLayout noNetLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingMask = loadingMask;
        this.emptyIcon = emptyIcon;
        this.emptyLayout = emptyLayout;
        this.errorIcon = errorIcon;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.loadIcon = loadIcon;
        this.loadLayout = loadLayout;
        this.noNetIcon = noNetIcon;
        this.noNetLayout = noNetLayout;
    }
}
