/*
 * Binds one follow-up row: a FollowUpVO fills the project name, track counts, responsible contact,
 * contact number and milestone text. setFollowUp records the object under bit 0x1, and
 * invalidateAll uses 0x2. executeBindings rewrites all five texts when either bit is set. The
 * count label and divider line are found by id and left to other code.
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
import android.widget.TextView;

import cn.renvetia.model.entity.business.FollowUpVO;

import com.renvetia.parksonline.R;

public class IntimacyListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // count_lable is the id as the layout spells it; slots 6 and 7 are the only views mapped
        // by id.
        sViewsWithIds.put(R.id.count_lable, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    @NonNull
    public final TextView countLabel;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View line;
    /**
     * Four of the bound text views are private, so callers change them only through setFollowUp;
     * trackCounts and root stay public.
     */
    @NonNull
    private final TextView projectName;
    @NonNull
    private final TextView contactUserText;
    @NonNull
    private final TextView contactNo;
    @NonNull
    private final TextView milestone;
    @NonNull
    public final TextView trackCounts;
    @Nullable
    private FollowUpVO followUp;
    private long dirtyFlags = -1;

    public IntimacyListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, five tagged text views at 1 to 5 and two id views at 6 and
        // 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.countLabel = (TextView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.line = (View) bindings[7];
        this.projectName = (TextView) bindings[1];
        this.projectName.setTag(null);
        this.contactUserText = (TextView) bindings[3];
        this.contactUserText.setTag(null);
        this.contactNo = (TextView) bindings[4];
        this.contactNo.setTag(null);
        this.milestone = (TextView) bindings[5];
        this.milestone.setTag(null);
        this.trackCounts = (TextView) bindings[2];
        this.trackCounts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit; the first pass writes every text even when no follow-up has
            // been set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 is the follow-up; the cast fails for a value of any other type, and other ids
        // return false.
        if (variableId == 10) {
            setFollowUp((FollowUpVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFollowUp(@Nullable FollowUpVO followUp) {
        this.followUp = followUp;
        synchronized (this) {
            // ORed in so any pending full-rebind bit is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String followUpMilestone = null;
        java.lang.String followUpContactNo = null;
        java.lang.String followUpProjectName = null;
        java.lang.String followUpContactUserLabel = null;
        java.lang.String followUpContactUser = null;
        java.lang.String followUpTrackCounts = null;
        synchronized (this) {
            // The snapshot and the reset happen together, so a later setter call is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FollowUpVO followUp = this.followUp;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null follow-up leaves the five strings read here null.
            if (followUp != null) {
                // read followUp.milestone
                followUpMilestone = followUp.getMilestone();
                // read followUp.contactNo
                followUpContactNo = followUp.getContactNo();
                // read followUp.projectName
                followUpProjectName = followUp.getProjectName();
                // read followUp.contactUser
                followUpContactUser = followUp.getContactUser();
                // read followUp.trackCounts
                followUpTrackCounts = followUp.getTrackCounts();
            }


            // read followUp.contactUser+("负责")
            followUpContactUserLabel = (followUpContactUser) + ("负责");
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // contactUserText shows the contact user with a fixed suffix appended, so X becomes
            // X负责; the other four fields are shown exactly as read.
            TextViewBindingAdapter.setText(this.contactUserText, followUpContactUserLabel);
            TextViewBindingAdapter.setText(this.contactNo, followUpContactNo);
            TextViewBindingAdapter.setText(this.milestone, followUpMilestone);
            TextViewBindingAdapter.setText(this.projectName, followUpProjectName);
            // trackCounts is a String from the model and is set as text directly.
            TextViewBindingAdapter.setText(this.trackCounts, followUpTrackCounts);
        }
    }

    @NonNull
    public static IntimacyListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag differs from this layout's tag with a RuntimeException.
        if (!"layout/yq_bus_intimacy_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntimacyListItemBinding(bindingComponent, view);
    }
}
