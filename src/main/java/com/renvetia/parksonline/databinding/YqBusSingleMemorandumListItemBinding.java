/*
 * Fills one memorandum row from a MemorandumVO. setMemorandum stores the item and raises bit 0x1.
 * executeBindings, run afterwards by the framework, takes and clears the flags under the lock and
 * writes the notepad title and description into two text views. The type and delete images are
 * found by id and left to the caller.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.MemorandumVO;

import com.renvetia.parksonline.R;

public class YqBusSingleMemorandumListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id; slots 1 and 2 are the bound text views and slot 0 is the
        // row layout.
        sViewsWithIds.put(R.id.img_type, 3);
        sViewsWithIds.put(R.id.item_delete, 4);
    }

    /**
     * Bit 0x1 marks a new memorandum and bit 0x2 a full rebind. The starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private MemorandumVO memorandum;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Maps five slots, clears the binding tags on the bound views, stores this binding on the root
     * and schedules the first bind.
     */
    public YqBusSingleMemorandumListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.typeImage = (ImageView) bindings[3];
        this.deleteImage = (ImageView) bindings[4];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops bit 0x1, but 0x2 alone passes the 0x3 mask, so both texts are
            // rewritten.
            dirtyFlags = 0x2L;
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
        // Only id 10 is handled and other ids return false. A value that is not a MemorandumVO
        // fails the cast.
        if (variableId == 10) {
            setMemorandum((MemorandumVO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is set before the flag so the scheduled pass reads it, then listeners of id 10 are
     * notified and a rebind is requested.
     */
    public void setMemorandum(@Nullable MemorandumVO newValue) {
        this.memorandum = newValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent setMemorandum call from being
        // lost; its bit triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String memoryNotepadTitle = null;
        java.lang.String memoryDescribe = null;
        @Nullable
        MemorandumVO memory = this.memorandum;

        if ((dirtyFlags & 0x3) != 0) {


            // A null memorandum leaves both the title and the description null.
            if (memory != null) {
                // read memory.describe
                memoryDescribe = memory.getDescribe();
                // read memory.notepadTitle
                memoryNotepadTitle = memory.getNotepadTitle();
            }
        }
        // Both writes use the same snapshot taken into the local variable.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, memoryNotepadTitle);
            TextViewBindingAdapter.setText(this.descriptionText, memoryDescribe);
        }
    }

    @NonNull
    public static YqBusSingleMemorandumListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found unless the root carries this layout's tag
        // string.
        if ("layout/yq_bus_single_memorandum_list_item_0".equals(view.getTag())) {
            return new YqBusSingleMemorandumListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
