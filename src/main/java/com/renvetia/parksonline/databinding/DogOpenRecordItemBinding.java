/*
 * Binds one open-record row. setItem stores a WatchDogOpenRecordResponse.ListBean and requests a
 * rebind, and executeBindings writes its device name into the one bound TextView. The card is the
 * root view and the container is found by id. Dirty bit 0x1 marks a new item and 0x2 a full
 * invalidation.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.watchdog.WatchDogOpenRecordResponse;

import com.renvetia.parksonline.R;

public class DogOpenRecordItemBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The container takes slot 2. Slots 0 and 1, the card and the name text, are filled without an
    // id entry.
    sViewsWithIds.put(R.id.container, 2);
  }

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final CardView card;
  @NonNull
  private final TextView devName;

  private WatchDogOpenRecordResponse.ListBean item;
  private long mDirtyFlags = -1L;

  public DogOpenRecordItemBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View view) {
    super(bindingComponent, view, 0);

    // Three slots: card, name text and container, in that order.
    final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.container = (LinearLayout) bindings[2];
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.devName = (TextView) bindings[1];
    this.devName.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2, which the 0x3 mask in executeBindings treats like a new item. The name is
      // then rewritten from whatever item is held, or cleared if it is null.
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
    // Id 10 is cast to the open-record ListBean and passed to setItem. Every other id returns
    // false.
    if (variableId == 10) {
      setItem((WatchDogOpenRecordResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setItem(@Nullable WatchDogOpenRecordResponse.ListBean item) {
    this.item = item;
    synchronized (this) {
      // ORs rather than assigns, so a pending 0x2 survives until the next executeBindings.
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
    java.lang.String itemDevName = null;
    cn.renvetia.model.protocol.watchdog.WatchDogOpenRecordResponse.ListBean item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null item, itemDevName stays null and the TextView gets null text.
      if (item != null) {
        // read item.devName
        itemDevName = item.getDevName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.devName, itemDevName);
    }
  }

  @NonNull
  public static DogOpenRecordItemBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view not tagged for the open-record item layout, including one with no tag.
    if (!"layout/yq_dog_open_record_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DogOpenRecordItemBinding(bindingComponent, view);
  }
}
