/*
 * Binds the community and building list layout: two RecyclerViews under a LinearLayout root, found
 * by id and exposed as communityList and buildingList. No variables are bound, so dirtyFlags only
 * switches between invalidateAll setting 0x1 and executeBindings clearing it.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

/**
 * 物业 => 小区与楼栋列表
 * 相应的layout声明为yq_wy_area_center_layout
 */
public class WyAreaCenterLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // yq_xiaoqu_ly fills slot 1, which becomes communityList, and yq_loudong_ly fills slot 2,
        // which becomes buildingList. Slot 0 is the root.
        viewsWithIds.put(R.id.yq_xiaoqu_ly, 1);
        viewsWithIds.put(R.id.yq_loudong_ly, 2);
    }

    @NonNull
    public final RecyclerView buildingList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView communityList;

    private long dirtyFlags = -1L;

    public WyAreaCenterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 3 covers the root and the two lists, and the casts below depend on those slot
        // numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buildingList = (RecyclerView) bindings[2];
        this.communityList = (RecyclerView) bindings[1];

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
        // The flag is reset under the lock; this class writes no view values.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static WyAreaCenterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException before a binding is built.
        if (!"layout/yq_wy_area_center_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WyAreaCenterLayoutBinding(bindingComponent, view);
    }
}
