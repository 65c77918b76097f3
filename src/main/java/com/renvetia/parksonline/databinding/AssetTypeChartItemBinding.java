/*
 * Binds one chart row from a ListBean item by writing the type name and totals into text views.
 * The HistogramView is exposed as a field, and this binding never writes it. Item changes raise
 * bit 0 through setItem or setVariable with id 10, and a full invalidate raises bit 1.
 * executeBindings consumes both bits in one locked swap before copying the two strings, and bind
 * validates the root's layout tag before it calls the constructor.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetTypeAnalysetResponse;
import cn.renvetia.support.view.Histogram.HistogramView;

import com.renvetia.parksonline.R;

public class AssetTypeChartItemBinding extends android.databinding.ViewDataBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final HistogramView chart;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView totalsText;
  @NonNull
  private final TextView typeNameText;
  
  @Nullable
  private AssetTypeAnalysetResponse.ListBean mItem;

  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // The histogram is found under the ID char_view and fills slot 3. The root and the two texts
    // take slots 0 to 2.
    sViewsWithIds.put(R.id.char_view, 3);
  }
  
  public AssetTypeChartItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);
    // Four slots, one for each mapped view, with the root at 0.
    Object[] views = mapBindings(bindingComponent,
      view, 4, sIncludes, sViewsWithIds);
    this.chart = (HistogramView) views[3];
    this.rootLayout = (LinearLayout) views[0];
    // Clearing these tags drops what mapBindings matched. setRootTag below then stores this
    // binding on the root.
    this.rootLayout.setTag(null);
    this.totalsText = (TextView) views[1];
    this.totalsText.setTag(null);
    this.typeNameText = (TextView) views[2];
    this.typeNameText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is set, but the 0x3 mask still matches it, so the initial pass runs and reads
        // mItem, null or not.
        dirtyFlags = 2L;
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
    // Any id other than 10 leaves the item untouched and returns false.
    if (variableId == 10) {
      setItem((AssetTypeAnalysetResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  public void setItem(@Nullable AssetTypeAnalysetResponse.ListBean item) {
    // The item is stored before the flag is raised, so the pass that this flag triggers reads the
    // new item.
    this.mItem = item;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(10);
    // Only schedules the pass through the superclass. The texts are not written inside setItem
    // itself.
    super.requestRebind();
  }

  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a copy and zeroing under the lock lets setItem raise new bits while this pass works
      // on the copy.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemTotals = null;
    java.lang.String itemTypeName = null;
    AssetTypeAnalysetResponse.ListBean item = mItem;

    // bit 0: item changed, bit 1: full rebind requested
    if ((dirtyFlags & 0x3L) != 0) {

        // Both strings are read only for a non-null item. Otherwise they stay null and the text
        // views are blanked.
        if (item != null) {
          // read item.totals
          itemTotals = item.getTotals();
          // read item.typeName
          itemTypeName = item.getTypeName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: totals "12" and type name "Chairs" appear as exactly those strings, with no
      // formatting added.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, itemTotals);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, itemTypeName);
    }
  }
  @NonNull
  public static AssetTypeChartItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent
      ) {
    // The root must carry this exact layout tag. Any other tag, or none, throws with the tag
    // found.
    if (!"layout/yq_asset_analyse_chart_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AssetTypeChartItemBinding(bindingComponent, view);
  }
}
