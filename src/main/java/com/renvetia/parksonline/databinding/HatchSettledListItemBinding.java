/*
 * Fills one list row from a HatchSettledResponse.ListBean: the name text, a value string, a trend
 * icon and the value's text colour. setListBean, which setVariable also reaches for id 10, stores
 * the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags under the lock, reads the bean, and writes the four views outside the lock. A trend that
 * StringUtils.isSame matches to "UP" selects the green icon and colour; anything else selects the
 * red ones. colorTip is only exposed for callers.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchSettledResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class HatchSettledListItemBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // colorTip is looked up by id into slot 4; it has no bound value, so the constructor leaves
    // its tag untouched.
    sViewsWithIds.put(R.id.color_tip, 4);
  }

  // views
  @NonNull
  public final View colorTip;
  @NonNull private final LinearLayout rootLayout;
  @NonNull private final TextView nameText;
  @NonNull private final ImageView trendIcon;
  @NonNull public final TextView valueText;

  // variables
  @Nullable private HatchSettledResponse.ListBean listBean;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x2, so the binding counts as
   * pending from the start.
   */
  private long mDirtyFlags = -1;

  public HatchSettledListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.colorTip = (View) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    // Each view that executeBindings writes has its tag reset to null after it is mapped.
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.trendIcon = (ImageView) bindings[3];
    this.trendIcon.setTag(null);
    this.valueText = (TextView) bindings[2];
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 asks for a full refresh and setListBean adds 0x1; executeBindings recomputes whenever
      // either bit is set.
      mDirtyFlags = 0x2L;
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
    // Id 10 is the only variable id here; any other id returns false and changes nothing.
    if (variableId == 10) {
      setListBean((HatchSettledResponse.ListBean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setListBean(@Nullable HatchSettledResponse.ListBean listBean) {
    // The field is assigned before the flag is raised, so the pass that the flag triggers sees the
    // new bean.
    this.listBean = listBean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 10 and then queues a rebind; the views themselves are written
    // later, in executeBindings.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags together under the lock means a setter that runs during
      // this pass sets bits for the next pass, and those bits are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String listBeanTbTrend = null;
    String listBeanTbWithPre = null;
    Drawable TrendIconAndroidDrawableYqIconGreenUpValueTextAndroidColorYqGreenUpColorTrendIconAndroidDrawableYqIconRedDownValueTextAndroidColorYqRedDownColor = null;
    // The field is read once, so the whole pass uses one bean even if setListBean runs meanwhile.
    HatchSettledResponse.ListBean listBean = this.listBean;
    int valueTextAndroidColorYqGreenUpColorValueTextAndroidColorYqRedDownColor = 0;
    String listBeanName = null;
    boolean istbTrendUP = false;

    // Bit 0x1 (bean changed) or bit 0x2 (refresh everything) starts the recompute; with a null
    // bean, all three strings stay null and the trend test runs on a null tbTrend.
    if ((dirtyFlags & 0x3L) != 0) {
                  if (listBean != null) {
          // read listBean.tbTrend
          listBeanTbTrend = listBean.getTbTrend();
          // read listBean.tbWithPre
          listBeanTbWithPre = listBean.getTbWithPre();
          // read listBean.name
          listBeanName = listBean.getName();
        }


                  // read StringUtils.isSame("UP", listBean.tbTrend)
          istbTrendUP = StringUtils.isSame("UP", listBeanTbTrend);
        // Records the chosen branch in the local flag copy only: 0x8 and 0x20 when the trend is
        // UP, 0x4 and 0x10 otherwise. mDirtyFlags is not affected.
        if((dirtyFlags & 0x3L) != 0) {
                    if(istbTrendUP) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
            }
            else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
            }
        }


                  // read isSame("UP", listBean.tbTrend) ? @drawable/yq_icon_green_up : @drawable/yq_icon_red_down
          TrendIconAndroidDrawableYqIconGreenUpValueTextAndroidColorYqGreenUpColorTrendIconAndroidDrawableYqIconRedDownValueTextAndroidColorYqRedDownColor = istbTrendUP ? getDrawableFromResource(trendIcon, R.drawable.yq_icon_green_up) : getDrawableFromResource(trendIcon, R.drawable.yq_icon_red_down);
                  // read isSame("UP", listBean.tbTrend) ? @color/yq_green_up_color : @color/yq_red_down_color
          valueTextAndroidColorYqGreenUpColorValueTextAndroidColorYqRedDownColor = istbTrendUP ? getColorFromResource(valueText, R.color.yq_green_up_color) : getColorFromResource(valueText, R.color.yq_red_down_color);
      }
    // All four views are written together; for example, tbTrend "UP" with tbWithPre "12%" shows
    // the green up icon and "12%" in the green colour.
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, listBeanName);
            ImageViewBindingAdapter.setImageDrawable(this.trendIcon, TrendIconAndroidDrawableYqIconGreenUpValueTextAndroidColorYqGreenUpColorTrendIconAndroidDrawableYqIconRedDownValueTextAndroidColorYqRedDownColor);
            TextViewBindingAdapter.setText(this.valueText, listBeanTbWithPre);
            this.valueText.setTextColor(valueTextAndroidColorYqGreenUpColorValueTextAndroidColorYqRedDownColor);
        }
  }
  @NonNull
  public static HatchSettledListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view whose tag is missing or belongs to another layout is rejected with a RuntimeException
    // that names the tag.
    if (!"layout/yq_hatch_settled_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HatchSettledListItemBinding(component, view);
  }
}
