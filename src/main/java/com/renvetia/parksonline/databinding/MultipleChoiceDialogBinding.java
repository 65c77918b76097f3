/*
 * Holds the views of a multiple-choice dialog: cancel and confirm text views and a RecyclerView of
 * choices inside a root LinearLayout. There are no variables, so executeBindings only clears the
 * dirty bit. The public fields are how other code reaches the child views.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class MultipleChoiceDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final RecyclerView multipleChoiceList;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public MultipleChoiceDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // There are four slots: the tagged root in slot 0, and the three child views in slots 1 to
        // 3 as given by sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        cancelText = (TextView) bindings[1];
        confirmText = (TextView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        multipleChoiceList = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The children are located by id because they carry no bound expressions. Only the root
        // keeps a binding tag, which is why only the root gets setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_cancel_txt, 1);
        sViewsWithIds.put(R.id.check_txt, 2);
        sViewsWithIds.put(R.id.multiple_choice_data, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and then zeroing the flag is all a pass does here, and it makes
            // hasPendingBindings report false afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static MultipleChoiceDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag means the view came from a different layout, and building this
        // binding on it would cast mismatched views.
        if (!"layout/yq_form_multiple_choice_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultipleChoiceDialogBinding(bindingComponent, view);
    }
}
