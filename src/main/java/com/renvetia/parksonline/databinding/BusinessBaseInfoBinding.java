/*
 * Binds an enterprise project's basic info and a follow-state string onto a fixed set of views,
 * for the layout whose tag `bind` checks. Each setter stores its value, sets its own bit in
 * mDirtyFlags (0x1 for the info, 0x2 for the follow state) and requests a rebind. executeBindings
 * later takes a snapshot of the flags, clears them under the same lock and derives the display
 * strings and resources. It then writes only the view groups whose bits are set. invalidateAll
 * sets 0x4, which the masks 5 and 6 both contain, so a full rebind refreshes the info views and
 * the follow button together.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoResponse;
import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class BusinessBaseInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView followButton;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    private final LinearLayout infoWrap;
    @NonNull
    private final TextView industryType;
    @NonNull
    private final TextView projectProperty;
    @NonNull
    private final TextView projectSource;
    @NonNull
    private final TextView updateTime;
    @NonNull
    private final TextView projectName;
    @NonNull
    private final TextView enterPark;
    @NonNull
    private final TextView managerName;
    @NonNull
    private final TextView inputDate;
    @NonNull
    private final TextView inputUser;
    // variables
    @Nullable
    private EnterpriseProjectBasicInfoResponse enterpriseInfo;
    /**
     * The follow button treats this as followed when StringUtils.isSameNonEmpty(followState, "1")
     * holds. Any other value, including null, gets the plain follow look.
     */
    @Nullable
    private String followState;

    /**
     * Receives the same project name string as projectName, so the title and the info row always
     * show the same value after a bind.
     */
    @NonNull
    public final TextView projectNameTitle;

    // values
    private long mDirtyFlags = -1;

    // 构造方法
    public BusinessBaseInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has 13 view slots. Each cast below depends on its index matching that view's
        // position in the layout; a reordered layout would fail here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.followButton = (TextView) bindings[4];
        // Clears the view tag once mapBindings has located the view, for every bound view in turn.
        this.followButton.setTag(null);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
        this.infoWrap = (LinearLayout) bindings[0];
        this.infoWrap.setTag(null);
        this.industryType = (TextView) bindings[10];
        this.industryType.setTag(null);
        this.projectProperty = (TextView) bindings[11];
        this.projectProperty.setTag(null);
        this.projectSource = (TextView) bindings[12];
        this.projectSource.setTag(null);
        this.updateTime = (TextView) bindings[3];
        this.updateTime.setTag(null);
        this.projectName = (TextView) bindings[5];
        this.projectName.setTag(null);
        this.enterPark = (TextView) bindings[6];
        this.enterPark.setTag(null);
        this.managerName = (TextView) bindings[7];
        this.managerName.setTag(null);
        this.inputDate = (TextView) bindings[8];
        this.inputDate.setTag(null);
        this.inputUser = (TextView) bindings[9];
        this.inputUser.setTag(null);
        this.projectNameTitle = (TextView) bindings[2];
        this.projectNameTitle.setTag(null);
        // Stores this binding on the root view, so the data binding library can find it again from
        // the view.
        setRootTag(root);
        // Marks everything dirty, so the first pass clears or fills every view even if no setter
        // has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside the per-variable bits 0x1 and 0x2. It falls inside mask 5 (0x1|0x4)
            // and mask 6 (0x2|0x4), so executeBindings runs both the info branch and the follow
            // branch.
            mDirtyFlags = 0x4L;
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
        // 15 and 8 are the variable ids this layout understands. Any other id returns false, so
        // the caller learns the variable was not taken.
        if (variableId == 15) {
            setEnterpriseInfo((EnterpriseProjectBasicInfoResponse) variable);
        } else if (variableId == 8) {
            setFollowState((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed field by field, so a change inside an info object is shown
        // only after setEnterpriseInfo is called again.
        return false;
    }

    /**
     * 设置信息实体类
     *
     * @param info 实体类
     */
    public void setEnterpriseInfo(@Nullable EnterpriseProjectBasicInfoResponse info) {
        this.enterpriseInfo = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners first; the actual view update is deferred to executeBindings through
        // requestRebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * 设置是否关注
     *
     * @param value 是否关注
     */
    public void setFollowState(@Nullable String value) {
        this.followState = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen under the lock the setters use. A setter that runs
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 变量赋值
        String typeImageStr = null;
        String manageNameStr = null;
        String inputDateStr = null;
        String industryTypeStr = null;
        String projectNameStr = null;
        String updateDateStr = null;
        String inputUserStr = null;
        String projectPropertyStr = null;
        String enterPrarkStr = null;
        String projectSourceStr = null;
        String updateTimeStr = null;
        String followStateStr = followState;
        // Mask 5 means either the info changed or everything was invalidated. When enterpriseInfo
        // is null, every string stays null and the views below are cleared.
        if ((5 & dirtyFlags) != 0) {
            if (enterpriseInfo != null) {
                typeImageStr = enterpriseInfo.getTypeImage();
                manageNameStr = enterpriseInfo.getManagerName();
                inputDateStr = enterpriseInfo.getInputDate();
                industryTypeStr = enterpriseInfo.getIndustryType();
                projectNameStr = enterpriseInfo.getProjectName();
                updateDateStr = enterpriseInfo.getUpdateDate();
                inputUserStr = enterpriseInfo.getInputUser();
                projectPropertyStr = enterpriseInfo.getProjectProperty();
                enterPrarkStr = enterpriseInfo.getEnterPark();
                projectSourceStr = enterpriseInfo.getProjectSource();
            }
            // With a null date the update line stays empty rather than showing "null".
            if (updateDateStr != null) {
                // For example, an update date "D" becomes "D " followed by the
                // business_time_update string, and that text goes to updateTime.
                updateTimeStr = updateDateStr + " " + updateTime.getResources().getString(R.string.business_time_update);
            }
        }

        // 变量初始化
        boolean followStateBool = false;
        String followButtonText = null;
        int followButtonColor = 0;
        Drawable followButtonBg = null;
        if ((6 & dirtyFlags) != 0) {
            // Only the "1" comparison decides the button's look. A true result selects the
            // cancel-follow text, colour and background below.
            followStateBool = StringUtils.isSameNonEmpty(followStateStr, "1");
            if (followStateBool) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
        }
        if ((6 & dirtyFlags) != 0) {
            // True gives business_cancel_follow, yq_green_text and yq_follow_cancel_bg. False
            // gives business_follow, yq_while and yq_follow_bg.
            followButtonText = followStateBool ? followButton.getResources().getString(R.string.business_cancel_follow) : followButton.getResources().getString(R.string.business_follow);
            followButtonColor = followStateBool ? getColorFromResource(this.followButton, R.color.yq_green_text) : getColorFromResource(this.followButton, R.color.yq_while);
            followButtonBg = followStateBool ? getDrawableFromResource(this.followButton, R.drawable.yq_follow_cancel_bg) : getDrawableFromResource(this.followButton, R.drawable.yq_follow_bg);
        }

        // 赋值
        if ((6 & dirtyFlags) != 0) {
            // Background, text and colour are applied together, so the button never mixes the
            // followed and unfollowed looks.
            ViewBindingAdapter.setBackground(this.followButton, followButtonBg);
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
            this.followButton.setTextColor(followButtonColor);
        }
        if ((5 & dirtyFlags) != 0) {
            // ImageBindings.loadImage gets a null path when there is no info object.
            ImageBindings.loadImage(this.typeImage, typeImageStr);
            TextViewBindingAdapter.setText(this.industryType, industryTypeStr);
            TextViewBindingAdapter.setText(this.projectProperty, projectPropertyStr);
            TextViewBindingAdapter.setText(this.projectSource, projectSourceStr);
            TextViewBindingAdapter.setText(this.updateTime, updateTimeStr);
            TextViewBindingAdapter.setText(this.projectName, projectNameStr);
            TextViewBindingAdapter.setText(this.enterPark, enterPrarkStr);
            TextViewBindingAdapter.setText(this.managerName, manageNameStr);
            TextViewBindingAdapter.setText(this.inputDate, inputDateStr);
            TextViewBindingAdapter.setText(this.inputUser, inputUserStr);

            TextViewBindingAdapter.setText(this.projectNameTitle, projectNameStr);
        }
    }

    @NonNull
    public static BusinessBaseInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's tag and puts the actual tag in the
        // RuntimeException message.
        if (!"layout/yq_bus_base_info_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessBaseInfoBinding(bindingComponent, view);
    }
}
