/*
 * Binds the main dog activity layout, exposing the refresh layout, scroll wrapper, door list and
 * loading mask as public fields. Unlike the door list bindings, it extends ViewDataBinding
 * directly and types the list as NoScrollListView. No variables are bound, and executeBindings
 * only clears the pending flag.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

public class DogMainActivityBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Uses the same id-to-slot mapping as the door list bindings: refresh layout 1, scroll wrapper
   * 2, list 3, loading mask 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.scroll_wrap, 2);
    sViewsWithIds.put(R.id.door_list, 3);
    sViewsWithIds.put(R.id.loading_mask_view, 4);
  }

  @NonNull
  public final NoScrollListView doorList;
  @NonNull
  public final LoadingMaskView loadingMaskView;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;
  @NonNull
  public final ScrollView scrollWrap;

  /**
   * Holds -1 until invalidateAll in the constructor sets it to 0x1. After that it only moves
   * between 0x1 and 0.
   */
  private long mDirtyFlags = -1L;

  public DogMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);

    // Five slots: the root at 0 plus the four id-mapped views. The count must exceed the largest
    // slot index cast below.
    final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
    this.doorList = (NoScrollListView) bindings[3];
    this.loadingMaskView = (LoadingMaskView) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the id-mapped views keep whatever tags they carry.
    this.rootLayout.setTag(null);
    this.refreshLayout = (VpSwipeRefreshLayout) bindings[1];
    this.scrollWrap = (ScrollView) bindings[2];
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @NonNull
  public static DogMainActivityBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a view tagged for the main activity layout. A null tag also fails, because
    // equals is called on the string constant.
    if (!"layout/yq_dog_main_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DogMainActivityBinding(bindingComponent, view);
  }
}
