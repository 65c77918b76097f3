/*
 * Binds one door list row. setItem stores a WatchDogDoorListResponse.ListBean, marks it dirty and
 * requests a rebind, and executeBindings later copies its device name and serial into two
 * TextViews. Bit 0x1 of the dirty flags means the item changed and bit 0x2 means invalidateAll
 * ran; either bit makes executeBindings rewrite both texts.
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

import cn.renvetia.model.protocol.watchdog.WatchDogDoorListResponse;

import com.renvetia.parksonline.R;

public class DogDoorListItemBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only item_wrap is looked up by id. The root and the two TextViews fill slots 0 to 2 without
    // an entry here.
    sViewsWithIds.put(R.id.item_wrap, 3);
  }

  @NonNull
  public final LinearLayout itemWrap;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView devName;
  @NonNull
  private final TextView devSerial;

  /**
   * May be null; executeBindings then writes null text to both views.
   */
  private WatchDogDoorListResponse.ListBean item;
  private long mDirtyFlags = -1L;

  public DogDoorListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);

    final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.itemWrap = (LinearLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.devName = (TextView) bindings[1];
    this.devName.setTag(null);
    this.devSerial = (TextView) bindings[2];
    this.devSerial.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, dropping any pending 0x1. Since 0x2 alone still passes the 0x3
      // mask, both texts are rewritten from the current item.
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
    // Only id 10 is routed to setItem, and a value of another type throws ClassCastException. Any
    // other id returns false.
    if (variableId == 10) {
      setItem((WatchDogDoorListResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setItem(@Nullable WatchDogDoorListResponse.ListBean item) {
    this.item = item;
    synchronized (this) {
      // Example: after construction the flags are 0x2. This OR makes them 0x3, and the next
      // executeBindings reads 0x3, clears it to 0 and sets both texts.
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
    java.lang.String itemDevSerial = null;
    java.lang.String itemDevName = null;
    cn.renvetia.model.protocol.watchdog.WatchDogDoorListResponse.ListBean item = this.item;

    // Tests both the item bit and the invalidateAll bit. With flags at 0, nothing is read or
    // written.
    if ((dirtyFlags & 0x3L) != 0) {



      if (item != null) {
        // read item.devSerial
        itemDevSerial = item.getDevSerial();
        // read item.devName
        itemDevName = item.getDevName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.devName, itemDevName);
      TextViewBindingAdapter.setText(this.devSerial, itemDevSerial);
    }
  }

  @NonNull
  public static DogDoorListItemBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag is null or names another layout fails here, and the message shows the tag
    // found.
    if (!"layout/yq_dog_door_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DogDoorListItemBinding(bindingComponent, view);
  }
}
