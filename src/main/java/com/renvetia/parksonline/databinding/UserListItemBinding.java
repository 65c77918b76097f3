/*
 * Binds one followed-user grid cell: the avatar, user name and follow date from one record. The
 * top view of the layout is the RelativeLayout held in gridItem, while the public field named root
 * holds the LinearLayout found by id at slot 4. setFocusInfo stores the record, sets the item bit
 * and requests a rebind. executeBindings takes and clears the flags under the lock and writes the
 * three views.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessFocusVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class UserListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This id-only view takes slot 4; the cell at slot 0 and the three bound views in slots 1
        // to 3 come first.
        sViewsWithIds.put(R.id.main_gird_tv, 4);
    }

    @NonNull
    public final ImageView userAvatar;
    @Nullable
    private BusinessFocusVO focusInfo;
    @NonNull
    public final LinearLayout root;
    @NonNull
    private final RelativeLayout gridItem;
    @NonNull
    private final TextView userName;
    @NonNull
    private final TextView focusDate;
    // dirty flags: 0x1 = bound item changed, 0x2 = rebind everything
    private long mDirtyFlags = -1L;

    public UserListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers slots 0 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.userAvatar = (ImageView) bindings[1];
        this.userAvatar.setTag(null);
        // The field root gets the slot 4 view, not the layout's top view; being found by id, it is
        // not tag-cleared.
        this.root = (LinearLayout) bindings[4];
        // Slot 0 is the top view of the inflated layout, so gridItem is the cell itself.
        this.gridItem = (RelativeLayout) bindings[0];
        this.gridItem.setTag(null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag(null);
        this.focusDate = (TextView) bindings[3];
        this.focusDate.setTag(null);
        // The constructor parameter root shadows the field, so this tags the inflated view passed
        // in, not the slot 4 view.
        setRootTag(root);
        // The full-rebind bit makes the first pass fill the cell even if setFocusInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 18 is accepted; any other id returns false, and a value of another
            // type throws ClassCastException.
            case 18:
                setFocusInfo((BusinessFocusVO) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * After construction the flags are 0x2, and this makes them 0x3; the cell changes only when
     * the scheduled pass runs.
     */
    public void setFocusInfo(@Nullable BusinessFocusVO focusInfo) {
        this.focusInfo = focusInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under one lock lets a setter called mid-pass set a fresh
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String focusInfoFocusUserName = null;
        java.lang.String focusInfoFocusUserImgObservable = null;
        java.lang.String focusInfoFocusDate = null;
        cn.renvetia.model.entity.business.BusinessFocusVO focusInfo = this.focusInfo;

        // Either bit triggers the reads; with a null record all three values stay null and each
        // view is given null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (focusInfo != null) {
                // read focusInfo.focusUserName
                focusInfoFocusUserName = focusInfo.getFocusUserName();
                // read focusInfo.focusUserImg
                focusInfoFocusUserImgObservable = focusInfo.getFocusUserImg();
                // read focusInfo.focusDate
                focusInfoFocusDate = focusInfo.getFocusDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar value is passed even when null; how that is shown is up to
            // ImageBindings.loadHeadImage.
            ImageBindings.loadHeadImage(this.userAvatar, focusInfoFocusUserImgObservable);
            TextViewBindingAdapter.setText(this.userName, focusInfoFocusUserName);
            TextViewBindingAdapter.setText(this.focusDate, focusInfoFocusDate);
        }
    }

    /**
     * The root view's tag must equal the layout marker, otherwise RuntimeException is thrown
     * before any view is cast.
     */
    @NonNull
    public static UserListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_user_list_item.xml
        if (!"layout/yq_bus_user_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserListItemBinding(bindingComponent, view);
    }

}
