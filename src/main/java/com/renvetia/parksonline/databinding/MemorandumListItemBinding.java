/*
 * Binds one memorandum list row: the project name and description of a MemorandumVO go into two
 * TextViews, while the type icon and the root layout are only exposed as fields. The constructor
 * finds the views through mapBindings, then calls invalidateAll() to raise the refresh bit and
 * queue a pass. setMemorandum(), also reached through setVariable with ID 10, stores the object,
 * raises its own bit and queues a pass. executeBindings() later takes and clears the bits under
 * the object lock and writes both texts. bind() wraps an already-inflated row only if its root
 * carries the expected layout tag.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.MemorandumVO;

import com.renvetia.parksonline.R;

public class MemorandumListItemBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  /**
   * Maps the ID of a view that has no binding expression to its slot in the bindings array, so
   * mapBindings finds it by ID; img_type lands in slot 3.
   */
  private static final SparseIntArray viewsWithIds;

  public final ImageView imgType;

  public final LinearLayout rootLayout;

  private MemorandumVO memorandum;

  private final TextView projectName;

  private final TextView describe;

  /**
   * Starts with every bit set, and the constructor's call to invalidateAll() replaces it with 0x2. Bit 0x1
   * marks a new memorandum and 0x2 a full refresh.
   */
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.img_type, 3);
  }

  public MemorandumListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills a 4-slot array: slot 0 is the root, slots 1 and 2 are the TextViews located by their
    // binding tags, and slot 3 is img_type located through viewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
    this.imgType = (ImageView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // The binding tag only served mapBindings to locate the view, so it is cleared once the view
    // is captured; the same holds for each tagged view below.
    this.rootLayout.setTag(null);
    this.projectName = (TextView) bindings[1];
    this.projectName.setTag(null);
    this.describe = (TextView) bindings[2];
    this.describe.setTag(null);
    // Stores this binding on the root view so the library can hand it back for that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because executeBindings()
        // treats either bit the same through mask 0x3.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable ID 10 is handled; any other ID returns false, which tells the caller that this
    // layout has no such variable.
    if (variableId == 10) {
      setMemorandum((MemorandumVO) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call declares 0 observed fields, so there is never a field change to react to.
    return false;
  }
  public void setMemorandum(@Nullable MemorandumVO memorandum) {
    this.memorandum = memorandum;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that variable 10 changed; the rebind is queued rather than
    // run here, so several setter calls before the next frame collapse into one pass.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the same lock the setters use, so a setter that
      // runs while the views are being written raises a fresh bit and gets its own pass instead of
      // being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String memorandumDescribe = null;
    java.lang.String memorandumProjectName = null;
    MemorandumVO memorandum = this.memorandum;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null memorandum both strings stay null and both TextViews are cleared.
        if (memorandum != null) {
          // read memorandum.describe
          memorandumDescribe = memorandum.getDescribe();
          // read memorandum.projectName
          memorandumProjectName = memorandum.getProjectName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.projectName, memorandumProjectName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.describe, memorandumDescribe);
    }
  }
  @NonNull
  public static MemorandumListItemBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A root without the expected tag throws instead of being bound as this layout; a root with no
    // tag reports null in the message.
    if (!"layout/yq_bus_memorandum_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MemorandumListItemBinding(bindingComponent, view);
  }
}
