/*
 * Fills the memorandum detail screen with a MemorandumVO's title, project name, description and
 * date-time. All four views are found by their binding tags in slots 1 to 4, since no ID table is
 * used, and each has its tag cleared. setMemorandum and setVariable store the value and set bit 0.
 * executeBindings takes the flags under the lock and writes the four strings.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.MemorandumVO;
import cn.renvetia.support.view.LinedEditText;

public class MemorandumDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No included layouts and no ID-only views, so mapBindings relies on tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Typed as LinedEditText, so the slot 3 cast fails if the layout holds another view type
     * there.
     */
    @NonNull
    public final LinedEditText describeEdit;
    @NonNull
    public final TextView dateTimeText;
    @NonNull
    public final TextView notepadTitleText;
    @NonNull
    public final TextView projectNameText;
    // variables
    @Nullable
    private MemorandumVO mMemorandum;

    public MemorandumDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four text views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.describeEdit = (LinedEditText) bindings[3];
        this.describeEdit.setTag(null);
        this.dateTimeText = (TextView) bindings[4];
        this.dateTimeText.setTag(null);
        this.notepadTitleText = (TextView) bindings[1];
        this.notepadTitleText.setTag(null);
        this.projectNameText = (TextView) bindings[2];
        this.projectNameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes null to all four views if no memorandum is set
        // yet.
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
        // Only ID 18 is handled, the same ID MemorandumBinding uses for the same type; other IDs
        // return false.
        if (variableId == 18) {
            setMemorandum((MemorandumVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing can change here.
        return false;
    }

    public void setMemorandum(@Nullable MemorandumVO Memorandum) {
        this.mMemorandum = Memorandum;
        synchronized(this) {
            // OR keeps a pending bit 1; 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 18 as changed to property listeners.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String describeEditAndroidTextString = null;
        java.lang.String dateTimeTextAndroidTextString = null;
        java.lang.String notepadTitleTextAndroidTextString = null;
        java.lang.String projectNameTextAndroidTextString = null;
        // Copying and clearing in one locked step means a setter running during this pass gets its
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four strings come from the same memorandum.
        MemorandumVO memorandum = mMemorandum;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null memorandum leaves all four strings null.
                if (memorandum != null) {
                    // read memorandum.notepadTitle
                    notepadTitleTextAndroidTextString = memorandum.getNotepadTitle();
                    // read memorandum.describe
                    describeEditAndroidTextString = memorandum.getDescribe();
                    // read memorandum.projectName
                    projectNameTextAndroidTextString = memorandum.getProjectName();
                    // read memorandum.dateTime
                    dateTimeTextAndroidTextString = memorandum.getDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The LinedEditText takes its text through the TextView setter like the three plain
            // text views, and each pass replaces what it shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeEdit, describeEditAndroidTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeText, dateTimeTextAndroidTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notepadTitleText, notepadTitleTextAndroidTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, projectNameTextAndroidTextString);
        }
    }
    @NonNull
    public static MemorandumDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the found tag if the view is not the root of the expected
        // layout.
        if (!"layout/yq_bus_memorandum_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemorandumDetailBinding(bindingComponent, view);
    }

    // dirty flag: bit 0 = memorandum changed, bit 1 = everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
