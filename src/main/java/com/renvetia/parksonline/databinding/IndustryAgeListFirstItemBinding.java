/*
 * Holds a title TextView and a RecyclerView under a LinearLayout root and hands both to callers to
 * fill; it binds no data. Its flag word only records that a rebind is pending: the constructor's
 * invalidateAll sets 0x2 and executeBindings clears it without touching any view.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class IndustryAgeListFirstItemBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chart_title, 1);
    // Slots: 0 root, 1 chart title, 2 RecyclerView. Only the root has its tag cleared in the
    // constructor.
    sViewsWithIds.put(R.id.char_recycler_view, 2);
  }

  @NonNull public final RecyclerView charRecyclerView;
  @NonNull public final TextView chartTitle;
  @NonNull private final LinearLayout rootLayout;

  /**
   * Stays at -1 until the constructor runs invalidateAll, so any check in between sees pending
   * work.
   */
  private long mDirtyFlags = -1;

  public IndustryAgeListFirstItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.charRecyclerView = (RecyclerView) bindings[2];
    this.chartTitle = (TextView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag used, because there are no variables to track.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No bindable variables exist, so every id is rejected with false.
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
      // Clearing the flags is the whole pass; there is nothing to write.
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static IndustryAgeListFirstItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A missing or foreign tag on the view raises a RuntimeException that names the tag.
    if (!"layout/yq_industry_age_list_first_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IndustryAgeListFirstItemBinding(component, view);
  }
}
