/*
 * Binds the dog settings layout, giving the screen the title TextView and the close-door switch as
 * public fields. Nothing is bound by expression: setVariable rejects every id, onFieldChange
 * ignores every change, and executeBindings only consumes the pending flag.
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

import cn.telvobex.feep.core.base.views.UISwitchButton;

import com.renvetia.parksonline.R;

public class DogSettingActivityBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title takes slot 1 and the switch slot 2. Slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.setting_title, 1);
    sViewsWithIds.put(R.id.close_door_checkbox, 2);
  }

  @NonNull
  public final UISwitchButton closeDoorCheckbox;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView settingTitle;

  /**
   * Initially -1, so hasPendingBindings is true even before invalidateAll. From then on it is
   * either 0x1 or 0.
   */
  private long mDirtyFlags = -1L;

  public DogSettingActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);

    // Three slots: the root plus the two id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.closeDoorCheckbox = (UISwitchButton) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the title and switch keep theirs.
    this.rootLayout.setTag(null);
    this.settingTitle = (TextView) bindings[1];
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
    // Returns false for any id, so callers learn that this layout has no variable to set.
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
  public static DogSettingActivityBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
    // A mismatched or missing tag throws instead of building a binding over the wrong view tree.
    if (!"layout/yq_dog_setting_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DogSettingActivityBinding(bindingComponent, view);
  }
}
