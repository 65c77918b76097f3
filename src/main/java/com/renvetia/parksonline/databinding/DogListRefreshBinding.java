/*
 * Shared base for the two door list bindings. It holds the swipe refresh layout, scroll wrapper,
 * slide-and-drag list and loading mask as public fields, so callers can treat either subclass
 * alike.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;
import cn.renvetia.support.view.YQSlideAndDragListView;

public abstract class DogListRefreshBinding extends ViewDataBinding {

  @NonNull
  public final YQSlideAndDragListView doorList;
  @NonNull
  public final LoadingMaskView loadingMaskView;
  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;
  @NonNull
  public final ScrollView scrollWrap;

  /**
   * Subclasses map their view tree first and pass the four views in already cast. localFieldCount
   * goes straight to ViewDataBinding, and both door list bindings pass 0 because they observe no
   * fields.
   */
  protected DogListRefreshBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root_, int localFieldCount, YQSlideAndDragListView doorList, LoadingMaskView loadingMaskView, VpSwipeRefreshLayout refreshLayout, ScrollView scrollWrap) {
    super(bindingComponent, root_, localFieldCount);
    this.doorList = doorList;
    this.loadingMaskView = loadingMaskView;
    this.refreshLayout = refreshLayout;
    this.scrollWrap = scrollWrap;
  }


}
