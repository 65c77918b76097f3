/*
 * Backs a home screen whose layout has four RelativeLayout-and-ImageView pairs, a swipe-refresh
 * list and a loading mask, and it binds no data variables. The public constructor maps the
 * inflated tree into an eleven-slot array. The private constructor passes the pairs, list and mask
 * to LoadingListBinding in the order that constructor takes them, then keeps the root layout
 * itself. One dirty bit tracks whether a pass is due: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.renvetia.parksonline.R;

public class AppHomeBinding extends LoadingListBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  private long dirtyFlags = -1L;
  
  static {
    // Each view ID maps to its slot in the views array. Slot 0 is kept for the root, so the ten
    // IDs fill slots 1 through 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.yq_app_todo_rlayout, 1);
    sViewsWithIds.put(R.id.yq_app_todo_img, 2);
    sViewsWithIds.put(R.id.yq_app_chat_rlayout, 3);
    sViewsWithIds.put(R.id.yq_app_chat_img, 4);
    sViewsWithIds.put(R.id.yq_app_email_rlayout, 5);
    sViewsWithIds.put(R.id.yq_app_email_img, 6);
    sViewsWithIds.put(R.id.yq_app_xietong_rlayout, 7);
    sViewsWithIds.put(R.id.yq_app_xietong_img, 8);
    sViewsWithIds.put(R.id.yq_app_list, 9);
    sViewsWithIds.put(R.id.loading_mask_view, 10);
  }
  
  public AppHomeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // Mapping runs inside the this(...) argument because Java needs the super call to come first.
    // The views must therefore exist before LoadingListBinding is constructed.
    this(bindingComponent, view, mapBindings(bindingComponent,
      view, 11, sIncludes, sViewsWithIds));
  }
  private AppHomeBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    // A local-field count of zero means no observable fields are watched, which matches
    // onFieldChange returning false.
    super(bindingComponent, view, 0
      , (LoadingMaskView) views[10]
      , (ImageView) views[4]
      , (RelativeLayout) views[3]
      , (ImageView) views[6]
      , (RelativeLayout) views[5]
      , (SwipeRefreshRecyclerView) views[9]
      , (ImageView) views[2]
      , (RelativeLayout) views[1]
      , (ImageView) views[8]
      , (RelativeLayout) views[7]
      );
    this.rootLayout = (LinearLayout) views[0];
    // Clears the layout tag that mapBindings read from the root. setRootTag then attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Starts with a pending pass, so a first executeBindings call is scheduled from construction.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    // Only clears the flag, so hasPendingBindings() reports false until invalidateAll() runs again.
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }
}
