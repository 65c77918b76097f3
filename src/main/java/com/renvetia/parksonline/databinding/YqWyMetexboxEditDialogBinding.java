/*
 * Binds a dialog layout that declares no data variables: it only locates the title, content,
 * count, date input and two button views by id and exposes them as fields. The dirty-flag methods
 * exist for the base class, and executeBindings only resets the flags. All dialog text is
 * therefore set by callers through the fields.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class YqWyMetexboxEditDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dialogCancelButton;
    @NonNull
    public final TextView dialogConfigButton;
    @NonNull
    public final TextView editContentText;
    @NonNull
    public final TextView editCountText;
    @NonNull
    public final TextView editTitleText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText newDate;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.edit_title, 1);
        sViewsWithIds.put(R.id.edit_content, 2);
        sViewsWithIds.put(R.id.edit_count, 3);
        sViewsWithIds.put(R.id.new_date, 4);
        sViewsWithIds.put(R.id.dialog_cancel, 5);
        sViewsWithIds.put(R.id.dialog_config, 6);
    }

    public YqWyMetexboxEditDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six id-located views at 1 through 6. Only the root is
        // found by binding tag, so only its tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dialogCancelButton = (TextView) bindings[5];
        this.dialogConfigButton = (TextView) bindings[6];
        this.editContentText = (TextView) bindings[2];
        this.editCountText = (TextView) bindings[3];
        this.editTitleText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newDate = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static YqWyMetexboxEditDialogBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view not inflated from the edit-dialog layout, reporting the tag it found.
        if (!"layout/yq_wy_metexbox_edit_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YqWyMetexboxEditDialogBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // With no variables, every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags without touching any view.
        synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }

}
