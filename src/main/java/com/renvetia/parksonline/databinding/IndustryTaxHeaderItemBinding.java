/*
 * Fills a header row of six text cells from a list of strings. setList stores the list and sets
 * flag 0x1, and invalidateAll sets flag 0x2; both then ask for a rebind, and the rebind runs
 * executeBindings. executeBindings copies the first six entries of the list into the cells. The
 * flag word is only read or written under the object's monitor, and executeBindings reads and
 * clears it in one step, so a setList that arrives during a pass sets a fresh flag for the next
 * pass instead of being lost. bind wraps an existing view and rejects any view whose tag names a
 * different layout.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class IndustryTaxHeaderItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView textFirst;
    @NonNull
    private final TextView textSecond;
    @NonNull
    private final TextView textFourth;
    @NonNull
    private final TextView textThird;
    @NonNull
    private final TextView textFifth;
    @NonNull
    private final TextView textSixth;
    @Nullable
    private List<String> list;

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll replaces that with
     * 0x2. Bit 0x1 means the list was replaced and bit 0x2 means a full refresh; executeBindings
     * resets the word to zero.
     */
    private long mDirtyFlags = -1L;

    public IndustryTaxHeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns seven slots: slot 0 is the root and slots 1 to 6 are the tagged text
        // views. Each tag is cleared once its view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textFirst = (TextView) bindings[1];
        this.textFirst.setTag(null);
        this.textSecond = (TextView) bindings[2];
        this.textSecond.setTag(null);
        this.textFourth = (TextView) bindings[3];
        this.textFourth.setTag(null);
        this.textThird = (TextView) bindings[4];
        this.textThird.setTag(null);
        this.textFifth = (TextView) bindings[5];
        this.textFifth.setTag(null);
        this.textSixth = (TextView) bindings[6];
        this.textSixth.setTag(null);
        setRootTag(root);
        // Queues a full first bind, so the cells are written even if setList is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings
        // on another thread.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from setList or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 11 is accepted, the same id that setList reports through notifyPropertyChanged.
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (variableId == 11) {
            setList((List<String>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does not touch any view itself. It only records the list, marks it changed, announces the
     * change and schedules a pass of executeBindings.
     */
    public void setList(@Nullable List<String> List) {
        this.list = List;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the same lock means a flag raised after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItem1 = null;
        java.lang.String listItem5 = null;
        java.lang.String listItem4 = null;
        java.lang.String listItem3 = null;
        java.lang.String listItem0 = null;
        java.lang.String listItem2 = null;
        java.util.List<String> list = this.list;

        // The pass runs if the list changed (0x1) or a full refresh was asked for (0x2). With a
        // null list all six locals stay null, so every cell is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            // getFromList gives null for an index past the end. A list of four strings therefore
            // fills the first four indices and blanks the cells for indices 4 and 5.
            if (list != null) {
                // read list[1]
                listItem1 = getFromList(list, 1);
                // read list[0]
                listItem0 = getFromList(list, 0);
                // read list[3]
                listItem3 = getFromList(list, 3);
                // read list[2]
                listItem2 = getFromList(list, 2);
                // read list[5]
                listItem5 = getFromList(list, 5);
                // read list[4]
                listItem4 = getFromList(list, 4);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Cells take entries strictly by index: textFirst gets list[0], textSecond list[1],
            // textFourth list[2], textThird list[3], textFifth list[4] and textSixth list[5].
            TextViewBindingAdapter.setText(this.textFirst, listItem0);
            TextViewBindingAdapter.setText(this.textSecond, listItem1);
            TextViewBindingAdapter.setText(this.textFourth, listItem2);
            TextViewBindingAdapter.setText(this.textThird, listItem3);
            TextViewBindingAdapter.setText(this.textFifth, listItem4);
            TextViewBindingAdapter.setText(this.textSixth, listItem5);
        }
    }

    @NonNull
    public static IndustryTaxHeaderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag fails here with a RuntimeException, before any
        // cast into the wrong field types.
        if (!"layout/yq_industry_tax_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryTaxHeaderItemBinding(bindingComponent, view);
    }
    // flag mapping
    //   flag 0 (0x1L): list
    //   flag 1 (0x2L): null
}
