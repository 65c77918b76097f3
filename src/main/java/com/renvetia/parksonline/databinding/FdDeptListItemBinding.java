/*
 * Binds one department row. setDept stores an FdDeptVO and requests a rebind, and executeBindings
 * copies its department name into the TextView. The flags use bit 0x1 for a new department and 0x2
 * for invalidateAll, and the name is only touched when one of them is set.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.fd.FdDeptVO;

public class FdDeptListItemBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * No id table: both views, the root and the name text, come from the two mapped slots.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView deptName;

  private FdDeptVO dept;
  private long mDirtyFlags = -1L;

  public FdDeptListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);

    // Two slots: root at 0, name at 1.
    final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.deptName = (TextView) bindings[1];
    this.deptName.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Example: construction leaves 0x2. executeBindings reads 0x2, 0x2 & 0x3 is nonzero, so the
      // name is written even though setDept was never called, here as null.
      mDirtyFlags = 0x2L;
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
    // Routes id 10 to setDept with a cast to FdDeptVO. Every other id returns false.
    if (variableId == 10) {
      setDept((FdDeptVO) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setDept(@Nullable FdDeptVO dept) {
    this.dept = dept;
    synchronized (this) {
      // ORs with any pending 0x2, so a queued full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String deptDeptName = null;
    cn.renvetia.model.entity.fd.FdDeptVO dept = this.dept;

    // Zero flags skip both the read and the write.
    if ((dirtyFlags & 0x3L) != 0) {



      if (dept != null) {
        // read dept.deptName
        deptDeptName = dept.getDeptName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.deptName, deptDeptName);
    }
  }

  @NonNull
  public static FdDeptListItemBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
    // Any view not tagged for the department list item layout, an untagged one included, throws.
    if (!"layout/yq_fd_dept_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FdDeptListItemBinding(bindingComponent, view);
  }
}
