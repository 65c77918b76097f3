/*
 * Wraps a layout with a root LinearLayout, a RelativeLayout mainLayout and a
 * SwipeRefreshRecyclerView, and exposes the last two to callers; no view is bound to data. The
 * constructor maps three slots and ends with invalidateAll(), whose flag executeBindings() only
 * clears. bind() wraps a view only if its tag names this layout.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.renvetia.base.BaseRecyclerViewActivity;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

/**
 * Exposes mainLayout and recyclerView from the layout. executeBindings() does nothing beyond clearing the flags.
 */
public class BaseRecyclerViewActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BaseRecyclerViewActivity mActivity;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final SwipeRefreshRecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetia.parksonline.R.id.main_layout, 1);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.listview, 2);
    }

    public BaseRecyclerViewActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then mainLayout and recyclerView at 1 and 2 from the
        // main_layout and listview ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // recyclerView and mainLayout keep their tags; only the root's tag is cleared.
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[2];
        this.mainLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the pending flag goes up only once the views
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // setActivity sets no bit, so invalidateAll() is the only thing that marks this binding dirty.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, which covers the initial -1 and the 0x2 from invalidateAll().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the activity reaches this binding only through
        // setActivity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only stores the activity. It sets no dirty bit, requests no rebind, and executeBindings() never reads
     * mActivity.
     */
    public void setActivity(@Nullable cn.renvetia.base.BaseRecyclerViewActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock leaves hasPendingBindings() false until
        // invalidateAll() runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BaseRecyclerViewActivityBinding bind(@NonNull View view
                                                       , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, falls through to the exception.
        if ("layout/yq_base_recycler_view_activity_0".equals(view.getTag())) {
            return new BaseRecyclerViewActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
