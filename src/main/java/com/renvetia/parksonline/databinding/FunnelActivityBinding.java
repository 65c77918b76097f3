/*
 * Binds the funnel screen's layout to typed fields: a LinearLayout root holding a title, a
 * FunnelView, a tip, a NoScrollListView of counts, and two text views for date and type. The
 * layout has no data variables. The class therefore only looks up the views once and tracks a
 * pending-rebind flag, which executeBindings clears without writing to any view.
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

import cn.renvetia.support.view.FunnelView;
import cn.renvetia.support.view.NoScrollListView;

import com.renvetia.parksonline.R;

public class FunnelActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.show_title, 1);
        // The id is funnelview2, while the field that receives it is funnelView.
        sViewsWithIds.put(R.id.funnelview2, 2);
        sViewsWithIds.put(R.id.show_tip, 3);
        sViewsWithIds.put(R.id.count_list, 4);
        sViewsWithIds.put(R.id.showDate, 5);
        sViewsWithIds.put(R.id.showType, 6);
    }

    @NonNull
    public final NoScrollListView countList;
    @NonNull
    public final FunnelView funnelView;
    @NonNull
    public final TextView showDate;
    @NonNull
    public final TextView showTip;
    @NonNull
    public final TextView showTitle;
    @NonNull
    public final TextView showType;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public FunnelActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countList = (NoScrollListView) bindings[4];
        this.funnelView = (FunnelView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.showDate = (TextView) bindings[5];
        this.showTip = (TextView) bindings[3];
        this.showTitle = (TextView) bindings[1];
        this.showType = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-rebind bit; hasPendingBindings stays true until executeBindings
            // clears it.
            dirtyFlags = 0x2L;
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
        // With no variables declared, every id is refused with false.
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
            // Clearing the flags under the lock is all this does, since no view value depends on
            // data.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FunnelActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout passes; anything else throws a RuntimeException.
        if (!"layout/yq_bus_funnel_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunnelActivityBinding(bindingComponent, view);
    }
}
