/*
 * Locates the root layout and the six EditTexts of a contact entry form, so the calling screen can
 * read and fill them. The layout declares no binding variables. setVariable rejects every id, and
 * executeBindings only clears the dirty flags. Each input is mapped by resource id into slots 1 to
 * 6, with the root at slot 0.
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

import com.renvetia.parksonline.R;

public class BusinessContactAddBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each input is found by its resource id, not by a binding tag, because none carries a
        // binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yq_contact_name, 1);
        sViewsWithIds.put(R.id.yq_contact_mobile_phone, 2);
        sViewsWithIds.put(R.id.yq_contact_phone, 3);
        sViewsWithIds.put(R.id.yq_contact_email, 4);
        sViewsWithIds.put(R.id.yq_contact_company_name, 5);
        sViewsWithIds.put(R.id.yq_contact_position, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText companyNameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText mobileInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText positionInput;

    // values
    private long mDirtyFlags = -1;

    // 构造方法
    public BusinessContactAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six inputs.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The id-mapped inputs keep theirs.
        this.rootLayout.setTag(null);
        this.companyNameInput = (EditText) bindings[5];
        this.emailInput = (EditText) bindings[4];
        this.mobileInput = (EditText) bindings[2];
        this.nameInput = (EditText) bindings[1];
        this.phoneInput = (EditText) bindings[3];
        this.positionInput = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings pass.
            mDirtyFlags = 0x2;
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
        // No variables exist for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags is the whole pass; hasPendingBindings
        // returns false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BusinessContactAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the contact add layout tag; any other tag throws.
        if (!"layout/yq_bus_contact_add_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessContactAddBinding(bindingComponent, view);
    }
}
