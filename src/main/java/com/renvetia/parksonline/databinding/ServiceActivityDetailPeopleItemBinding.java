package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;

/**
 * Binds one applying user to a row: avatar image and name. Both views refresh when bit 0x1 (a new
 * applyUser) or bit 0x2 (the full refresh set by invalidateAll()) is set.
 */
public class ServiceActivityDetailPeopleItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView userImage;
    @NonNull
    private final android.widget.TextView userName;

    // variables
    @Nullable
    private ServiceActivityDetailResponse.DetailBean.ApplyUserBean applyUser;

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll() then narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ServiceActivityDetailPeopleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.userImage = (android.widget.ImageView) bindings[1];
        this.userImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName = (android.widget.TextView) bindings[2];
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing loses nothing, because bit 0x2 alone already passes
            // the 0x3 mask in executeBindings().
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
        if (variableId == 18) {
            setApplyUser((ServiceActivityDetailResponse.DetailBean.ApplyUserBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setApplyUser(@Nullable ServiceActivityDetailResponse.DetailBean.ApplyUserBean applyUser) {
        this.applyUser = applyUser;
        synchronized (this) {
            // The field is assigned before the bit is set, so any executeBindings() pass that sees the bit also
            // sees the new user.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Read and clear under one lock, so a setter that runs after the snapshot keeps its bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String applyUserUserImg = null;
        java.lang.String applyUserUserName = null;
        cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse.DetailBean.ApplyUserBean applyUser = this.applyUser;
        // dirty flag calculations

        if ((dirtyFlags & 0x3L) != 0) {
            // A null user leaves both strings null, and those nulls go to the image loader and the
            // text setter.
            if (applyUser != null) {
                // read applyUser.userImg
                applyUserUserImg = applyUser.getUserImg();
                // read applyUser.userName
                applyUserUserName = applyUser.getUserName();
            }
        }

        // batch executions
        if ((dirtyFlags & 0x3L) != 0) {
            cn.renvetia.support.binding.ImageBindings.loadHeadImage(this.userImage, applyUserUserImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, applyUserUserName);
        }
    }
    @NonNull
    public static ServiceActivityDetailPeopleItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or different with a RuntimeException.
        if (!"layout/yq_service_activity_detail_people_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceActivityDetailPeopleItemBinding(bindingComponent, view);
    }

}
