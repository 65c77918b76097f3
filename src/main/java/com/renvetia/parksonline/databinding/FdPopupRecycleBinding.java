/*
 * Binds a popup layout holding two RecyclerViews, one for companies and one for departments, under
 * a FrameLayout root. It binds no variables; callers reach the lists through the public fields,
 * and the dirty flag only records a requested rebind.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.renvetia.parksonline.R;

public class FdPopupRecycleBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Company list at slot 1, department list at slot 2. The field names drop the popup_ prefix of
    // the ids.
    sViewsWithIds.put(R.id.popup_company_list, 1);
    sViewsWithIds.put(R.id.popup_dept_list, 2);
  }

  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  public final RecyclerView companyList;
  @NonNull
  public final RecyclerView deptList;

  /**
   * Set to -1 until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FdPopupRecycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);

    // Three slots: the root plus the two lists.
    final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    // Only the FrameLayout root's tag is cleared; the lists keep theirs.
    this.rootLayout.setTag(null);
    this.companyList = (RecyclerView) bindings[1];
    this.deptList = (RecyclerView) bindings[2];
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
    // No id is accepted, so every call returns false.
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
  public static FdPopupRecycleBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged for the popup layout passes; a null or different tag throws with that tag
    // in the message.
    if (!"layout/yq_fd_popup_recycle_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FdPopupRecycleBinding(bindingComponent, view);
  }
}
