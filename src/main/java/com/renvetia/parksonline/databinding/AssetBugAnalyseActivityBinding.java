/*
 * Lets a screen reach its pie chart, list, data text, empty tip and scroll wrapper as typed
 * fields. The constructor fills a six-slot array from the view tree and assigns each field from
 * its slot. The static bind method checks the root's layout tag before it constructs anything.
 * Apart from tag handling and the dirty bit, the binding does no work after construction.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.support.view.NoScrollListView;

import com.github.mikephil.charting.charts.PieChart;
import com.renvetia.parksonline.R;

/**
 * A screen with a scroll wrapper, data text, empty tip, pie chart and list. It binds no data, so
 * executeBindings() only clears the flags.
 */
public class AssetBugAnalyseActivityBinding extends android.databinding.ViewDataBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final PieChart chart;
  @NonNull
  public final TextView dataText;
  @NonNull
  public final FrameLayout emptyTip;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final NoScrollListView outList;
  @NonNull
  public final ScrollView scrollWrap;
  
  private long dirtyFlags = -1L;
  
  static {
    // The root takes slot 0 and the five IDs take slots 1 to 5. This matches the size of six
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_wrap, 1);
    sViewsWithIds.put(R.id.data_text, 2);
    sViewsWithIds.put(R.id.empty_tip, 3);
    sViewsWithIds.put(R.id.chart, 4);
    sViewsWithIds.put(R.id.out_list, 5);
  }
  
  public AssetBugAnalyseActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // The super call comes first with zero watched fields. Mapping follows because this class
    // assigns the views to its own fields rather than passing them up.
    super(bindingComponent, view, 0);
    Object[] views = mapBindings(bindingComponent,
      view, 6, sIncludes, sViewsWithIds);
    this.chart = (PieChart) views[4];
    this.dataText = (TextView) views[2];
    this.emptyTip = (FrameLayout) views[3];
    this.rootLayout = (LinearLayout) views[0];
    // Only the root's tag is cleared here. The five ID-mapped views keep theirs.
    this.rootLayout.setTag(null);
    this.outList = (NoScrollListView) views[5];
    this.scrollWrap = (ScrollView) views[1];
    // Attaches this binding to the root view after the layout tag on it has been cleared.
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the only flag used. Once executeBindings() zeroes it, hasPendingBindings() stays false until invalidateAll() runs again.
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
    // With no variables in the layout, every id is refused and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }
  @NonNull
  public static AssetBugAnalyseActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent
      ) {
    // The root must carry exactly this layout tag. A null or different tag throws, and the message
    // includes the tag that was found.
    if (!"layout/yq_asset_bug_analyse_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Construction maps the views, clears the root tag and queues the first pass.
    return new AssetBugAnalyseActivityBinding(bindingComponent, view);
  }
}
