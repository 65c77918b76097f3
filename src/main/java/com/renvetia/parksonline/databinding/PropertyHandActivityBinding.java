/*
 * Holds a layout's root LinearLayout and two FrameLayout containers, type list and data list,
 * found by ID. No variables are bound, so setVariable refuses every ID and executeBindings only
 * clears the dirty flags.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class PropertyHandActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Places R.id.type_list in slot 1 and R.id.data_list in slot 2. Slot 0, the root, is found by
     * its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.type_list, 1);
        sViewsWithIds.put(R.id.data_list, 2);
    }

    @NonNull
    public final FrameLayout dataList;
    @NonNull
    public final FrameLayout typeList;
    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public PropertyHandActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root plus the two containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dataList = (FrameLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Only the root carried a binding marker tag; the ID-found containers keep their tags.
        this.root.setTag(null);
        this.typeList = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PropertyHandActivityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag string.
        if (!"layout/yq_property_hand_activity_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PropertyHandActivityBinding(bindingComponent, root);
    }
}
