/*
 * Shows a project header from an EnterpriseProjectBasicInfoResponse: type image, project name, an
 * industry line, a current-stage line and a follow count. setResponse, or setVariable with id 6,
 * stores the response, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * bits under the lock, joins resource labels with response values and writes the results to the
 * views. cancel and trackTypeList are only exposed so the owning code can handle them.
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
import android.widget.TextView;

import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoResponse;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class TrackRightHeadBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * cancel goes to slot 6 and track_type_list to slot 7; with the root in slot 0 and tagged
     * views in 1 to 5, mapBindings fills 8 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.track_type_list, 7);
    }
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView stageText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView projectName;
    @NonNull
    private final TextView followCount;

    @Nullable
    private EnterpriseProjectBasicInfoResponse response;

    @NonNull
    public final LinearLayout trackTypeList;
    @NonNull
    public final TextView industryText;
    // 0x1: response changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public TrackRightHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // cancel and trackTypeList, found by id, keep their tags; only tagged views and the root
        // are cleared.
        this.cancel = (TextView) bindings[6];
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.stageText = (TextView) bindings[4];
        this.stageText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followCount = (TextView) bindings[5];
        this.followCount.setTag(null);
        this.projectName = (TextView) bindings[2];
        this.projectName.setTag(null);
        this.trackTypeList = (LinearLayout) bindings[7];
        this.industryText = (TextView) bindings[3];
        this.industryText.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops a pending 0x1, which 0x2 already covers.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 is the only variable accepted; anything else returns false, and a value of another
        // type fails the cast.
        if (variableId == 6) {
            setResponse((EnterpriseProjectBasicInfoResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setResponse(@Nullable EnterpriseProjectBasicInfoResponse Response) {
        // Stored before the bit is set, so the triggered pass reads this response;
        // notifyPropertyChanged then tells listeners of this binding about id 6.
        this.response = Response;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String typeImage = null;
        String trackCountsTotal = null;
        String milestoneName = null;
        String projectTitle = null;
        EnterpriseProjectBasicInfoResponse response = this.response;
        String industryType = null;
        String stageLabel = null;
        String industryLabel = null;
        String followCountText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null response leaves all values null, so each label below ends in the literal text
            // null.
            if (response != null) {
                typeImage = response.getTypeImage();
                trackCountsTotal = response.getTrackCountsTotal();
                milestoneName = response.getMilestoneName();
                projectTitle = response.getProjectName();
                industryType = response.getIndustryType();
            }
            // Count first, then resource text: a total of 12 gives 12 followed by the
            // business_follow_countno string.
            followCountText = trackCountsTotal
                    + followCount.getResources().getString(R.string.business_follow_countno);

            // Label, one space, value; the industry line below is built the same way from
            // industryType.
            stageLabel = stageText.getResources().getString(R.string.business_current_stage)
                    + " "
                    + milestoneName;
            industryLabel = industryText.getResources().getString(R.string.business_industry_types)
                    + " "
                    + industryType;

        }


        if ((dirtyFlags & 0x3L) != 0) {

            // The project's type image is loaded into the view held in the avatar field.
            ImageBindings.loadImage(this.avatar, typeImage);

            TextViewBindingAdapter.setText(this.stageText, stageLabel);
            TextViewBindingAdapter.setText(this.followCount, followCountText);
            TextViewBindingAdapter.setText(this.projectName, projectTitle);
            TextViewBindingAdapter.setText(this.industryText, industryLabel);

        }
    }

    @NonNull
    public static TrackRightHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/yq_bus_track_right_head_0".equals(view.getTag())) {
            return new TrackRightHeadBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
