/*
 * Binds one list row from a ListBean: a title text, a total text built from the fee total, and a
 * BarChart that is exposed as a field and never written here. setItem and setVariable with id 10
 * raise bit 0, and invalidateAll raises bit 1. executeBindings swaps both flags to zero, reads the
 * title and fee total from the item, prefixes the fee total with a fixed string, and writes both
 * texts. bind checks the root's layout tag first.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.yqwy.YqwySourceListResponse;

import com.github.mikephil.charting.charts.BarChart;
import com.renvetia.parksonline.R;

public class YqWySourceListItemBinding extends android.databinding.ViewDataBinding {
  
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final BarChart chart;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView feeTotalText;
  @NonNull
  private final TextView titleText;
  
  @Nullable
  private YqwySourceListResponse.ListBean mItem;

  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // The chart is the only view with an ID and fills slot 3. The root, title and fee total take
    // slots 0 to 2.
    sViewsWithIds.put(R.id.chart, 3);
  }
  
  public YqWySourceListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);
    Object[] views = mapBindings(bindingComponent,
      view, 4, sIncludes, sViewsWithIds);
    this.chart = (BarChart) views[3];
    this.rootLayout = (LinearLayout) views[0];
    // Clearing the tags that mapBindings matched leaves the root free for setRootTag to store this
    // binding.
    this.rootLayout.setTag(null);
    this.titleText = (TextView) views[1];
    this.titleText.setTag(null);
    this.feeTotalText = (TextView) views[2];
    this.feeTotalText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone still passes the 0x3 mask, so the first pass builds the total text even with
        // no item.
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
    if (variableId == 10) {
      // Only id 10 is handled. A wrong object type throws ClassCastException at the cast.
      setItem((YqwySourceListResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  public void setItem(@Nullable YqwySourceListResponse.ListBean item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps a pending full-rebind bit, so both causes are served by one pass.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String feeTotal = null;
    YqwySourceListResponse.ListBean item = mItem;
    // Holds the prefixed string that feeTotalText shows. It is kept apart from feeTotal, which
    // holds the raw value.
    java.lang.String androidStringFeenullItemFeeTotal = null;
    java.lang.String itemTitle = null;

    // bit 0: item changed, bit 1: full rebind requested
    if ((dirtyFlags & 0x3L) != 0) {



        // The title and fee total are read only when an item is present. The prefix is applied
        // either way.
        if (item != null) {
          // read item.feeTotal
          feeTotal = item.getFeeTotal();
          // read item.title
          itemTitle = item.getTitle();
        }


        // read ("合计") + (item.feeTotal)
        androidStringFeenullItemFeeTotal = ("合计") + (feeTotal);
    }
    // Example: a fee total of "350" shows the prefix followed by 350. A null item or null fee
    // makes Java string concatenation append the text null after the prefix.
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
      // The title goes in as read, while the fee text always starts with the prefix.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.feeTotalText, androidStringFeenullItemFeeTotal);
    }
  }
  @NonNull
  public static YqWySourceListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent
      ) {
    // Only a root tagged with this layout's name is accepted. Otherwise bind throws, reporting the
    // tag found.
    if (!"layout/yq_wy_source_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new YqWySourceListItemBinding(bindingComponent, view);
  }
}
