/*
 * Exposes the views of a layout with a title text, a search EditText and a FrameLayout list
 * container, all found by resource id in the constructor. The binding has no variables.
 * setVariable returns false for every id and executeBindings only resets the dirty flag, so the
 * binding's role is to hand these views to the caller.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class ServiceAskonlineActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // yq_title_text, yq_search_edit and list_wrap map to slots 1, 2 and 3. Slot 0 is the root,
        // so mapBindings needs an array of 4, and each cast in the constructor depends on these
        // slot numbers.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.yq_title_text, 1);
        VIEWS_WITH_IDS.put(R.id.yq_search_edit, 2);
        VIEWS_WITH_IDS.put(R.id.list_wrap, 3);
    }

    @NonNull
    public final FrameLayout listWrap;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1 so hasPendingBindings reports work from construction. invalidateAll narrows it
     * to 1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ServiceAskonlineActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.listWrap = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (EditText) bindings[2];
        this.titleText = (TextView) bindings[1];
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

    /**
     * Takes the flags and zeroes them under the lock. The layout has no bound expressions, so
     * nothing is applied to views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns a new binding only when the view's tag is "layout/yq_service_askonline_activity_0".
     * Any other tag, including null, throws RuntimeException with the tag in its message.
     */
    @NonNull
    public static ServiceAskonlineActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_service_askonline_activity_0".equals(view.getTag())) {
            return new ServiceAskonlineActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
