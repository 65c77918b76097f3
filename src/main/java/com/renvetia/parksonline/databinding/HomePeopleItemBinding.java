/*
 * Binds one person entry on a home screen: a string read from a BusinessFocusVO is passed, with a
 * single ImageView, to ImageBindings.loadHeadImage. setFocus records the object with bit 0x1, and
 * invalidateAll uses bit 0x2. executeBindings calls the loader again whenever either bit is set.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renvetia.model.entity.business.BusinessFocusVO;
import cn.renvetia.support.binding.ImageBindings;

public class HomePeopleItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so both views come from binding tags: the root at slot 0 and the image at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView focusUserImage;
    @NonNull
    private final LinearLayout root;
    @Nullable
    private BusinessFocusVO focus;
    private long dirtyFlags = -1;

    public HomePeopleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.focusUserImage = (ImageView) bindings[1];
        this.focusUserImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; because the mask is 0x3, the loader runs on the first
            // pass even before setFocus is called.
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
        // This layout's variable id is 18, not the 10 used by the other item layouts; other ids
        // return false.
        if (variableId == 18) {
            setFocus((BusinessFocusVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFocus(@Nullable BusinessFocusVO focus) {
        this.focus = focus;
        synchronized (this) {
            // ORed in under the lock so a pending full rebind is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        java.lang.String focusFocusUserImg = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together means that a later setFocus call schedules its own
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusinessFocusVO focus = this.focus;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no focus object, the loader is called with a null string.
            if (focus != null) {
                // read focus.focusUserImg
                focusFocusUserImg = focus.getFocusUserImg();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // Called on every matching pass, even when the string is the same as last time.
            ImageBindings.loadHeadImage(this.focusUserImage, focusFocusUserImg);
        }
    }

    @NonNull
    public static HomePeopleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag.
        if (!"layout/yq_bus_home_people_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePeopleItemBinding(bindingComponent, view);
    }
}
