/*
 * Binds the joined-people layout: a LinearLayout root that holds a NoScrollGridView exposed as
 * peopleList. There are no variables, so the only activity is invalidateAll setting dirtyFlags and
 * executeBindings clearing it. This class never writes to the grid.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.renvetia.support.view.NoScrollGridView;

import com.renvetia.parksonline.R;

/**
 * 加入的人员列表
 */
public class ServiceUserJoinActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The grid is found by its id and placed in slot 1. Slot 0 is the root, hence the size of
        // 2 passed to mapBindings.
        viewsWithIds.put(R.id.people_list, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NoScrollGridView peopleList;

    private long dirtyFlags = -1L;


    public ServiceUserJoinActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.peopleList = (NoScrollGridView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings report false after a pass; no view is
        // changed.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ServiceUserJoinActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws a RuntimeException that names the tag it
        // actually carries.
        if (!"layout/yq_service_user_join_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceUserJoinActivityBinding(bindingComponent, view);
    }
}
