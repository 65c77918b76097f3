/*
 * Binds a door list layout with the same view set as DogDoorListBinding. The refresh layout,
 * scroll wrapper, list and loading mask go to DogListRefreshBinding, while the root LinearLayout
 * stays private.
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

public class DogDoorListFragmentBinding extends DogListRefreshBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Keyed by view id and filling slots 1 to 4 of the mapped array. Slot 0 holds the root, which
   * needs no entry here.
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
   * Begins as -1, so hasPendingBindings would report true even before the constructor's
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public DogDoorListFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View view) {
    // Five slots are mapped: the root plus the four id entries. The array is built before super
    // runs because the superclass needs the views.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private DogDoorListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on the slot numbers in sViewsWithIds. Swapping the door_list and
    // loading_mask_view entries would make these casts throw ClassCastException.
    super(bindingComponent, root, 0, (YQSlideAndDragListView) bindings[3], (LoadingMaskView) bindings[4], (VpSwipeRefreshLayout) bindings[1], (ScrollView) bindings[2]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind straight after construction.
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
      // With nothing bound, taking and zeroing the flags is all a batch does.
      mDirtyFlags = 0;
    }
    // batch finished
  }


}
