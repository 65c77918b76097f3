/*
 * Fills the memorandum edit screen's title and description fields from a MemorandumVO. The
 * constructor finds the two edit fields by binding tag in slots 1 and 2 and three other text views
 * by ID in slots 3 to 5, then invalidates. setMemorandum or setVariable store the memorandum and
 * set bit 0. executeBindings then copies and clears the flags under the lock and writes the two
 * strings. Data flows one way, from the memorandum into the fields.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.MemorandumVO;

import com.renvetia.parksonline.R;

/**
 * Binds the memorandum edit screen. Only the two EditTexts take data from the memorandum. The
 * project name, its title and the date view are found by ID but not written by executeBindings().
 */
public class MemorandumBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only these three views are found by ID; the two edit fields come from their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_name_title, 3);
        sViewsWithIds.put(R.id.project_name, 4);
        sViewsWithIds.put(R.id.showDate, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView projectNameText;
    @NonNull
    public final TextView projectNameTitleText;
    @NonNull
    public final TextView showDateText;
    @NonNull
    public final EditText describeEdit;
    @NonNull
    public final EditText notepadTitleEdit;
    // variables
    @Nullable
    private MemorandumVO mMemorandum;

    public MemorandumBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the edit fields at 1 and 2, and the ID-found views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.projectNameText = (TextView) bindings[4];
        // Views found by ID keep their tags; only tag-located views have them cleared.
        this.projectNameTitleText = (TextView) bindings[3];
        this.showDateText = (TextView) bindings[5];
        this.describeEdit = (EditText) bindings[2];
        this.describeEdit.setTag(null);
        this.notepadTitleEdit = (EditText) bindings[1];
        this.notepadTitleEdit.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which sets both edit fields to null text if no memorandum has
        // been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings takes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ID 18 is the memorandum; other IDs return false, and a value of another type
        // throws ClassCastException.
        if (variableId == 18) {
            setMemorandum((MemorandumVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    public void setMemorandum(@Nullable MemorandumVO Memorandum) {
        this.mMemorandum = Memorandum;
        synchronized(this) {
            // OR keeps a pending bit 1; 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 18 as changed to property listeners, before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String describeEditAndroidTextString = null;
        java.lang.String notepadTitleEditAndroidTextString = null;
        // Taken and cleared under the lock, so a setMemorandum during this pass gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemorandumVO memorandum = mMemorandum;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null memorandum leaves both strings null.
                if (memorandum != null) {
                    // read memorandum.notepadTitle
                    notepadTitleEditAndroidTextString = memorandum.getNotepadTitle();
                    // read memorandum.describe
                    describeEditAndroidTextString = memorandum.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pass rewrites both edit fields, replacing any text typed since the last pass
            // whenever it differs from the memorandum's.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeEdit, describeEditAndroidTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notepadTitleEdit, notepadTitleEditAndroidTextString);
        }
    }
    @NonNull
    public static MemorandumBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag if the view is not the root of the expected
        // layout.
        if (!"layout/yq_bus_memorandum_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemorandumBinding(bindingComponent, view);
    }

    // dirty flag: bit 0 = memorandum changed, bit 1 = everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
