/*
 * Gives typed access to the six views of an edit dialog: a title, content and count text, a date
 * EditText and two TextViews used as cancel and confirm controls. The id table places them in
 * slots 1 to 6 of the mapped array, with the root LinearLayout in slot 0. Each of the five views
 * is also exposed under a second public field that refers to the same object, so either name
 * reaches the same view. No variables are bound, so executeBindings() only clears the dirty flag
 * that invalidateAll() set in the constructor. bind() checks the view's tag before it builds the
 * binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class MeterBoxEditDialogBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings[] indices the constructor reads. For example,
        // dialog_cancel is slot 5, and the constructor reads bindings[5] as cancelButton.
        sViewsWithIds.put(R.id.edit_title, 1);
        sViewsWithIds.put(R.id.edit_content, 2);
        sViewsWithIds.put(R.id.edit_count, 3);
        sViewsWithIds.put(R.id.new_date, 4);
        sViewsWithIds.put(R.id.dialog_cancel, 5);
        sViewsWithIds.put(R.id.dialog_config, 6);
    }
    
    @NonNull
    public final EditText dateEdit;
    /**
     * This field and the other unannotated fields below each alias one of the annotated fields.
     * They hold the same instance, not a copy.
     */
    public final EditText newDate;
    @NonNull
    public final TextView cancelButton;
    public final TextView dialogCancelButton;
    @NonNull
    public final TextView confirmButton;
    public final TextView dialogConfigButton;
    @NonNull
    public final TextView contentEdit;
    public final TextView editContentText;
    @NonNull
    public final TextView countView;
    public final TextView editCountText;
    @NonNull
    public final TextView titleView;
    public final TextView editTitleText;
    @NonNull
    private final LinearLayout rootLayout;
    // portions of state that are invalidated. a set bit means it has been invalidated
    private long mDirtyFlags = -1;
    
    public MeterBoxEditDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers slot 0 (the root) and the six id-mapped views in slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[5];
        // The alias is assigned from the field, not read again from the array, so the two names
        // can never point to different views.
        this.dialogCancelButton = this.cancelButton;
        this.confirmButton = (TextView) bindings[6];
        this.dialogConfigButton = this.confirmButton;
        this.contentEdit = (TextView) bindings[2];
        this.editContentText = this.contentEdit;
        this.countView = (TextView) bindings[3];
        this.editCountText = this.countView;
        this.titleView = (TextView) bindings[1];
        this.editTitleText = this.titleView;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only this slot is cast to EditText. The other views use TextView, so a change to the
        // type of the view under new_date in the layout breaks this cast.
        this.dateEdit = (EditText) bindings[4];
        this.newDate = this.dateEdit;
        setRootTag(root);
        invalidateAll();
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
        // The dialog declares no variables, so every id is refused with false.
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
            // There are no variables to draw, so clearing the flags is the only work and it makes
            // hasPendingBindings() return false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MeterBoxEditDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view tag must equal this literal exactly, including its spelling. Any other tag, or
        // a null tag, throws.
        if (!"layout/yq_property_metexbox_edit_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeterBoxEditDialogBinding(bindingComponent, view);
    }


}
