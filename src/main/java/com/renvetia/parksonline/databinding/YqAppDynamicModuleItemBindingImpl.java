/*
 * Binds an AppModule cell for a dynamic-module layout and writes only the module's name. The icon
 * and root come from AppModuleItemBaseBinding through slots 2 and 0, and the name text takes slot
 * 1. setItem, directly or through setVariable with id 10, stores the item and raises bit 0, and
 * invalidateAll raises bit 1. One executeBindings pass consumes both bits and copies the name into
 * the text view.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.AppModule;

import com.renvetia.parksonline.R;

public class YqAppDynamicModuleItemBindingImpl extends AppModuleItemBaseBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final TextView nameText;
  
  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // The icon is the only view with an ID lookup, and it lands in slot 2.
    sViewsWithIds.put(R.id.app_icon, 2);
  }
  
  public YqAppDynamicModuleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // The views are mapped before super is called, so the base class receives the icon and root
    // ready-made.
    this(bindingComponent, view, mapBindings(bindingComponent,
      view, 3, sIncludes, sViewsWithIds));
  }
  private YqAppDynamicModuleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, 0
      , (ImageView) views[2]
      , (RelativeLayout) views[0]
      );
    // rootLayout comes from the base constructor, so its tag can be cleared right after super
    // returns.
    this.rootLayout.setTag(null);
    this.nameText = (TextView) views[1];
    this.nameText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit alone is enough to pass the 0x3 check, so the name is read on the
        // first pass.
        dirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 10) {
      // A non-AppModule object makes this cast throw ClassCastException. Null is passed through to
      // setItem.
      setItem((AppModule) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setItem(@Nullable AppModule item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps any bit already pending, so an item set before the first pass still gets one
      // pass.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemName = null;
    AppModule item = mItem;

    // bit 0: item changed, bit 1: full rebind requested
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item keeps the name null, which blanks the text view.
        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: a module named "Mail" shows "Mail". The adapter receives the value as read.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
    }
  }
}
