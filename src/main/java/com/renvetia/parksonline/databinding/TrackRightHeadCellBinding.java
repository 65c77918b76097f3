/*
 * Exposes the two text views of a track-type cell so the owning code can fill them; nothing is
 * bound. invalidateAll marks the binding dirty with bit 0x1, and executeBindings only clears that
 * bit because there are no variables.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class TrackRightHeadCellBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * track_account goes to slot 1 and track_type to slot 2; with the root in slot 0, mapBindings
     * fills 3 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.track_account, 1);
        sViewsWithIds.put(R.id.track_type, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView trackAccount;
    @NonNull
    public final TextView trackType;

    /**
     * Starts with every bit set, becomes 1 after the constructor's invalidateAll, and drops to
     * zero after the first pass.
     */
    private long mDirtyFlags = -1L;

    public TrackRightHeadCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; both text views were found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.trackAccount = (TextView) bindings[1];
        this.trackType = (TextView) bindings[2];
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
        // Returns false for every id, so no variable can be set on this cell.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // A pass only resets the flags, which makes hasPendingBindings false until invalidateAll
        // runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TrackRightHeadCellBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/yq_bus_track_right_head_cell_0".equals(view.getTag())) {
            return new TrackRightHeadCellBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
