/*
 * Holds direct references to the views of a file-center screen whose root is a RelativeLayout: a
 * toolbar view and two FrameLayout containers. bind() checks the root's layout tag, then the
 * constructor resolves the views through sViewsWithIds. Nothing is bound to data, so setVariable
 * always returns false and executeBindings only clears the dirty flags.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renvetia.parksonline.R;

public class HatchFileCenterActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout content1;
    @NonNull
    public final FrameLayout content2;
    @NonNull
    private final RelativeLayout rootView;
    @Nullable
    public final View toolBar;
    private long mDirtyFlags = -1L;

    @NonNull
    public static HatchFileCenterActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from any other layout, or one with no tag at all, fails this check and
        // throws.
        if (!"layout/yq_hatch_file_center_activity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HatchFileCenterActivityBinding(bindingComponent, view);
    }

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root,
        // so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.content1, 2);
        sViewsWithIds.put(R.id.content2, 3);
    }

    public HatchFileCenterActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three registered ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content1 = (FrameLayout) bindings[2];
        this.content2 = (FrameLayout) bindings[3];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag attaches this binding to it.
        this.rootView.setTag(null);
        this.toolBar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough because there are no variables to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and zeroing under the lock lets hasPendingBindings report false once this
            // pass has run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

}
