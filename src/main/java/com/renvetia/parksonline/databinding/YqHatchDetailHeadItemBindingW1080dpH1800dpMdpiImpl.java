/*
 * Binds the project header in the same way as HatchHeadBinding. setDetail stores a detail record
 * in the base-class field, sets dirty bit 1 and requests a rebind. executeBindings then writes the
 * project name and three labelled lines (follow user, creation date, and stage joined with
 * technology) to four text views. Bit 2 is the full refresh set by invalidateAll. The container
 * and icon views are found by id and kept by the base class in public fields.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchHeadResponse;

import com.renvetia.parksonline.R;

public class YqHatchDetailHeadItemBindingW1080dpH1800dpMdpiImpl extends HatchHeadBaseBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container and icon take slots 5 and 6, after the tagged text views and root in slots
        // 0 to 4.
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.hatch_icon, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView projectNameText;
    @NonNull
    private final TextView technologyText;
    @NonNull
    private final TextView followUserText;
    @NonNull
    private final TextView createDateText;
    private long mDirtyFlags = -1;

    public YqHatchDetailHeadItemBindingW1080dpH1800dpMdpiImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping the seven slots first lets the private constructor pass the container and icon
        // views to the base constructor, which must run before any other statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private YqHatchDetailHeadItemBindingW1080dpH1800dpMdpiImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ImageView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.projectNameText = (TextView) bindings[1];
        this.projectNameText.setTag(null);
        this.technologyText = (TextView) bindings[2];
        this.technologyText.setTag(null);
        this.followUserText = (TextView) bindings[3];
        this.followUserText.setTag(null);
        this.createDateText = (TextView) bindings[4];
        this.createDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted and goes to setDetail; other ids return false, and a value of the
        // wrong type fails the cast with a ClassCastException.
        if (variableId == 10) {
            setDetail((HatchHeadResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags become exactly 2, the full-refresh bit, discarding a pending bit 1. That bit still
     * passes the mask 3 test, so the next pass redraws all four views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The record is stored before the dirty bit is set, so the rebind that follows picks it up.
     * Property 10 is notified before the rebind is requested.
     */
    @Override
    public void setDetail(@Nullable HatchHeadResponse.DetailBean detail) {
        this.detail = detail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String projectName = null;
        String followUser = null;
        String stageNow = null;
        String createDate = null;
        String technology = null;
        String followUserLabel = null;
        String stageNowLabel = null;
        String createDateLabel = null;
        String stageTechnologyLabel = null;
        // Copying and zeroing the flags together keeps a setDetail call made during this pass from
        // losing its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HatchHeadResponse.DetailBean detail = this.detail;
        if ((dirtyFlags & 3) != 0) {
            // With a null detail, the project name text is cleared, while the three label lines
            // show their prefixes followed by the word "null".
            if (detail != null) {
                followUser = detail.getFollowUser();
                stageNow = detail.getStageNow();
                createDate = detail.getCreateDate();
                technology = detail.getTechnology();
                projectName = detail.getProjectName();
            }
            followUserLabel = "负责人 ：" + followUser;
            stageNowLabel = "申请类型 ：" + stageNow;
            createDateLabel = "创建时间 ：" + createDate;
            // Example: a stage of "A" and a technology of "B" produce the stage prefix followed by
            // "A / B" in the technology view.
            String stagePrefix = stageNowLabel + " / ";
            stageTechnologyLabel = stagePrefix + technology;
        }
        // The writes use the same mask 3 as the computation, so only freshly built strings reach
        // the views.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, projectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.technologyText, stageTechnologyLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followUserText, followUserLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateText, createDateLabel);
        }
    }
}
