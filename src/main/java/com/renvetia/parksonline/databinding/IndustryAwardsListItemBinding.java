/*
 * Fills an awards list row from an IndustryAwardVO: the award name, issuing-authority and
 * support-fund lines (each prefixed by a string-resource label), and a divider hidden on the last
 * row. setAwardVO stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags, reads the object once, builds the strings and writes all four
 * views. No view is looked up by id, and each mapped view has its tag cleared.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryAwardVO;

import com.renvetia.parksonline.R;

public class IndustryAwardsListItemBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull public final TextView awardNameText;
  @NonNull private final RelativeLayout rootLayout;
  @NonNull private final TextView issuingAuthorityText;
  @NonNull private final TextView supportFundText;
  @NonNull private final View divider;

  // variables
  @Nullable private IndustryAwardVO awardVO;

  private long mDirtyFlags = -1;

  public IndustryAwardsListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.awardNameText = (TextView) bindings[1];
    this.awardNameText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.issuingAuthorityText = (TextView) bindings[2];
    this.issuingAuthorityText.setTag(null);
    this.supportFundText = (TextView) bindings[3];
    this.supportFundText.setTag(null);
    this.divider = (View) bindings[4];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 requests a full refresh; setAwardVO adds 0x1, and either bit triggers the recompute.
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
    // Id 10 maps to awardVO; any other id returns false and changes nothing.
    if (variableId == 10) {
      setAwardVO((IndustryAwardVO) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setAwardVO(@Nullable IndustryAwardVO awardVO) {
    // Assigning the field before raising the flag ensures that the triggered pass reads the new
    // object.
    this.awardVO = awardVO;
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
      // The flags are copied and cleared under one lock, so bits set by a concurrent setter carry
      // over to the next pass.
      mDirtyFlags = 0;
    }
    String awardVOSUPPORTFUND = null;
    java.lang.String issuingAuthorityTextAndroidStringIssuingAuthorityawardVOEMPOWERORGinstancesofissuingAuthorityTyle = null;
    String awardVOAWARDNAME = null;
    java.lang.String supportFundTextAndroidStringSupportFundawardVOSUPPORTFUNDinstancesofsupportFundTyle = null;
    String awardVOEMPOWERORG = null;
    boolean awardVOIsLast = false;
    int dividerAndroidVisibility = 0;
    // The field is read once, so all four views reflect the same object.
    IndustryAwardVO awardVO = this.awardVO;

    // A null awardVO leaves every string null and isLast false, so the divider stays visible.
    if ((dirtyFlags & 0x3L) != 0) {
                  if (awardVO != null) {
          // read awardVO.SUPPORT_FUND
          awardVOSUPPORTFUND = awardVO.getSUPPORT_FUND();
          // read awardVO.AWARD_NAME
          awardVOAWARDNAME = awardVO.getAWARD_NAME();
          // read awardVO.isLast
          awardVOIsLast = awardVO.isLast();
          // read awardVO.EMPOWER_ORG
          awardVOEMPOWERORG = awardVO.getEMPOWER_ORG();
        }


                  // read ((issuingAuthorityText.getResources().getString(R.string.issuing_authority)) + (" : ")) + (awardVO.EMPOWER_ORG)
          issuingAuthorityTextAndroidStringIssuingAuthorityawardVOEMPOWERORGinstancesofissuingAuthorityTyle = (issuingAuthorityText.getResources().getString(R.string.issuing_authority)) + (" : ") + (awardVOEMPOWERORG);
          // read ((supportFundText.getResources().getString(R.string.support_fund)) + (" : ")) + (awardVO.SUPPORT_FUND)
          supportFundTextAndroidStringSupportFundawardVOSUPPORTFUNDinstancesofsupportFundTyle = (supportFundText.getResources().getString(R.string.support_fund)) + (" : ") + (awardVOSUPPORTFUND);
        // Marks the branch taken in the local flag copy only: 0x8 when isLast is true, 0x4
        // otherwise.
        if((dirtyFlags & 0x3L) != 0) {
                    if(awardVOIsLast) {
                        dirtyFlags |= 0x8L;
            }
            else {
                        dirtyFlags |= 0x4L;
            }
        }


          // read awardVO.isLast ? View.GONE : View.VISIBLE
          dividerAndroidVisibility = awardVOIsLast ? View.GONE : View.VISIBLE;
      }
    // For example, EMPOWER_ORG "City Office" renders as the issuing_authority string, then " : ",
    // then City Office, and a null value renders as "null" through Java concatenation. isLast true
    // sets the divider to View.GONE.
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.awardNameText, awardVOAWARDNAME);
            TextViewBindingAdapter.setText(this.issuingAuthorityText, issuingAuthorityTextAndroidStringIssuingAuthorityawardVOEMPOWERORGinstancesofissuingAuthorityTyle);
            TextViewBindingAdapter.setText(this.supportFundText, supportFundTextAndroidStringSupportFundawardVOSUPPORTFUNDinstancesofsupportFundTyle);
            this.divider.setVisibility(dividerAndroidVisibility);
        }
  }
  @NonNull
  public static IndustryAwardsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view with a missing or mismatched tag raises a RuntimeException that names the tag.
    if (!"layout/yq_industry_awards_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IndustryAwardsListItemBinding(component, view);
  }
}
