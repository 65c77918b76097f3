/*
 * Binds one selectable type entry: executeBindings writes the record's SI02 value into the single
 * text view. With no id-only views, sViewsWithIds is null and mapBindings finds the root and the
 * text view by their binding tags alone. setTypeInfo stores the record, sets the item bit and
 * requests a rebind. executeBindings takes and clears the flags under the lock before writing.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessTypeVO;

public class TypeSelectItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null map tells mapBindings that no view is looked up by id.
        sViewsWithIds = null;
    }

    /**
     * Private, so callers change this text only through setTypeInfo.
     */
    @NonNull
    private final TextView typeName;
    @NonNull
    public final LinearLayout root;
    @Nullable
    private BusinessTypeVO typeInfo;
    // dirty flags: 0x1 = bound item changed, 0x2 = rebind everything
    private long mDirtyFlags = -1L;

    public TypeSelectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2: the root at slot 0 and typeName at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.typeName = (TextView) bindings[1];
        this.typeName.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass write the text even if setTypeInfo is never
        // called.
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
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 10 is accepted; any other id returns false, and a value of another
            // type throws ClassCastException.
            case 10:
                setTypeInfo((BusinessTypeVO) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * After construction the flags are 0x2, and this makes them 0x3.
     */
    public void setTypeInfo(@Nullable BusinessTypeVO typeInfo) {
        this.typeInfo = typeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under one lock lets a setter called mid-pass set a fresh
            // bit for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String typeInfoSI02 = null;
        cn.renvetia.model.entity.business.BusinessTypeVO typeInfo = this.typeInfo;

        // Either bit triggers the read; with a null record the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (typeInfo != null) {
                // read typeInfo.sI02
                typeInfoSI02 = typeInfo.getSI02();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.typeName, typeInfoSI02);
        }
    }

    /**
     * The root view's tag must equal the layout marker, otherwise RuntimeException is thrown
     * before any view is cast.
     */
    @NonNull
    public static TypeSelectItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_type_select_item.xml
        if (!"layout/yq_bus_type_select_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TypeSelectItemBinding(bindingComponent, view);
    }

}
