/*
 * Holds view references for a screen whose only named view is a list container found by ID; no
 * data is bound. The constructor captures it with mapBindings and calls invalidateAll(), whose
 * queued pass only clears the dirty flag. bind() wraps an inflated root after checking its layout
 * tag.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class ProjectApplyActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;

  public final FrameLayout listWrap;

  private final LinearLayout rootLayout;

  /**
   * Holds -1 until the constructor's invalidateAll() sets it to 0x1.
   */
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    // list_wrap has no binding expression, so it is found by ID and lands in slot 1 of a 2-slot
    // array, with the root in slot 0.
    viewsWithIds.put(R.id.list_wrap, 1);
  }

  public ProjectApplyActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
    this.listWrap = (FrameLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's binding tag only served mapBindings and is cleared once found.
    this.rootLayout.setTag(null);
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
    // Clearing the flag is the whole pass; hasPendingBindings() then returns false.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @NonNull
  public static ProjectApplyActivityBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A mismatched or missing tag throws rather than wrapping the wrong layout.
    if (!"layout/yq_bus_project_apply_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ProjectApplyActivityBinding(bindingComponent, view);
  }
}
