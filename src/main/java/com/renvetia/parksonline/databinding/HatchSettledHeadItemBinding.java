/*
 * Wraps a layout whose root LinearLayout holds one RecyclerView and hands that view to callers. It
 * binds no data, so its only state is a flag word that records whether a rebind is pending. The
 * constructor maps the views and then calls invalidateAll, and executeBindings only clears the
 * flags.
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

import com.renvetia.parksonline.R;

public class HatchSettledHeadItemBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The char_recycler_view id goes to slot 1 of the array that mapBindings fills; slot 0 is the
    // root layout.
    sViewsWithIds.put(R.id.char_recycler_view, 1);
  }

  @NonNull public final RecyclerView charRecyclerView;

  @NonNull private final LinearLayout rootLayout;

  /**
   * Starts at -1 (every bit set), so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public HatchSettledHeadItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.charRecyclerView = (RecyclerView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the refresh-everything bit; with no variables it is the only bit this binding sets.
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
    // No variables are declared, so every id is rejected with false.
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
  }
  @NonNull
  public static HatchSettledHeadItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view with a null tag, or with a tag from another layout, fails this comparison and gets a
    // RuntimeException that names the tag.
    if (!"layout/yq_hatch_settled_head_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HatchSettledHeadItemBinding(component, view);
  }
}
