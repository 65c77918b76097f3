/*
 * Exposes a FrameLayout, found by id, as testFrame for callers to fill, and keeps the LinearLayout
 * root private. No variables exist, so a binding pass only clears mDirtyFlags, which the
 * constructor's invalidateAll() sets to 1.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class MultipleDateChooseFragmentBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout testFrame;
    private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray viewsIndex = new SparseIntArray();

    static {
        // yq_test is found by id into slot 1; slot 0 is the root.
        viewsIndex.put(R.id.yq_test, 1);
    }

    public MultipleDateChooseFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the highest index in viewsIndex is 1, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsIndex);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries the layout marker tag, so only its tag is cleared; testFrame was
        // found by id.
        this.rootLayout.setTag(null);
        this.testFrame = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The flag is read under the lock used by invalidateAll() and executeBindings(), so the answer
     * reflects their latest completed write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock means a flag set by a later invalidateAll() schedules another
        // pass instead of being lost.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MultipleDateChooseFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag does not name this layout, throwing before any slot cast
        // runs.
        if ("layout/yq_com_multiple_date_choose_fragment_0".equals(view.getTag())) {
            return new MultipleDateChooseFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
