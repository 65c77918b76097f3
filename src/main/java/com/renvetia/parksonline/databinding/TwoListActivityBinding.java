/*
 * Binds a layout whose LinearLayout root holds two FrameLayouts, exposed as typeListFrame and
 * docListFrame. The class never writes to either frame. There are no variables: invalidateAll sets
 * a single pending bit, and executeBindings clears it without touching any view.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

/**
 * 两个列表布局
 */
public class TwoListActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * type_list goes to slot 1 and doc_list_frg to slot 2. With the root in slot 0, mapBindings
     * needs 3 entries.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.type_list, 1);
        viewsWithIds.put(R.id.doc_list_frg, 2);
    }

    @NonNull
    public final FrameLayout docListFrame;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout typeListFrame;

    private long dirtyFlags = -1L;
    public TwoListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        // The field names differ from the ids: docListFrame comes from doc_list_frg (slot 2) and
        // typeListFrame from type_list (slot 1).
        this.docListFrame = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeListFrame = (FrameLayout) bindings[1];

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
        // The flag is reset under the lock; nothing else is bound.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TwoListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before the constructor runs.
        if (!"layout/yq_two_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new TwoListActivityBinding(bindingComponent, view);
    }
}
