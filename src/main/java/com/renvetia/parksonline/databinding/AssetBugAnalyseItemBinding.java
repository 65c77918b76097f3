/*
 * Fills one row with the type name, proportion and totals of a DatasListBean item. It also exposes
 * colorTip, which this binding never writes. setItem, reached directly or through setVariable with
 * id 10, stores the item and raises bit 0, and invalidateAll raises bit 1. executeBindings swaps
 * the flags to zero under the lock, reads the three strings when either bit is set, and writes
 * each to its text view. bind checks the root tag before building the binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetBuyAnalyseResponse;

import com.renvetia.parksonline.R;

public class AssetBugAnalyseItemBinding extends android.databinding.ViewDataBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final View colorTip;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView proportionText;
  @NonNull
  private final TextView totalsText;
  @NonNull
  private final TextView typeNameText;
  
  @Nullable
  private AssetBuyAnalyseResponse.DetailBean.DatasListBean mItem;

  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // Only colorTip has an ID. The root and the three text views fill slots 0 to 3 without one.
    sViewsWithIds.put(R.id.color_tip, 4);
  }
  
  public AssetBugAnalyseItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);
    Object[] views = mapBindings(bindingComponent,
      view, 5, sIncludes, sViewsWithIds);
    this.colorTip = (View) views[4];
    this.rootLayout = (LinearLayout) views[0];
    // The tags that mapBindings matched on the root and the text views are cleared. setRootTag
    // then stores this binding on the root.
    this.rootLayout.setTag(null);
    this.proportionText = (TextView) views[2];
    this.proportionText.setTag(null);
    this.totalsText = (TextView) views[3];
    this.totalsText.setTag(null);
    this.typeNameText = (TextView) views[1];
    this.typeNameText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone triggers a full pass that reads mItem even if setItem was never called. A
        // fresh row therefore shows blank texts until an item arrives.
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
    // Returns true only when id 10 is handled. An object of another type makes the cast throw
    // ClassCastException, while null passes through and blanks the row.
    if (variableId == 10) {
      setItem((AssetBuyAnalyseResponse.DetailBean.DatasListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  public void setItem(@Nullable AssetBuyAnalyseResponse.DetailBean.DatasListBean item) {
    this.mItem = item;
    synchronized(this) {
      // The flag is set under the same lock that executeBindings uses to zero it. A flag raised
      // after a pass has taken its copy therefore survives for the next pass.
      dirtyFlags |= 1L;
    }
    // Listeners are told about property 10 before the rebind is scheduled.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing inside one synchronized block means each set bit is consumed by exactly
    // one pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemTotals = null;
    AssetBuyAnalyseResponse.DetailBean.DatasListBean item = mItem;
    java.lang.String itemProportion = null;
    java.lang.String itemTypeName = null;

    // bit 0: item changed, bit 1: full rebind requested
    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves all three strings null, which blanks the three text views.
        if (item != null) {
          // read item.totals
          itemTotals = item.getTotals();
          // read item.proportion
          itemProportion = item.getProportion();
          // read item.typeName
          itemTypeName = item.getTypeName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: an item with proportion "25%", totals "8" and type name "Desk" puts each string,
      // unchanged, in its own text view.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.proportionText, itemProportion);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, itemTotals);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, itemTypeName);
    }
  }
  @NonNull
  public static AssetBugAnalyseItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent
      ) {
    // A root whose tag is not this layout's name makes bind throw instead of mapping the wrong
    // views.
    if (!"layout/yq_asset_bug_analyse_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AssetBugAnalyseItemBinding(bindingComponent, view);
  }
}
