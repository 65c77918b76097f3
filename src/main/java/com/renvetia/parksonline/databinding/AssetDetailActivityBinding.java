/*
 * Binds the asset detail screen, which holds no data of its own and nests a head item binding
 * inside the app bar. The constructor maps seven views, links the nested binding to this one, and
 * invalidates both. invalidateAll and hasPendingBindings each pass through to the head item.
 * executeBindings only clears its own flags and then runs the head item's pending bindings. The
 * coordinator, tab layout, view pager and loading mask are public so the screen can drive them
 * directly.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.renvetia.support.view.LoadingMaskView;

import com.renvetia.parksonline.R;

public class AssetDetailActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots in total. Slot 1, the app bar, includes yq_asset_detail_head_item,
        // whose binding lands in slot 2. Slots 3 to 6 are found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"yq_asset_detail_head_item"}, new int[]{2}, new int[]{R.layout.yq_asset_detail_head_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.loading_mask_view, 6);
    }
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    public final @Nullable
    AssetDetailHeadItemBinding headItem;
    // bit 1: whole layout invalidated
    private long dirtyFlags = -1;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public AssetDetailActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.headItem = (AssetDetailHeadItemBinding) bindings[2];
        // This registers the head item as a child of this binding.
        setContainedBinding(this.headItem);
        this.loadingMaskView = (LoadingMaskView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll is the only method here that sets a flag, and it sets bit 1 alone.
            dirtyFlags = 2;
        }
        // The nested binding is invalidated too, so one call schedules work for both.
        headItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock. The head item's state is asked for
        // outside the lock, through its own hasPendingBindings().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This runs the head item's own pending bindings inside this pass, so its text is written
        // together with this layout.
        executeBindingsOn(headItem);
    }

    @NonNull
    public static AssetDetailActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and reaches the exception.
        if ("layout/yq_asset_detail_activity_0".equals(view.getTag())) {
            return new AssetDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
