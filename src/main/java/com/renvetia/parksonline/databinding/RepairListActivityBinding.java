/*
 * Holds the views of a screen layout whose linear root contains two frame layouts: the repair type
 * list in slot 1 and the repair list in slot 2. Callers reach both through public fields. The
 * layout binds no variables, so setVariable refuses every id and executeBindings only clears the
 * dirty flags. invalidateAll still sets bit 1, so hasPendingBindings reports a pending pass until
 * that pass runs.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class RepairListActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Both frame layouts are located by id because they carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout repairList;
    @NonNull
    public final FrameLayout repairTypeList;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.repair_type_list, 1);
        sViewsWithIds.put(R.id.repair_list, 2);
    }

    public RepairListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root from its tag, and the two frame layouts from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.repairList = (FrameLayout) bindings[2];
        this.repairTypeList = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Always false: no variable id belongs to this layout.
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
            // There are no views to write; clearing the flags is what turns hasPendingBindings
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RepairListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this string exactly as written, or construction is refused
        // with a RuntimeException.
        if (!"layout/yq_property_repari_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepairListActivityBinding(bindingComponent, view);
    }
}
