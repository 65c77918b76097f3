/*
 * Binds the file-center screen's views, a RelativeLayout root holding a toolbar view and two
 * FrameLayout containers, to typed fields and declares no data variables. The constructor looks
 * each view up once through the data binding library. The dirty-flag methods only track whether a
 * rebind is pending, because executeBindings has nothing to write into the views.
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

public class FileCenterActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.content1, 2);
        sViewsWithIds.put(R.id.content2, 3);
    }

    @NonNull
    public final FrameLayout content1;
    @NonNull
    public final FrameLayout content2;
    @Nullable
    public final View toolBar;
    @NonNull
    private final RelativeLayout root;
    /**
     * Starts at -1 so every bit reads as dirty; the constructor then narrows it to the single bit
     * 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;

    public FileCenterActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content1 = (FrameLayout) bindings[2];
        this.content2 = (FrameLayout) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toolBar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending bits collapse into this one
            // full-rebind bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so hasPendingBindings reports false from
            // here on; nothing is bound because the layout has no variables.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FileCenterActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's tag; any other view, including an
        // untagged one, fails with a RuntimeException that shows the tag it found.
        if (!"layout/yq_bus_file_center_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FileCenterActivityBinding(bindingComponent, view);
    }
}
