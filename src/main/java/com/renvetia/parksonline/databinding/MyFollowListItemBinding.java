/*
 * Binds one row of a followed-items list from a BusinessMyFollowVO: title, industry label, manager
 * line, update time, a follow-state text and a follow button. The button's label, background and
 * text color all switch on one check of isFollow. setFollow(), also reached through setVariable
 * with ID 10, raises bit 0x1, and invalidateAll() sets 0x2. Either bit makes executeBindings()
 * rebuild every value and write all seven TextViews. Strings that join a field with a resource
 * string are built even when the object is null.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class MyFollowListItemBinding extends ViewDataBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;

  public final TextView attractInvestment;

  public final TextView followButton;

  /**
   * Found by ID only and never written by this class; it is public so other code can set its
   * image.
   */
  public final ImageView typeImage;

  public final LinearLayout rootLayout;

  private BusinessMyFollowVO follow;

  private final TextView updateTime;

  private final TextView isFollowText;

  public final TextView title;

  public final TextView industryType;

  /**
   * Holds -1 until the constructor's invalidateAll(); after that, 0x1 marks a new follow object
   * and 0x2 a full refresh.
   */
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    // img_type has no binding expression, so it is found by ID in slot 7; slots 1 to 6 are the
    // tagged TextViews and slot 0 is the root.
    viewsWithIds.put(R.id.img_type, 7);
  }

  public MyFollowListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
    this.followButton = (TextView) bindings[4];
    // The binding tag only let mapBindings locate the view, so it is cleared on each tagged view
    // once captured.
    this.followButton.setTag(null);
    this.typeImage = (ImageView) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.attractInvestment = (TextView) bindings[3];
    this.attractInvestment.setTag(null);
    this.updateTime = (TextView) bindings[5];
    this.updateTime.setTag(null);
    this.isFollowText = (TextView) bindings[6];
    this.isFollowText.setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.industryType = (TextView) bindings[2];
    this.industryType.setTag(null);
    setRootTag(root);
    // The first pass writes every view, because invalidateAll() raises 0x2, which
    // executeBindings() tests through mask 0x3.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed; a pending 0x1 is still covered because executeBindings() tests both bits together.
        dirtyFlags = 0x2L;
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
    // Only ID 10 is accepted; any other ID returns false as not handled.
    if (variableId == 10) {
      setFollow((BusinessMyFollowVO) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call declares 0 observed fields, so no field change ever needs handling.
    return false;
  }
  public void setFollow(@Nullable BusinessMyFollowVO follow) {
    // The reference is stored before the flag is raised, so the next executeBindings() reads this follow.
    this.follow = follow;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers hear that variable 10 changed, and the rebind is only queued, so several setter
    // calls share one pass.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared atomically, so a setFollow() that arrives mid-pass raises
      // a fresh bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String zir03 = null;
    java.lang.String attractInvestmentAttractInvestmentActionjavaLangStringManager = null;
    java.lang.String updateTimeUpdateTimejavaLangStringDyntime = null;
    java.lang.String isFollowTextIsFollowTextFalseIsFollowTextTrueParamIsFollow = null;
    int followButtonAndroidColorYqPrimaryTextAndroidColorYqWhileParamIsFollow = 0;
    java.lang.String industryTypesZir21 = null;
    java.lang.String isFollowButtonCancelFollowBusinessFollow = null;
    java.lang.String isFollow = null;
    java.lang.String dyntime = null;
    java.lang.String manager = null;
    android.graphics.drawable.Drawable followButtonAndroidDrawableYqFollowCancelBgFollowButtonAndroidDrawableYqFollowBgParamIsFollow = null;
    BusinessMyFollowVO follow = this.follow;
    boolean isFollowStringOneParamIsFollow = false;
    java.lang.String zir21 = null;

    // Either bit rebuilds everything: a new follow object and a full refresh cost the same.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null follow all five fields stay null, and the code below still runs and builds
        // its strings from those nulls.
        if (follow != null) {
          // read follow.zir03
          zir03 = follow.getZir03();
          // read follow.zir21
          zir21 = follow.getZir21();
          // read follow.isFollow
          isFollow = follow.getIsFollow();
          // read follow.dyntime
          dyntime = follow.getDyntime();
          // read follow.manager
          manager = follow.getManager();
        }
        // read industryType.getResources()
        industryTypesZir21 = industryType.getResources().getString(R.string.business_industry_types) + zir21;
        // read StringUtils.isSameNonEmpty(follow.isFollow,"1")
        isFollowStringOneParamIsFollow = StringUtils.isSameNonEmpty(isFollow, "1");
        // read updateTime.getResources()
        updateTimeUpdateTimejavaLangStringDyntime = dyntime + updateTime.getResources().getString(R.string.business_time_update);
        // read attractInvestment.getResources()
        attractInvestmentAttractInvestmentActionjavaLangStringManager = manager + attractInvestment.getResources().getString(R.string.business_attract_investment_action);
        if((dirtyFlags & 0x3L) != 0) {
            if(isFollowStringOneParamIsFollow) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }


        // Label and follow-state text both come from the single result of
        // StringUtils.isSameNonEmpty(isFollow, "1"): business_cancel_follow with
        // business_isfollow_true when it holds, otherwise business_follow with
        // business_isfollow_false.
        isFollowButtonCancelFollowBusinessFollow = isFollowStringOneParamIsFollow ? followButton.getResources().getString(R.string.business_cancel_follow) : followButton.getResources().getString(R.string.business_follow);
        isFollowTextIsFollowTextFalseIsFollowTextTrueParamIsFollow = isFollowStringOneParamIsFollow ? isFollowText.getResources().getString(R.string.business_isfollow_true) : isFollowText.getResources().getString(R.string.business_isfollow_false);
        // read StringUtils.isSameNonEmpty(follow.isFollow,"1") ? @drawable/yq_follow_cancel_bg : @drawable/yq_follow_bg
        followButtonAndroidDrawableYqFollowCancelBgFollowButtonAndroidDrawableYqFollowBgParamIsFollow = isFollowStringOneParamIsFollow ? getDrawableFromResource(followButton, R.drawable.yq_follow_cancel_bg) : getDrawableFromResource(followButton, R.drawable.yq_follow_bg);

        // read StringUtils.isSameNonEmpty(follow.isFollow,"1") ? @color/yq_primary_text : @color/yq_while
        followButtonAndroidColorYqPrimaryTextAndroidColorYqWhileParamIsFollow = isFollowStringOneParamIsFollow ? getColorFromResource(followButton, R.color.yq_primary_text) : getColorFromResource(followButton, R.color.yq_while);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Background, label and text color are applied together from the same check, so the button
      // never mixes states: yq_follow_cancel_bg goes with yq_primary_text, and yq_follow_bg goes
      // with yq_while.
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonAndroidDrawableYqFollowCancelBgFollowButtonAndroidDrawableYqFollowBgParamIsFollow);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, isFollowButtonCancelFollowBusinessFollow);
      // The color is already resolved to an int against followButton's resources by
      // getColorFromResource, so it is set directly rather than through an adapter.
      this.followButton.setTextColor(followButtonAndroidColorYqPrimaryTextAndroidColorYqWhileParamIsFollow);
      // The text is manager followed by the action string; Java string concatenation turns a null
      // manager into the word null, so with no follow object this row shows null plus the action
      // text. updateTime and industryType are built the same way, with the time suffix after
      // dyntime and the industry prefix before zir21.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.attractInvestment, attractInvestmentAttractInvestmentActionjavaLangStringManager);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTime, updateTimeUpdateTimejavaLangStringDyntime);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.isFollowText, isFollowTextIsFollowTextFalseIsFollowTextTrueParamIsFollow);
      // The title is zir03 as is, so a null follow clears it.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.title, zir03);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.industryType, industryTypesZir21);
    }
  }
  @NonNull
  public static MyFollowListItemBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged for this row layout is accepted; anything else throws and shows the tag
    // it found.
    if (!"layout/yq_bus_myfollow_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MyFollowListItemBinding(bindingComponent, view);
  }
}
