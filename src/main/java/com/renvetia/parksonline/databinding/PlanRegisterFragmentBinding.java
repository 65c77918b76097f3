/*
 * Binds a registration summary from an FdRegisterInfoResponse.ListBean, copying seven string
 * fields of the item into seven TextViews, one field per view. setItem(), also reached through
 * setVariable with ID 10, stores the item and raises 0x1, and invalidateAll() sets 0x2. Either bit
 * makes executeBindings() reread every field and write it into its view without formatting. The
 * progress bar is found by ID and never written here. bind() accepts only a root tagged for this
 * layout.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.fd.FdRegisterInfoResponse;

import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.renvetia.parksonline.R;

public class PlanRegisterFragmentBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;

  private FdRegisterInfoResponse.ListBean item;

  private final TextView yearTarget;

  private final TextView yearRegistered;

  private final TextView monthTarget;

  private final TextView monthRegistered;

  private final TextView weekWaitMeeting;

  private final TextView registeredTotal;

  private final TextView closeProject;

  /**
   * Found by ID in slot 8; no binding expression writes to it, and it is public so other code can
   * drive its progress.
   */
  public final MagicProgressBar hatchProgress;

  private final LinearLayout rootLayout;

  /**
   * Holds -1 until the constructor's invalidateAll(); after that, 0x1 marks a new item and 0x2 a
   * full refresh.
   */
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.hatch_1, 8);
  }

  public PlanRegisterFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Nine slots: the root at 0, the seven tagged TextViews at 1 to 7, and hatch_1 at 8 through
    // viewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
    this.hatchProgress = (MagicProgressBar) bindings[8];
    this.rootLayout = (LinearLayout) bindings[0];
    // Binding tags only let mapBindings locate the views; each tagged view has its tag cleared
    // once captured.
    this.rootLayout.setTag(null);
    this.yearTarget = (TextView) bindings[1];
    this.yearTarget.setTag(null);
    this.yearRegistered = (TextView) bindings[2];
    this.yearRegistered.setTag(null);
    this.monthTarget = (TextView) bindings[3];
    this.monthTarget.setTag(null);
    this.monthRegistered = (TextView) bindings[4];
    this.monthRegistered.setTag(null);
    this.weekWaitMeeting = (TextView) bindings[5];
    this.weekWaitMeeting.setTag(null);
    this.registeredTotal = (TextView) bindings[6];
    this.registeredTotal.setTag(null);
    this.closeProject = (TextView) bindings[7];
    this.closeProject.setTag(null);
    // Stores this binding on the root so the library can return it for that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed; a pending 0x1 is still covered because executeBindings() tests 0x3.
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
    // Only ID 10 is handled; any other ID returns false so the caller knows it wasn't applied.
    if (variableId == 10) {
      setItem((FdRegisterInfoResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call declares 0 observed fields, so there is never a field change to handle.
    return false;
  }
  public void setItem(@Nullable FdRegisterInfoResponse.ListBean item) {
    // The item is stored before its bit is raised, so the next executeBindings() sees the newest item.
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers hear that variable 10 changed; the queued rebind lets several setItem() calls
    // share one pass.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a setItem() during the pass raises a
      // fresh bit for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String yearTargetJavaLangStringItem = null;
    java.lang.String registeredTotalItem = null;
    java.lang.String monthRegisteredItem = null;
    java.lang.String monthTargetItem = null;
    java.lang.String closeProjectItem = null;
    java.lang.String yearRegisteredItem = null;
    java.lang.String weekWaitMeetingItem = null;
    FdRegisterInfoResponse.ListBean item = this.item;

    // Either bit rebuilds all seven values; there is no per-field tracking.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves all seven strings null, so every TextView is cleared.
        if (item != null) {
          // read item.registeredTotal
          registeredTotalItem = item.getRegisteredTotal();
          // read item.monthRegistered
          monthRegisteredItem = item.getMonthRegistered();
          // read item.monthTarget
          monthTargetItem = item.getMonthTarget();
          // read item.closeProject
          closeProjectItem = item.getCloseProject();
          // read item.yearRegistered
          yearRegisteredItem = item.getYearRegistered();
          // read item.weekWaitMeeting
          weekWaitMeetingItem = item.getWeekWaitMeeting();
          // read item.yearTarget
          yearTargetJavaLangStringItem = item.getYearTarget();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Values go in unchanged; for example, a yearTarget of "120" shows exactly 120, with no unit
      // or label added.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.yearTarget, yearTargetJavaLangStringItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.yearRegistered, yearRegisteredItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.monthTarget, monthTargetItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.monthRegistered, monthRegisteredItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.weekWaitMeeting, weekWaitMeetingItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.registeredTotal, registeredTotalItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.closeProject, closeProjectItem);
    }
  }
  @NonNull
  public static PlanRegisterFragmentBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is wrapped; any other tag, or none, throws.
    if (!"layout/yq_bus_plan_register_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PlanRegisterFragmentBinding(bindingComponent, view);
  }
}
