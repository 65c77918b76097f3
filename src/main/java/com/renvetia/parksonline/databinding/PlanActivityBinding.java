/*
 * Holds view references for a screen with a segment control and a detail container, both found by
 * ID, and binds no data. The constructor captures them with mapBindings and calls invalidateAll();
 * the pass that follows only clears the dirty flag. bind() wraps an inflated root once its layout
 * tag matches.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.renvetia.support.view.SegmentView;

import com.renvetia.parksonline.R;

public class PlanActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;

  private final LinearLayout rootLayout;

  public final FrameLayout showDetail;

  public final SegmentView segmentView;

  /**
   * Holds -1 until the constructor's invalidateAll() sets it to 0x1.
   */
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    // Neither view has a binding expression, so both are found by ID: toolBarSegmentView goes to
    // slot 1 and show_detail to slot 2, with the root in slot 0.
    viewsWithIds.put(R.id.toolBarSegmentView, 1);
    viewsWithIds.put(R.id.show_detail, 2);
  }

  public PlanActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's binding tag only served mapBindings and is cleared once found.
    this.rootLayout.setTag(null);
    this.showDetail = (FrameLayout) bindings[2];
    this.segmentView = (SegmentView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; executeBindings() just clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every ID is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flag is the whole pass, after which hasPendingBindings() returns false.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @NonNull
  public static PlanActivityBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A mismatched or missing tag throws instead of wrapping the wrong layout.
    if (!"layout/yq_bus_plan_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PlanActivityBinding(bindingComponent, view);
  }
}
