/*
 * Wraps a layout that has no data variables. The constructor locates the root LinearLayout, a
 * toolbar view and an EditText through mapBindings, and the binding otherwise only tracks a dirty
 * flag. setVariable rejects every id and executeBindings just clears the flag, so the object's job
 * is to expose those view references.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class ServiceAppendActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.yq_toolBar, 1);
        VIEWS_WITH_IDS.put(R.id.editText2, 2);
    }

    @NonNull
    public final EditText editText;
    @Nullable
    public final View toolBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1 so hasPendingBindings is true from construction. invalidateAll narrows it to 1,
     * and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public ServiceAppendActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.editText = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // toolBar is typed as a plain View and annotated nullable, so callers cast it themselves
        // and must allow for null.
        this.toolBar = (View) bindings[1];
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
     * Only resets the flag, so hasPendingBindings turns false. No view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException unless the view's tag is "layout/yq_service_append_activity_0". A
     * null tag also fails.
     */
    @NonNull
    public static ServiceAppendActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_service_append_activity_0".equals(view.getTag())) {
            return new ServiceAppendActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
