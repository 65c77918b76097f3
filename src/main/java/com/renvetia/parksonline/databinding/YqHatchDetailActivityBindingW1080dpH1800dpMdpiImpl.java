/*
 * Binds the service main screen with the same structure as ServiceMainBinding. It holds the
 * included header binding and the screen's views, accepts no variables, and passes invalidation,
 * pending checks and binding passes on to the header. The header layout is placed in slot 2 of the
 * bindings array as a binding object, and nine views are found by id in slots 3 to 11.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

public class YqHatchDetailActivityBindingW1080dpH1800dpMdpiImpl extends ServiceMainBaseBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header layout included in the view at slot 1 fills slot 2. The ids below fill slots
        // 3 to 11, giving twelve slots.
        sIncludes.setIncludes(1, new String[]{"yq_hatch_detail_head_item"}, new int[]{2}, new int[]{R.layout.yq_hatch_detail_head_item});
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.yq_service_main_center_img, 4);
        sViewsWithIds.put(R.id.yq_service_main_news_img, 5);
        sViewsWithIds.put(R.id.yq_service_main_ask_img, 6);
        sViewsWithIds.put(R.id.yq_service_main_analyse_img, 7);
        sViewsWithIds.put(R.id.yq_service_main_quality_img, 8);
        sViewsWithIds.put(R.id.yq_service_main_range_img, 9);
        sViewsWithIds.put(R.id.lastask_list, 10);
        sViewsWithIds.put(R.id.loading_mask_view, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1;

    public YqHatchDetailActivityBindingW1080dpH1800dpMdpiImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped first so that the private constructor can hand them to the base
        // constructor, which must be the first call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private YqHatchDetailActivityBindingW1080dpH1800dpMdpiImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: analyse slot 7, ask 6, center 4, news 5,
        // quality 8, range 9. Each must match the id placed in that slot above.
        super(bindingComponent, root, 1, (HatchHeadBaseBinding) bindings[2], (NoScrollListView) bindings[10], (LoadingMaskView) bindings[11], (VpSwipeRefreshLayout) bindings[3], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh also resets the include through its own invalidateAll(), so both are marked dirty
            // together.
            this.mDirtyFlags = 2;
        }
        this.headInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means this binding's flags are non-zero, or else that the header still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.headInclude.hasPendingBindings();
    }

    /**
     * Every variable id is refused; the header's detail is set through headInclude.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are cleared under the lock, and then the header's pending bindings are run; there
     * is no view of this screen's own to update.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headInclude);
    }
}
