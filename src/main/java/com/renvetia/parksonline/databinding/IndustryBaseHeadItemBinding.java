/*
 * Fills the header of an enterprise page from an IndustryEnterpriseBaseVO: a name, an info line
 * that joins a label with YEMI55_VAL and YEMI56_VAL, an optional tag, and four value texts for
 * follow, sign, intent and project. setBaseVO, which setVariable also reaches for id 15, stores
 * the object, raises dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags, reads all eight values from one read of the field, and writes seven text views plus
 * the tag's visibility. The four row layouts and their images are only looked up by id and handed
 * to callers.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class IndustryBaseHeadItemBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.project_follow, 8);
    sViewsWithIds.put(R.id.project_month_intent, 9);
    sViewsWithIds.put(R.id.month_intent_img, 10);
    sViewsWithIds.put(R.id.project_month_sign, 11);
    sViewsWithIds.put(R.id.month_sign_img, 12);
    sViewsWithIds.put(R.id.project_year_intent, 13);
    sViewsWithIds.put(R.id.year_intent_img, 14);
    sViewsWithIds.put(R.id.project_year_sign, 15);
    // The ids from project_follow to year_sign_img fill slots 8 to 16; slots 1 to 7 are the bound
    // text views and slot 0 is the root.
    sViewsWithIds.put(R.id.year_sign_img, 16);
  }

  // views
  @NonNull public final TextView followText;
  @NonNull public final ImageView monthIntentImg;
  @NonNull public final RelativeLayout followLayout;
  @NonNull public final RelativeLayout monthIntentLayout;
  @NonNull public final RelativeLayout monthSignLayout;
  @NonNull public final RelativeLayout yearIntentLayout;
  @NonNull public final RelativeLayout yearSignLayout;
  @NonNull public final ImageView yearIntentImg;
  @NonNull public final ImageView monthSignImg;
  @NonNull public final TextView intentText;
  @NonNull public final ImageView yearSignImg;
  @NonNull public final TextView signText;
  @NonNull public final TextView projectText;
  @NonNull private final TextView tagText;
  @NonNull public final TextView nameText;
  @NonNull private final LinearLayout rootLayout;
  @NonNull private final TextView infoText;

  // variables
  @Nullable private IndustryEnterpriseBaseVO baseVO;

  /**
   * Holds -1 until the constructor's invalidateAll sets 0x2, so the header counts as pending from
   * creation.
   */
  private long mDirtyFlags = -1;

  public IndustryBaseHeadItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.infoText = (TextView) bindings[2];
    this.infoText.setTag(null);
    this.tagText = (TextView) bindings[3];
    this.tagText.setTag(null);
    this.monthIntentImg = (ImageView) bindings[10];
    this.followText = (TextView) bindings[4];
    this.followText.setTag(null);
    this.monthSignImg = (ImageView) bindings[12];
    this.signText = (TextView) bindings[5];
    this.signText.setTag(null);
    this.followLayout = (RelativeLayout) bindings[8];
    this.monthIntentLayout = (RelativeLayout) bindings[9];
    this.monthSignLayout = (RelativeLayout) bindings[11];
    this.yearIntentLayout = (RelativeLayout) bindings[13];
    this.yearSignLayout = (RelativeLayout) bindings[15];
    this.yearIntentImg = (ImageView) bindings[14];
    this.intentText = (TextView) bindings[6];
    this.intentText.setTag(null);
    this.yearSignImg = (ImageView) bindings[16];
    this.projectText = (TextView) bindings[7];
    this.projectText.setTag(null);
    setRootTag(root);
    // Ending the constructor with a full invalidation makes the first pass write every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the refresh-everything bit; setBaseVO adds 0x1.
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
    // This binding uses id 15 for baseVO, while the row bindings in this package use 10; any other
    // id returns false.
    if (variableId == 15) {
      setBaseVO((IndustryEnterpriseBaseVO) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setBaseVO(@Nullable IndustryEnterpriseBaseVO baseVO) {
    // The object is stored before the flag is set, so the triggered pass sees it.
    this.baseVO = baseVO;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 15 and queues the rebind; the view writes happen in executeBindings.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags under the lock keeps bits that a setter raises during this
      // pass for the next pass.
      mDirtyFlags = 0;
    }
    // A single read of the field keeps every value in this pass from the same object.
    IndustryEnterpriseBaseVO baseVO = this.baseVO;
    String intentComYEMI56VALinstancesofinfoTextAndroidStringIndustryTypeyemi24intanceofinfoTextAndroidStringIndustryTypegetResourcesinstancesofinfoTextinstancesofinfoTextAndroidStringIndustryTypegetResourcesinstancesofinfoTextstringIndustry = null;
    int yemi24AndroidVisibilityViewGONEAndroidVisibilityVISIBLE = 0;
    java.lang.String yemi24 = null;
    java.lang.String yEMI56VAL = null;
    java.lang.String yemi59 = null;
    java.lang.String yemi02 = null;
    java.lang.String intentComYEMI56VALinstancesofinfoText = null;
    java.lang.String yEMI60VAL = null;
    java.lang.String yEMI14 = null;
    java.lang.String yEMI55VAL = null;
    java.lang.String yemi01 = null;
    boolean yemi24intanceofinfoTextAndroidStringIndustryTypegetResources = false;

    // Bit 0x1 or bit 0x2 recomputes every value; with a null baseVO all eight strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {
                  if (baseVO != null) {
          // read baseVO.YEMI55_VAL
          yEMI55VAL = baseVO.getYEMI55_VAL();
          // read baseVO.YEMI14
          yEMI14 = baseVO.getYEMI14();
          // read baseVO.YEMI56_VAL
          yEMI56VAL = baseVO.getYEMI56_VAL();
          // read baseVO.YEMI60_VAL
          yEMI60VAL = baseVO.getYEMI60_VAL();
          // read baseVO.YEMI24
          yemi24 = baseVO.getYEMI24();
          // read baseVO.YEMI01
          yemi01 = baseVO.getYEMI01();
          // read baseVO.YEMI02_VAL
          yemi02 = baseVO.getYEMI02_VAL();
          // read baseVO.YEMI59_VAL
          yemi59 = baseVO.getYEMI59_VAL();
        }


                  // read (infoText.getResources().getString(R.string.industry_type)) + (" : ")
          intentComYEMI56VALinstancesofinfoTextAndroidStringIndustryTypeyemi24intanceofinfoTextAndroidStringIndustryTypegetResourcesinstancesofinfoTextinstancesofinfoTextAndroidStringIndustryTypegetResourcesinstancesofinfoTextstringIndustry = (infoText.getResources().getString(R.string.industry_type)) + (" : ");
                  // read isEmpty(baseVO.YEMI24)
          yemi24intanceofinfoTextAndroidStringIndustryTypegetResources = StringUtils.isEmpty(yemi24);
        // Records the branch in the local flag copy only: 0x8 when YEMI24 is empty, 0x4 otherwise.
        // The emptiness test runs on the raw YEMI24 before " • " is prepended; testing after the
        // prefix would never find it empty and would never hide the tag.
        if((dirtyFlags & 0x3L) != 0) {
                    if(yemi24intanceofinfoTextAndroidStringIndustryTypegetResources) {
                        dirtyFlags |= 0x8L;
            }
            else {
                        dirtyFlags |= 0x4L;
            }
        }


                  // read isEmpty(baseVO.YEMI24) ? View.GONE : View.VISIBLE
          yemi24AndroidVisibilityViewGONEAndroidVisibilityVISIBLE = yemi24intanceofinfoTextAndroidStringIndustryTypegetResources ? View.GONE : View.VISIBLE;
          // read (" • ") + (baseVO.YEMI24)
          yemi24 = (" • ") + (yemi24);
          // read ((((infoText.getResources().getString(R.string.industry_type)) + (" : ")) + (baseVO.YEMI55_VAL)) + (" | ")) + (baseVO.YEMI56_VAL)
          intentComYEMI56VALinstancesofinfoText = ((intentComYEMI56VALinstancesofinfoTextAndroidStringIndustryTypeyemi24intanceofinfoTextAndroidStringIndustryTypegetResourcesinstancesofinfoTextinstancesofinfoTextAndroidStringIndustryTypegetResourcesinstancesofinfoTextstringIndustry) + (yEMI55VAL)) + (" | ") + (yEMI56VAL);
    }
    // For example, YEMI55_VAL "A" and YEMI56_VAL "B" give the industry_type string followed by " :
    // A | B", and YEMI24 "Tech" gives a visible tag reading " • Tech".
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, yemi01);
            TextViewBindingAdapter.setText(this.infoText, intentComYEMI56VALinstancesofinfoText);
            TextViewBindingAdapter.setText(this.tagText, yemi24);
            this.tagText.setVisibility(yemi24AndroidVisibilityViewGONEAndroidVisibilityVISIBLE);
            // followText shows YEMI59_VAL, signText YEMI60_VAL, intentText YEMI02_VAL and
            // projectText YEMI14, held in the locals yemi59, yEMI60VAL, yemi02 and yEMI14.
            TextViewBindingAdapter.setText(this.followText, yemi59);
            TextViewBindingAdapter.setText(this.signText, yEMI60VAL);
            TextViewBindingAdapter.setText(this.intentText, yemi02);
            TextViewBindingAdapter.setText(this.projectText, yEMI14);
        }
  }
  @NonNull
  public static IndustryBaseHeadItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view whose tag is missing or belongs to another layout fails with a RuntimeException that
    // names the tag.
    if (!"layout/yq_industry_base_head_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IndustryBaseHeadItemBinding(component, view);
  }
}
