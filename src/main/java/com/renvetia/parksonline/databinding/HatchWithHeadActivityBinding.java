/*
 * Binds an activity layout that embeds a separate head layout and exposes a list container and a
 * loading mask; it has no variables of its own. The included head gets its own binding, which
 * setContainedBinding registers as a child. invalidateAll, hasPendingBindings and executeBindings
 * each forward to that child, so the parent's flags and the head's are reset, checked and flushed
 * together.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.renvetia.support.view.LoadingMaskView;

import com.renvetia.parksonline.R;

public class HatchWithHeadActivityBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all. Slot 1 (rootLayout) hosts the include of yq_hatch_detail_head_item, and
    // that include's binding is placed in slot 2.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[]{"yq_hatch_detail_head_item"},
        new int[]{2}, new int[]{R.layout.yq_hatch_detail_head_item});
    sViewsWithIds = new SparseIntArray();
    // list_wrap and loading_mask_view are found by id and go into slots 3 and 4.
    sViewsWithIds.put(R.id.list_wrap, 3);
    sViewsWithIds.put(R.id.loading_mask_view, 4);
  }

  @Nullable public final HatchHeadBaseBinding includedHead;
  @NonNull public final FrameLayout listWrap;
  @NonNull public final LoadingMaskView loadingMaskView;
  @NonNull private final LinearLayout contentLayout;
  @NonNull private final LinearLayout rootLayout;

  private long mDirtyFlags = -1;

  public HatchWithHeadActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.includedHead = (HatchHeadBaseBinding) bindings[2];
    // Links the head binding to this one as a contained child.
    setContainedBinding(this.includedHead);
    this.listWrap = (FrameLayout) bindings[3];
    this.loadingMaskView = (LoadingMaskView) bindings[4];
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This binding has no variables, so 0x2 is its only flag.
      mDirtyFlags = 0x2L;
    }
    // Invalidating the child here makes a full refresh of this layout redraw the head as well.
    includedHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the head counts as pending for the whole layout, even when this
    // binding's own flags are clear.
    if (includedHead.hasPendingBindings()) {
      return true;
    }
    return false;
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
    // The flags are cleared but never tested; the only work in this pass is flushing the head
    // binding's pending updates.
    executeBindingsOn(includedHead);
  }
  @NonNull
  public static HatchWithHeadActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view with a missing or foreign tag fails here with a RuntimeException that names the tag.
    if (!"layout/yq_hatch_with_head_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HatchWithHeadActivityBinding(component, view);
  }
}
