/*
 * Shows the name of a ListBean item in a text view inside a LinearLayout row, and both views are
 * public fields. No view is looked up by ID, so sViewsWithIds is null and mapBindings fills a
 * two-slot array without one. setItem and setVariable with id 10 raise bit 0, and invalidateAll
 * raises bit 1. executeBindings clears both bits and copies the name, and bind checks the root tag
 * first.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListResponse;

public class RoomListItemBinding extends android.databinding.ViewDataBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final TextView nameText;
  @NonNull
  public final LinearLayout rootLayout;
  
  @Nullable
  private YqwyBuildingFilterTypeListResponse.ListBean mItem;

  private long dirtyFlags = -1L;
  
  static {
    // Null means no ID lookups at all, so both views are located without IDs.
    sViewsWithIds = null;
  }
  
  public RoomListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);
    // Two slots: the root at 0 and the name text at 1.
    Object[] views = mapBindings(bindingComponent,
      view, 2, sIncludes, sViewsWithIds);
    this.nameText = (TextView) views[1];
    this.nameText.setTag(null);
    this.rootLayout = (LinearLayout) views[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 forces the first pass to read the item even though none has been set, so the name
        // starts blank.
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
    // Only id 10 is handled. A wrong object type makes the cast throw ClassCastException, and null
    // is accepted.
    if (variableId == 10) {
      setItem((YqwyBuildingFilterTypeListResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  public void setItem(@Nullable YqwyBuildingFilterTypeListResponse.ListBean item) {
    this.mItem = item;
    synchronized(this) {
      // OR merges with a pending full-rebind bit instead of replacing it. With the flags at 2,
      // this gives 3.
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
    // Starts null so that a null item writes null and blanks the text.
    String androidMethodsTextVieItemName = null;
    YqwyBuildingFilterTypeListResponse.ListBean item = mItem;

    // bit 0: item changed, bit 1: full rebind requested
    if ((dirtyFlags & 0x3L) != 0) {



        // The name is read only when an item is present.
        if (item != null) {
          // read item.name
          androidMethodsTextVieItemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: an item named "Room 101" sets that exact text. A null item blanks it.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidMethodsTextVieItemName);
    }
  }
  @NonNull
  public static RoomListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent
      ) {
    // A mismatched or missing layout tag throws before any mapping takes place.
    if (!"layout/yq_wy_record_room_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RoomListItemBinding(bindingComponent, view);
  }
}
