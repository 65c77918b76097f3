/*
 * Wraps a layout that splits its root LinearLayout into two FrameLayouts, typeList and dataList,
 * which callers fill; nothing is bound to data. The constructor maps three slots, clears only the
 * root's tag and calls invalidateAll(). executeBindings() merely zeroes that flag, and bind()
 * accepts only a view tagged with this layout's string.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Exposes the typeList and dataList frames. There are no variables, so executeBindings() only clears the flags.
 */
public class BaseTwoFragmentActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout dataList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout typeList;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetia.parksonline.R.id.type_list, 1);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.data_list, 2);
    }

    public BaseTwoFragmentActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, typeList at 1 from type_list and dataList at 2 from
        // data_list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The two frames keep their tags; only rootLayout's is cleared.
        this.dataList = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeList = (FrameLayout) bindings[1];
        setRootTag(root);
        // Runs after the fields are set, so the flag goes up only once the views exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. Nothing reads it except hasPendingBindings().
            mDirtyFlags = 0x1L;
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
        // With no variables, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means hasPendingBindings() returns false afterwards,
        // until the next invalidateAll().
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BaseTwoFragmentActivityBinding bind(@NonNull View view
                                                      , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws with that tag in the message.
        if ("layout/yq_base_two_fragment_activity_0".equals(view.getTag())) {
            return new BaseTwoFragmentActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
