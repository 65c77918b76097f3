package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

/**
 * Connects a BaseRecyclerViewFragment's refreshListener to recyclerView. Bit 0x1 is set by
 * setPresenter and 0x2 by invalidateAll().
 */
public class BaseRecyclerViewFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SwipeRefreshRecyclerView recyclerView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private cn.renvetia.base.BaseRecyclerViewFragment presenter;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetia.parksonline.R.id.loading_mask_view, 2);
    }

    public BaseRecyclerViewFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // recyclerView at slot 1 is written in executeBindings(), so its tag is cleared. loadingMaskView is
        // found by id only and keeps its tag.
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.loadingMaskView = (LoadingMaskView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 5) {
            setPresenter((cn.renvetia.base.BaseRecyclerViewFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(@Nullable cn.renvetia.base.BaseRecyclerViewFragment presenter) {
        this.presenter = presenter;
        // The flag is set under the lock after the field is written, so the next executeBindings() sees this
        // presenter.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setPresenter call made after this point is
            // not lost.
            mDirtyFlags = 0;
        }
        // Read once into a local so that both blocks act on the same presenter.
        cn.renvetia.base.BaseRecyclerViewFragment presenter = this.presenter;
        cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView.RecyclerLoadListener presenterRefreshListener = null;
        if ((dirtyFlags & 0x3L) != 0) {


            // refreshListener is read as a field, once per executeBindings(), so later changes to it reach
            // recyclerView only after another rebind.
            if (presenter != null) {
                // read presenter.refreshListener
                presenterRefreshListener = presenter.refreshListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter gives a null listener, which is still passed to setListener.
            this.recyclerView.setListener(presenterRefreshListener);
        }
    }

    @NonNull
    public static BaseRecyclerViewFragmentBinding bind(@NonNull View view
                                                       , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_base_recycler_view_fragment_0".equals(view.getTag())) {
            return new BaseRecyclerViewFragmentBinding(bindingComponent, view);
        }
        // A null or different tag fails equals and ends here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
