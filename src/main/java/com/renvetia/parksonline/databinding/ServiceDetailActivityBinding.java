/*
 * Holds the views of an activity detail screen under a relative root: a toolbar, and a reply row
 * with an edit field and a send button. All four are found by id and exposed as fields for the
 * screen code to use. The layout has no binding variables, so setVariable refuses every id.
 * executeBindings only clears the dirty flags that invalidateAll sets to 1.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvetia.parksonline.R;

public class ServiceDetailActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4: the toolbar, the reply row, the edit field and the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button replyButton;
    @NonNull
    public final EditText replyEdit;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Typed as a plain View, so callers cast it to the toolbar type they need.
     */
    @Nullable
    public final View toolBar;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.yq_toolBar, 1);
        sViewsWithIds.put(R.id.reply_lyt, 2);
        sViewsWithIds.put(R.id.reply_edt, 3);
        sViewsWithIds.put(R.id.reply_btn, 4);
    }

    public ServiceDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the tagged root plus the four id-mapped views, which keep their own tags.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyButton = (Button) bindings[4];
        this.replyEdit = (EditText) bindings[3];
        this.replyLayout = (LinearLayout) bindings[2];
        this.toolBar = (View) bindings[1];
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
        // Always false: no variable belongs to this layout.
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
            dirtyFlags = mDirtyFlags;
            // Nothing is written; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ServiceDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag must match exactly as written; any other tag, or none, raises a
        // RuntimeException.
        if (!"layout/yq_service_activity_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceDetailActivityBinding(bindingComponent, view);
    }
}
