/*
 * Holds typed references to the views of a record screen: a search EditText and two FrameLayouts
 * found by id, plus the root LinearLayout. No variables are declared, so setVariable() rejects
 * every id and executeBindings() only takes and clears the dirty flags without touching any view.
 * The flags still keep hasPendingBindings() true from construction until the first pass.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class IndustryRecordMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout docListFrame;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final FrameLayout typeListFrame;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Maps the three view ids to slots 1 to 3 of the four-slot array; slot 0 is the root found
        // by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.type_list, 2);
        sViewsWithIds.put(R.id.doc_list_frg, 3);
    }

    public IndustryRecordMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Only the root's tag is cleared; the three views found by id keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.docListFrame = ((FrameLayout) bindings[3]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.searchEdit = ((EditText) bindings[1]);
        this.typeListFrame = ((FrameLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndustryRecordMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/yq_industry_record_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryRecordMainBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0, so hasPendingBindings() reports true until the next executeBindings()
            // runs.
            dirtyFlags = 1;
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
        // There are no variables here, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flags to 0 under the lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
