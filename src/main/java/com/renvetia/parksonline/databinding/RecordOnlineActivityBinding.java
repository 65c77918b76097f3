/*
 * Gives a screen two typed FrameLayout containers, roomsList and dataList, found by ID, and binds
 * no data. The constructor maps a three-slot array, clears the root's layout tag and attaches
 * itself to the root. One dirty bit, set by invalidateAll and cleared by executeBindings, drives
 * hasPendingBindings. bind accepts only a root tagged with this layout's name.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class RecordOnlineActivityBinding extends android.databinding.ViewDataBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final FrameLayout dataList;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final FrameLayout roomsList;
  
  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, and the two containers take slots 1 and 2.
    sViewsWithIds.put(R.id.rooms_list, 1);
    sViewsWithIds.put(R.id.data_list, 2);
  }
  
  public RecordOnlineActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);
    Object[] views = mapBindings(bindingComponent,
      view, 3, sIncludes, sViewsWithIds);
    this.dataList = (FrameLayout) views[2];
    this.rootLayout = (LinearLayout) views[0];
    // Only the root's tag is cleared. The two containers are reached by ID and keep theirs.
    this.rootLayout.setTag(null);
    this.roomsList = (FrameLayout) views[1];
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. Setting it makes hasPendingBindings true until the next pass
        // zeroes it.
        dirtyFlags = 1L;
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
    // No variables exist, so every id returns false and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    // Zeroing under the lock is the pass's only effect, since nothing here is bound.
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }
  @NonNull
  public static RecordOnlineActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent
      ) {
    // A root with a null or different tag throws, with the tag found included in the message.
    if (!"layout/yq_wy_record_online_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RecordOnlineActivityBinding(bindingComponent, view);
  }
}
