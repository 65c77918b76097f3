/*
 * Binds one company row. setCompany stores an FdCompanyVO and requests a rebind, and
 * executeBindings writes its company name into the TextView. Bit 0x1 marks a new company and bit
 * 0x2 a full invalidation; either one rewrites the name, and a null company clears it.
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

import cn.renvetia.model.entity.fd.FdCompanyVO;

public class FdCompanyListItemBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Null because no view is looked up by id. mapBindings fills both slots, the root at 0 and the
   * name at 1, without an id table.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView companyName;

  private FdCompanyVO company;
  private long mDirtyFlags = -1L;

  public FdCompanyListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);

    // Two slots, matching the two views cast below.
    final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.companyName = (TextView) bindings[1];
    this.companyName.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Leaves only 0x2 set. The 0x3 mask still lets the next pass write the name from the stored
      // company.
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
    // Id 10 is the only one accepted. The value is cast to FdCompanyVO, so another type under that
    // id throws ClassCastException.
    if (variableId == 10) {
      setCompany((FdCompanyVO) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setCompany(@Nullable FdCompanyVO company) {
    this.company = company;
    synchronized (this) {
      // The flag is set under the lock, then notifyPropertyChanged(10) reports the change before
      // the rebind is requested.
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
      // Snapshots and clears under the lock. A setCompany arriving during the view update sets 0x1
      // again and requests another pass rather than being lost.
      mDirtyFlags = 0;
    }
    java.lang.String companyCompanyName = null;
    cn.renvetia.model.entity.fd.FdCompanyVO company = this.company;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null company leaves companyCompanyName null, so the TextView is cleared.
      if (company != null) {
        // read company.companyName
        companyCompanyName = company.getCompanyName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.companyName, companyCompanyName);
    }
  }

  @NonNull
  public static FdCompanyListItemBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/yq_fd_company_list_item_0".equals(view.getTag())) {
      // Any view not tagged for the company list item layout, including an untagged one, throws.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FdCompanyListItemBinding(bindingComponent, view);
  }
}
