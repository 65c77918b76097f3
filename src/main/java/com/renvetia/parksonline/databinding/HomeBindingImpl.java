/*
 * Binds the home layout. It maps eleven views of the inflated tree into an array and hands ten of
 * them, by fixed slot numbers, to the LoadingListBinding constructor, keeping the root
 * LinearLayout for itself. No variables or observable fields are accepted, so the only state is
 * dirtyFlags. The constructor sets it through invalidateAll, and executeBindings clears it without
 * touching any view.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.renvetia.parksonline.R;

public class HomeBindingImpl extends LoadingListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids use slots 1 to 10 and the array size passed is 11. The order of the put calls does
     * not matter; the slot numbers must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.yq_app_todo_img, 2);
        viewsWithIds.put(R.id.yq_app_chat_rlayout, 3);
        viewsWithIds.put(R.id.yq_app_chat_img, 4);
        viewsWithIds.put(R.id.yq_app_email_rlayout, 5);
        viewsWithIds.put(R.id.yq_app_email_img, 6);
        viewsWithIds.put(R.id.yq_app_xietong_img, 8);
        viewsWithIds.put(R.id.yq_app_todo_rlayout, 1);
        viewsWithIds.put(R.id.yq_app_xietong_rlayout, 7);
        viewsWithIds.put(R.id.yq_app_list, 9);
        viewsWithIds.put(R.id.loading_mask_view, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit starts set, and invalidateAll narrows the value to 0x1 at the end of construction.
     */
    private long dirtyFlags = -1L;


    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that the super call can receive the
        // located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields. Each cast must match
        // the view type found at that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (LoadingMaskView) bindings[10], (ImageView) bindings[4], (RelativeLayout) bindings[3], (ImageView) bindings[6], (RelativeLayout) bindings[5], (SwipeRefreshRecyclerView) bindings[9], (ImageView) bindings[2], (RelativeLayout) bindings[1], (ImageView) bindings[8], (RelativeLayout) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // The lock pairs with hasPendingBindings and executeBindings, so the flag is never read
        // half-updated.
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
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
