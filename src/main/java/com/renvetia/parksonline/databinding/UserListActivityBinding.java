/*
 * Wraps a screen layout holding one grid view and binds no data: executeBindings only clears the
 * dirty flags. The constructor finds the root by its tag and the grid by id, then exposes the grid
 * through two fields. invalidateAll still sets a bit and requests a rebind, which ends in that
 * empty pass.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.renvetia.support.view.NoScrollGridView;

import com.renvetia.parksonline.R;

public class UserListActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The grid is found by id at slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.people_list, 1);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final NoScrollGridView peopleList;
    public final NoScrollGridView userList;
    // dirty flags: 0x1 = rebind everything
    private long mDirtyFlags = -1L;

    public UserListActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root and the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.peopleList = (NoScrollGridView) bindings[1];
        this.userList = this.peopleList;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses a single bit, 0x1, for a full rebind.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass; it makes hasPendingBindings
            // return false, and no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The root view's tag must equal the layout marker, otherwise RuntimeException is thrown
     * before any view is cast.
     */
    @NonNull
    public static UserListActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_user_list_activity.xml
        if (!"layout/yq_bus_user_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserListActivityBinding(bindingComponent, view);
    }

}
