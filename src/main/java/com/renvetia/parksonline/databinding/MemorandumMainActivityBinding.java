/*
 * Holds view references for a screen with no bound variables: two FrameLayout containers found by
 * ID. The constructor captures them through mapBindings and calls invalidateAll(), whose queued
 * pass only clears the dirty flag, so nothing is ever written to the views. bind() wraps an
 * already-inflated root after checking its layout tag.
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

public class MemorandumMainActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;

  public final FrameLayout calendar;

  public final FrameLayout listWrap;

  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings() is true until the constructor's invalidateAll() sets it
   * to 0x1.
   */
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    // Neither container has a binding expression, so both are found by ID: calendar1 goes to slot
    // 1 and list_wrap to slot 2, while slot 0 holds the root.
    viewsWithIds.put(R.id.calendar1, 1);
    viewsWithIds.put(R.id.list_wrap, 2);
  }

  public MemorandumMainActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.calendar = (FrameLayout) bindings[1];
    this.listWrap = (FrameLayout) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root carried a binding tag, and it is cleared once mapBindings has found it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class uses, and executeBindings() clears it without applying anything.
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
    // The layout declares no variables, so every ID is reported as not handled.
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
      // Clearing the flag is the whole pass; after it, hasPendingBindings() returns false.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @NonNull
  public static MemorandumMainActivityBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A wrong or missing tag throws, and the message carries the tag that was found.
    if (!"layout/yq_bus_memorandum_main_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MemorandumMainActivityBinding(bindingComponent, view);
  }
}
