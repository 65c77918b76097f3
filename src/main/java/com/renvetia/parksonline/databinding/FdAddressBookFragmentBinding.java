/*
 * Binds the address book fragment layout. It exposes the toolbar and the company and department
 * rows, each row a wrapper LinearLayout around a TextView. It holds no variables, so the texts are
 * not set by this binding, and the dirty flag only tracks whether a rebind was requested.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

public class FdAddressBookFragmentBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each wrapper takes the slot just before its TextView: company wrapper 2 and text 3,
    // department wrapper 4 and text 5.
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.staff_comp_wrap, 2);
    sViewsWithIds.put(R.id.staff_comp, 3);
    sViewsWithIds.put(R.id.staff_dept_wrap, 4);
    sViewsWithIds.put(R.id.staff_dept, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView staffComp;
  @NonNull
  public final LinearLayout staffCompWrap;
  @NonNull
  public final TextView staffDept;
  @NonNull
  public final LinearLayout staffDeptWrap;
  @NonNull
  public final FEToolbar toolBar;

  private long mDirtyFlags = -1L;

  public FdAddressBookFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);

    // Six slots: the root at 0 plus the five id-mapped views. The count must exceed the largest
    // index cast below, which is 5.
    final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag only; the id-mapped views are left untouched.
    this.rootLayout.setTag(null);
    this.staffComp = (TextView) bindings[3];
    this.staffCompWrap = (LinearLayout) bindings[2];
    this.staffDept = (TextView) bindings[5];
    this.staffDeptWrap = (LinearLayout) bindings[4];
    this.toolBar = (FEToolbar) bindings[1];
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any earlier state is replaced by 0x1, so hasPendingBindings stays true until the next
      // executeBindings clears it.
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
    // No variable id is recognised.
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
  public static FdAddressBookFragmentBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged for the address book fragment layout is accepted; anything else, null
    // included, throws.
    if (!"layout/yq_fd_addressbook_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FdAddressBookFragmentBinding(bindingComponent, view);
  }
}
