/*
 * Holds references to a screen's date text, empty-state frame and list frame, all found by id
 * under a LinearLayout root. The layout binds no variables. setVariable refuses every id, and
 * executeBindings only clears the flag that invalidateAll sets, so callers show or hide the frames
 * and set the text themselves. bind builds the binding only for a view tagged with this layout.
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
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class HatchSettledActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the id-mapped views, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dataText;
    @NonNull
    public final FrameLayout emptyTip;
    @NonNull
    public final FrameLayout listWrap;
    /**
     * A single bit is used: 1 means a refresh is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.data_text, 1);
        sViewsWithIds.put(R.id.empty_tip, 2);
        sViewsWithIds.put(R.id.list_wrap, 3);
    }

    public HatchSettledActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll, called below, replaces them with 1.
        this.mDirtyFlags = -1;
        // Four slots: root, data text, empty tip, list wrap.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dataText = (TextView) bindings[1];
        this.emptyTip = (FrameLayout) bindings[2];
        this.listWrap = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses value 1 as its only flag, since no variable flag exists in this layout.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no variables in this layout; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HatchSettledActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException that includes the tag found.
        if ("layout/yq_hatch_settled_activity_0".equals(view.getTag())) {
            return new HatchSettledActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
