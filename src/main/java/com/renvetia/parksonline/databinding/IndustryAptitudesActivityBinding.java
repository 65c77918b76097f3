/*
 * Exposes a scrolling page with a PieChart and four NoScrollListView lists, under the ids
 * patent_list, product_list, awards_list and trademark_list, for the caller to fill; the binding
 * itself sets no data. Only the root LinearLayout has its tag cleared. invalidateAll sets flag
 * 0x1, and executeBindings simply clears it.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.renvetia.support.view.NoScrollListView;

import com.github.mikephil.charting.charts.PieChart;
import com.renvetia.parksonline.R;

public class IndustryAptitudesActivityBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_wrap, 1);
    sViewsWithIds.put(R.id.chart, 2);
    sViewsWithIds.put(R.id.patent_list, 3);
    sViewsWithIds.put(R.id.product_list, 4);
    sViewsWithIds.put(R.id.awards_list, 5);
    // Slots 1 to 6 follow the order scroll_wrap, chart, patent_list, product_list, awards_list,
    // trademark_list; slot 0 is the root.
    sViewsWithIds.put(R.id.trademark_list, 6);
  }

  @NonNull public final NoScrollListView awardsList;
  @NonNull public final PieChart chart;
  @NonNull private final LinearLayout rootLayout;
  @NonNull public final NoScrollListView patentList;
  @NonNull public final NoScrollListView productList;
  @NonNull public final ScrollView scrollWrap;
  @NonNull public final NoScrollListView trademarkList;

  /**
   * Initialised to -1 so the binding reports pending work before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public IndustryAptitudesActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.awardsList = (NoScrollListView) bindings[5];
    this.chart = (PieChart) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.patentList = (NoScrollListView) bindings[3];
    this.productList = (NoScrollListView) bindings[4];
    this.scrollWrap = (ScrollView) bindings[1];
    this.trademarkList = (NoScrollListView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x1 is set here; hasPendingBindings then reports true until executeBindings clears
      // it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id returns false.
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
  }
  @NonNull
  public static IndustryAptitudesActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    if (!"layout/yq_industry_aptitudes_activity_0".equals(view.getTag())) {
      // A view with a missing or foreign tag is rejected with a RuntimeException that names the
      // tag.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IndustryAptitudesActivityBinding(component, view);
  }
}
