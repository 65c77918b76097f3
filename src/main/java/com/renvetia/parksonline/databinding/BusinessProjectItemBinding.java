/*
 * Binds one row of the business project list to a BusinessProjectVO. The constructor collects
 * eight views by their binding tags, then invalidateAll marks everything stale. setProject or
 * setVariable store the project and set a flag bit, and requestRebind later runs executeBindings.
 * That method takes and clears the flags under the object's lock, reads the project's fields and
 * builds display strings from string resources. One follow test then picks the follow text,
 * colour, label and background. The flags field is shared by the setters and executeBindings and
 * is only touched inside synchronized blocks.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessProjectVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

/**
 * Subclasses ViewDataBinding, which schedules rebinds and calls executeBindings; this class
 * supplies the view slots, the flag handling and the view updates.
 */
public class BusinessProjectItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no ID table, so mapBindings finds every bound view through its
        // binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView followText;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView managerText;
    /**
     * Kept private, unlike most views here, so outside code cannot reach this view; only
     * executeBindings writes to it, as with isFollowText.
     */
    @NonNull
    private final TextView dynamicTimeText;
    @NonNull
    private final TextView isFollowText;
    @NonNull
    public final TextView projectNameText;
    @NonNull
    public final TextView industryText;
    // variables
    @Nullable
    private BusinessProjectVO mProject;

    /**
     * Passes 0 local fields to ViewDataBinding because no observable fields are watched, which is
     * why onFieldChange has nothing to report.
     */
    public BusinessProjectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills an 8-slot array, slot 0 holding the root
        // layout and slots 1 to 7 the tagged views; each cast below must match the view in its
        // slot, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.followText = (TextView) bindings[5];
        // Clears the binding tag that placed this view in its slot; the same is done for each view
        // below.
        this.followText.setTag(null);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.managerText = (TextView) bindings[4];
        this.managerText.setTag(null);
        this.dynamicTimeText = (TextView) bindings[6];
        this.dynamicTimeText.setTag(null);
        this.isFollowText = (TextView) bindings[7];
        this.isFollowText.setTag(null);
        this.projectNameText = (TextView) bindings[2];
        this.projectNameText.setTag(null);
        this.industryText = (TextView) bindings[3];
        this.industryText.setTag(null);
        // Stores this binding on the root view, so the binding can be fetched from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 1 and schedules the first rebind, so the
        // views are filled even if setProject is never called; with no project every value is
        // computed from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to bit 1 alone, which executeBindings() handles the same as bit 0.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings takes and clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable ID 10, the same ID setProject reports to listeners. A value of
        // another type throws ClassCastException, while null passes the cast. Any other ID returns
        // false and changes nothing.
        if (variableId == 10) {
            setProject((BusinessProjectVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (zero local fields), so there is never a change to report and no
        // rebind is requested from here.
        return false;
    }

    /**
     * Sets bit 0 so the next executeBindings() recomputes all nine bound values. Null is accepted.
     */
    public void setProject(@Nullable BusinessProjectVO Project) {
        this.mProject = Project;
        synchronized(this) {
            // OR-ing keeps bit 1 if invalidateAll already set it; for example, flags 0x2 become
            // 0x3, and executeBindings treats that the same as either bit alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 10 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String projectManagerResources = null;
        java.lang.String dynamicTimeResources = null;
        java.lang.String typeImageProjectTypeImage = null;
        java.lang.String projectIndustryTypeResources = null;
        java.lang.String isFollowProjectIsFollow = null;
        android.graphics.drawable.Drawable followTextAndroidDrawableYqFollowCancelBgFollowTextAndroidDrawableYqFollowBg = null;
        java.lang.String projectManagerNameProjectManagerName = null;
        java.lang.String projectDynamicTimeProjectDynamicTime = null;
        int isFollowTextAndroidIntColorFollowTextAndroidIntColorWhile = 0;
        java.lang.String followTextAndroidStringBusinessCancelFollowFollowTextAndroidStringBusinessFollow = null;
        java.lang.String projectProjectName = null;
        java.lang.String projectIndustryTypeProjectIndustryType = null;
        java.lang.String isFollowTextAndroidStringBusinessIsfollowTrueIsFollowTextAndroidStringBusinessIsfollowFalse = null;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same project even if
        // setProject runs meanwhile.
        BusinessProjectVO project = mProject;
        boolean isFollowProjectIsFollowIsFollowTrue = false;

        // Either bit means the project or everything changed, and in both cases all values are
        // recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null project all six fields stay null. Java string concatenation then
                // turns each null into the text null, joined to the resource string, and
                // isSameNonEmpty receives null.
                if (project != null) {
                    // read project.managerName
                    projectManagerNameProjectManagerName = project.getManagerName();
                    // read project.dynamicTime
                    projectDynamicTimeProjectDynamicTime = project.getDynamicTime();
                    // read project.typeImage
                    typeImageProjectTypeImage = project.getTypeImage();
                    // read project.industryType
                    projectIndustryTypeProjectIndustryType = project.getIndustryType();
                    // read project.projectName
                    projectProjectName = project.getProjectName();
                    // read project.isFollow
                    isFollowProjectIsFollow = project.getIsFollow();
                }


                // read project.dynamicTime + @string/business_time_update
                dynamicTimeResources = projectDynamicTimeProjectDynamicTime + dynamicTimeText.getResources().getString(R.string.business_time_update);
                // read @string/business_industry_types + project.industryType
                projectIndustryTypeResources = industryText.getResources().getString(R.string.business_industry_types) + projectIndustryTypeProjectIndustryType;
                // read cn.renvetia.support.util.StringUtils.isSameNonEmpty(project.isFollow, "1")
                isFollowProjectIsFollowIsFollowTrue = cn.renvetia.support.util.StringUtils.isSameNonEmpty(isFollowProjectIsFollow, "1");
                // read project.managerName + @string/business_attract_investment_action
                projectManagerResources = projectManagerNameProjectManagerName + managerText.getResources().getString(R.string.business_attract_investment_action);
            // Records the chosen follow branch in the local copy of the flags. Followed sets 0x8,
            // 0x20, 0x80 and 0x200 (bits 3, 5, 7 and 9); otherwise 0x4, 0x10, 0x40 and 0x100 (bits
            // 2, 4, 6 and 8) are set.
            if((dirtyFlags & 0x3L) != 0) {
                if(isFollowProjectIsFollowIsFollowTrue) {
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


                // read isFollow ? @string/business_cancel_follow : @string/business_follow
                followTextAndroidStringBusinessCancelFollowFollowTextAndroidStringBusinessFollow = isFollowProjectIsFollowIsFollowTrue ? followText.getResources().getString(R.string.business_cancel_follow) : followText.getResources().getString(R.string.business_follow);
                // read isFollow ? @color/yq_green_text : @color/yq_while
                isFollowTextAndroidIntColorFollowTextAndroidIntColorWhile = isFollowProjectIsFollowIsFollowTrue ? getColorFromResource(followText, R.color.yq_green_text) : getColorFromResource(followText, R.color.yq_while);
                // read isFollow ? @string/business_isfollow_true : @string/business_isfollow_false
                isFollowTextAndroidStringBusinessIsfollowTrueIsFollowTextAndroidStringBusinessIsfollowFalse = isFollowProjectIsFollowIsFollowTrue ? isFollowText.getResources().getString(R.string.business_isfollow_true) : isFollowText.getResources().getString(R.string.business_isfollow_false);
                // read isFollow ? @drawable/yq_follow_cancel_bg : @drawable/yq_follow_bg
                followTextAndroidDrawableYqFollowCancelBgFollowTextAndroidDrawableYqFollowBg = isFollowProjectIsFollowIsFollowTrue ? getDrawableFromResource(followText, R.drawable.yq_follow_cancel_bg) : getDrawableFromResource(followText, R.drawable.yq_follow_bg);
        }
        // Writes all nine computed values in one place, after every one has been worked out; when
        // neither bit is set the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followText, followTextAndroidDrawableYqFollowCancelBgFollowTextAndroidDrawableYqFollowBg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followText, followTextAndroidStringBusinessCancelFollowFollowTextAndroidStringBusinessFollow);
            // setTextColor takes the resolved colour int, not a resource ID; getColorFromResource
            // did that lookup above.
            this.followText.setTextColor(isFollowTextAndroidIntColorFollowTextAndroidIntColorWhile);
            // The image string is passed to ImageBindings.loadImage as it is, including null when
            // there is no project.
            ImageBindings.loadImage(this.typeImage, typeImageProjectTypeImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.managerText, projectManagerResources);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicTimeText, dynamicTimeResources);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.isFollowText, isFollowTextAndroidStringBusinessIsfollowTrueIsFollowTextAndroidStringBusinessIsfollowFalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, projectProjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, projectIndustryTypeResources);
        }
    }
    /**
     * Checks the root view's tag against the expected layout tag before binding. A view from
     * another layout, or one with no tag, makes this throw RuntimeException naming the tag it
     * found.
     */
    @NonNull
    public static BusinessProjectItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_bus_main_project_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessProjectItemBinding(bindingComponent, view);
    }

    // dirty flag: bit 0 = project changed, bit 1 = everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
