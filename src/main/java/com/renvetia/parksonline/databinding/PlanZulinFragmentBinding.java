/*
 * Binds a leasing summary from an FdzhulinInfoResponse.ListBean, copying seven string fields
 * unchanged into eight TextViews. setItem(), also reached through setVariable with ID 10, stores
 * the item and raises 0x1, and invalidateAll() sets 0x2. Either bit makes executeBindings() reread
 * every field and rewrite every view. The monthArea value fills two of the views. bind() only
 * accepts a root that carries this layout's tag.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.fd.FdzhulinInfoResponse;

public class PlanZulinFragmentBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  /**
   * Null because every view here carries a binding tag, so none has to be found by ID.
   */
  private static final SparseIntArray viewsWithIds = null;

  private FdzhulinInfoResponse.ListBean item;

  private final TextView yearTarget;

  private final TextView yearArea;

  private final TextView monthArea;

  private final TextView monthAreaSecond;

  private final TextView monthLeasing;

  private final TextView following;

  private final TextView leasingTotal;

  private final TextView closeProject;

  private final LinearLayout rootLayout;

  /**
   * Holds -1 until the constructor's invalidateAll(); after that, 0x1 marks a new item and 0x2 a
   * full refresh.
   */
  private long dirtyFlags = -1;

  public PlanZulinFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Nine slots: the root at 0 and the eight TextViews at 1 to 8, all located through their
    // binding tags.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The binding tags only served mapBindings, so each is cleared once its view is captured.
    this.rootLayout.setTag(null);
    this.yearTarget = (TextView) bindings[1];
    this.yearTarget.setTag(null);
    this.yearArea = (TextView) bindings[2];
    this.yearArea.setTag(null);
    this.monthArea = (TextView) bindings[3];
    this.monthArea.setTag(null);
    this.monthAreaSecond = (TextView) bindings[4];
    this.monthAreaSecond.setTag(null);
    this.monthLeasing = (TextView) bindings[5];
    this.monthLeasing.setTag(null);
    this.following = (TextView) bindings[6];
    this.following.setTag(null);
    this.leasingTotal = (TextView) bindings[7];
    this.leasingTotal.setTag(null);
    this.closeProject = (TextView) bindings[8];
    this.closeProject.setTag(null);
    // Stores this binding on the root so the library can return it for that view.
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
    if (variableId == 10) {
      // Only ID 10 is handled; any other ID returns false.
      setItem((FdzhulinInfoResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call declares 0 observed fields, so no field change needs handling.
    return false;
  }
  public void setItem(@Nullable FdzhulinInfoResponse.ListBean item) {
    // Stored before flagging so the next executeBindings() reads this item.
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers hear that variable 10 changed; the rebind is queued, so back-to-back setItem()
    // calls share one pass.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshot and cleared under the lock, so a setItem() during the pass raises a
      // new bit rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String followingItem = null;
    java.lang.String monthLeasingItem = null;
    java.lang.String yearTargetJavaLangStringItem = null;
    java.lang.String monthAreaItem = null;
    java.lang.String leasingTotalItem = null;
    java.lang.String yearAreaItem = null;
    java.lang.String closeProjectItem = null;
    FdzhulinInfoResponse.ListBean item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves every string null, so all eight TextViews are cleared.
        if (item != null) {
          // read item.following
          followingItem = item.getFollowing();
          // read item.yearArea
          yearAreaItem = item.getYearArea();
          // read item.monthLeasing
          monthLeasingItem = item.getMonthLeasing();
          // read item.closeProject
          closeProjectItem = item.getCloseProject();
          // read item.leasingTotal
          leasingTotalItem = item.getLeasingTotal();
          // read item.monthArea
          monthAreaItem = item.getMonthArea();
          // read item.yearTarget
          yearTargetJavaLangStringItem = item.getYearTarget();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.yearTarget, yearTargetJavaLangStringItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.yearArea, yearAreaItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.monthArea, monthAreaItem);
      // Reuses monthAreaItem, so both views always show the same text; a monthArea of "300"
      // appears in monthArea and monthAreaSecond alike.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.monthAreaSecond, monthAreaItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.monthLeasing, monthLeasingItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.following, followingItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.leasingTotal, leasingTotalItem);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.closeProject, closeProjectItem);
    }
  }
  @NonNull
  public static PlanZulinFragmentBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A root with the wrong tag, or none, throws instead of being bound.
    if (!"layout/yq_bus_plan_zulin_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PlanZulinFragmentBinding(bindingComponent, view);
  }
}
