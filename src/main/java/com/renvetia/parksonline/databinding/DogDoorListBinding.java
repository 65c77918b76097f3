/*
 * Binds the door list layout. The four views found by id are passed up to DogListRefreshBinding,
 * and the root LinearLayout is kept here. No variables are bound, so the dirty flag only records
 * that a rebind was requested.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;
import cn.renvetia.support.view.YQSlideAndDragListView;

import com.renvetia.parksonline.R;

public class DogDoorListBinding extends DogListRefreshBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Gives each view id its slot in the array returned by mapBindings. These slots must match the
   * casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.scroll_wrap, 2);
    sViewsWithIds.put(R.id.door_list, 3);
    sViewsWithIds.put(R.id.loading_mask_view, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with all bits set. The invalidateAll call at the end of construction narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public DogDoorListBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View view) {
    // The views are mapped inside the this() call because the superclass constructor, which must
    // run first, takes them as arguments.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private DogDoorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (YQSlideAndDragListView) bindings[3], (LoadingMaskView) bindings[4], (VpSwipeRefreshLayout) bindings[1], (ScrollView) bindings[2]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      // Clearing the flag is the whole batch here. After it, hasPendingBindings returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
    // batch finished
  }


}
