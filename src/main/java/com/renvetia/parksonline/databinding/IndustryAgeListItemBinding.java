/*
 * Fills a list row from an IndustryEnterpriseYearVO: its YEMI01 value as the name, its YEARS
 * value, and an entry line built from a fixed label followed by YEMI19. setYearVO, which
 * setVariable also reaches for id 10, stores the object, raises dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags and, when bit 0x1 or 0x2 is set, rewrites the
 * three text views. contentLayout and indexText are exposed to callers and are not bound.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryEnterpriseYearVO;

import com.renvetia.parksonline.R;

public class IndustryAgeListItemBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 4);
    // content and index are looked up by id into slots 4 and 5; slots 1 to 3 hold the three bound
    // text views.
    sViewsWithIds.put(R.id.index, 5);
  }

  @NonNull public final LinearLayout contentLayout;
  @NonNull private final TextView enterTimeText;
  @NonNull public final TextView indexText;
  @NonNull public final RelativeLayout rootLayout;
  @NonNull private final TextView yearsText;
  @NonNull private final TextView nameText;

  @Nullable private IndustryEnterpriseYearVO yearVO;

  /**
   * Starts at -1 so the binding reads as pending until invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1;

  public IndustryAgeListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.contentLayout = (LinearLayout) bindings[4];
    this.indexText = (TextView) bindings[5];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.enterTimeText = (TextView) bindings[2];
    this.enterTimeText.setTag(null);
    this.yearsText = (TextView) bindings[3];
    this.yearsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the refresh-everything bit; setYearVO adds 0x1.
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
    // Id 10 maps to yearVO; any other id returns false and stores nothing.
    if (variableId == 10) {
      setYearVO((IndustryEnterpriseYearVO) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setYearVO(@Nullable IndustryEnterpriseYearVO yearVO) {
    // The object is stored before the flag is raised, so the resulting pass reads the new value.
    this.yearVO = yearVO;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared atomically; a setter that runs later in this pass raises
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    // A single read of the field keeps all three texts from the same object.
    IndustryEnterpriseYearVO yearVO = this.yearVO;
    java.lang.String intentComYEMI19YEMI19instancesofintentTyle = null;
    java.lang.String yearVOYEMI19 = null;
    java.lang.String yearVOYEMI01 = null;
    java.lang.String yearVOYEARS = null;

    // Runs for bit 0x1 (new object) or bit 0x2 (full refresh). When YEMI19 is null, including when
    // yearVO itself is null, Java concatenation puts the text "null" after the label; YEMI19
    // "2015" shows the label followed by 2015.
    if ((dirtyFlags & 0x3L) != 0) {
                  if (yearVO != null) {
          // read yearVO.YEMI19
          yearVOYEMI19 = yearVO.getYEMI19();
          // read yearVO.YEMI01
          yearVOYEMI01 = yearVO.getYEMI01();
          // read yearVO.YEARS
          yearVOYEARS = yearVO.getYEARS();
        }


                  // read ("入园时间 ：") + (yearVO.YEMI19)
          intentComYEMI19YEMI19instancesofintentTyle = ("入园时间 ：") + (yearVOYEMI19);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // The name text takes YEMI01 and the years text takes YEARS unchanged; a null yearVO
            // passes null for both.
            TextViewBindingAdapter.setText(this.nameText, yearVOYEMI01);
            TextViewBindingAdapter.setText(this.enterTimeText, intentComYEMI19YEMI19instancesofintentTyle);
            TextViewBindingAdapter.setText(this.yearsText, yearVOYEARS);
        }
  }
  @NonNull
  public static IndustryAgeListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view whose tag is missing or belongs to another layout fails with a RuntimeException that
    // names the tag.
    if (!"layout/yq_industry_age_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IndustryAgeListItemBinding(component, view);
  }
}
