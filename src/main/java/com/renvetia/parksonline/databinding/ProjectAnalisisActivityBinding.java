/*
 * Holds view references for a screen with a pie chart, a non-scrolling list and two TextViews, all
 * found by ID and none bound to data. The constructor captures them with mapBindings and calls
 * invalidateAll(), whose queued pass only clears the dirty flag. The views are exposed as public
 * fields and never written by this class. bind() wraps an inflated root after checking its layout
 * tag.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.support.view.NoScrollListView;

import com.github.mikephil.charting.charts.PieChart;
import com.renvetia.parksonline.R;

public class ProjectAnalisisActivityBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;

  public final PieChart chart;

  public final NoScrollListView countList;

  private final LinearLayout rootLayout;

  public final TextView showDate;

  public final TextView showType;

  /**
   * Holds -1 until the constructor's invalidateAll() sets it to 0x1.
   */
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    // None of these views has a binding expression, so all four are found by ID, in slots 1 to 4,
    // with the root in slot 0.
    viewsWithIds.put(R.id.chart1, 1);
    viewsWithIds.put(R.id.count_list, 2);
    viewsWithIds.put(R.id.showDate, 3);
    viewsWithIds.put(R.id.showType, 4);
  }

  public ProjectAnalisisActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
    this.chart = (PieChart) bindings[1];
    this.countList = (NoScrollListView) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's binding tag only served mapBindings and is cleared once found.
    this.rootLayout.setTag(null);
    this.showDate = (TextView) bindings[3];
    this.showType = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; executeBindings() clears it and applies nothing.
        dirtyFlags = 0x1L;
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
    // The layout declares no variables, so every ID is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flag is the whole pass, after which hasPendingBindings() returns false.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @NonNull
  public static ProjectAnalisisActivityBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; otherwise it throws with the found tag in
    // the message.
    if (!"layout/yq_bus_project_analisis_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ProjectAnalisisActivityBinding(bindingComponent, view);
  }
}
