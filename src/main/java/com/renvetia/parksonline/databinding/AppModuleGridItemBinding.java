/*
 * Binds one grid cell for an AppModule by writing the module's name into a text view. The icon and
 * root layout are held by AppModuleItemBaseBinding. setItem, reached directly or through
 * setVariable with id 10, stores the item and raises bit 0, and invalidateAll raises bit 1.
 * executeBindings takes and clears both bits, then copies the name. Each path ends in
 * requestRebind, and flags set before the pass runs accumulate so that one pass handles them
 * together.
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

public class AppModuleGridItemBinding extends AppModuleItemBaseBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final TextView nameText;
  
  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is looked up by ID. The name text fills slot 1 with no entry here, and the
    // root fills slot 0.
    sViewsWithIds.put(R.id.app_icon, 2);
  }
  
  public AppModuleGridItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent,
      view, 3, sIncludes, sViewsWithIds));
  }
  private AppModuleGridItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, 0
      , (ImageView) views[2]
      , (RelativeLayout) views[0]
      );
    // rootLayout was assigned by the base constructor from slot 0, so it can be used as soon as
    // super returns.
    this.rootLayout.setTag(null);
    this.nameText = (TextView) views[1];
    this.nameText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 sets bit 1 alone. The 0x3 mask in executeBindings still matches it, so the
        // first pass rereads the name.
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
    // Only variable id 10 is accepted. Any other id returns false so the caller knows it was not
    // handled, and an object of the wrong type makes the cast throw ClassCastException.
    if (variableId == 10) {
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
      // OR keeps any pending full-rebind bit. With the flags at 2, this gives 3, and one pass
      // covers both.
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



        // A null item leaves the name null, and that null goes to the text view, which blanks it.
        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
    }
  }
}
