/*
 * Fills a staff row with an avatar image and the staff member's real name and department, all from
 * one staff record. setStaff, or setVariable id 10, stores the record, marks bit 1 and requests a
 * rebind. The pass builds the avatar address by joining the network base URL with the photo path,
 * then hands it to the head-image loader. The check icon is exposed by id but is not set here.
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

import cn.telvobex.feep.core.network.NetworkManager;
import cn.renvetia.model.entity.fd.FdStaffVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class StaffListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView contactCheck;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView deptText;
    private long dirtyFlags;
    @Nullable
    private FdStaffVO staff;

    public StaffListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // There are five slots. The root, avatar, name and department are found by binding tag in
        // slots 0 to 3, and the check icon is in slot 4 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        contactCheck = (ImageView) bindings[4];
        avatar = (ImageView) bindings[1];
        avatar.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        deptText = (TextView) bindings[3];
        deptText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivContactCheck, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, and together with bit 1 from setStaff it makes up
            // mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setStaff((FdStaffVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setStaff(@Nullable FdStaffVO staff) {
        this.staff = staff;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String staffHeadPath1 = null;
        String staffHeadPath = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FdStaffVO staff = this.staff;
        String dept = null;
        String staffName = null;
        // Example: after only setStaff the snapshot is 1, and 1 & 3 is 1, so the avatar and both
        // text views are updated in one pass.
        if ((dirtyFlags & 3L) != 0) {
            if (staff != null) {
                staffHeadPath = staff.getPhoto();
                dept = staff.getDeptName();
                staffName = staff.getRealname();
            }

            // The two parts are joined as they are, with no separator added. With a null record or
            // photo, Java concatenation appends the text null to the base URL.
            staffHeadPath1 = NetworkManager.getInstance().getBaseUrl() + staffHeadPath;
        }
        if ((dirtyFlags & 3) != 0) {
            // loadHeadImage receives the joined address even when the record is null, while the
            // text views receive null and are cleared.
            ImageBindings.loadHeadImage(this.avatar, staffHeadPath1);
            TextViewBindingAdapter.setText(this.nameText, staffName);
            TextViewBindingAdapter.setText(this.deptText, dept);
        }
    }

    @NonNull
    public static StaffListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_fd_staff_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StaffListItemBinding(bindingComponent, view);
    }
}
