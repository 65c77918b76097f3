/*
 * Binds an edit dialog to a PropertyMeterReadingResponse.ListBean. One text shows a fixed prefix,
 * then ZWMR05_VAL, a "|" and ZWMR06; another shows ZWMR04. The input and both buttons are exposed
 * as fields but never written here. setItem sets bit 0x1 and invalidateAll bit 0x2.
 * executeBindings snapshots and clears them under lock before setting the two texts.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyMeterReadingResponse;

import com.renvetia.parksonline.R;

public class PropertyHandEditDialogBinding extends android.databinding.ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 come from IDs: R.id.edit_title is slot 3 (newDateLabel), R.id.new_date slot 4
     * (readingInput), and the cancel and confirm views slots 5 and 6. Slots 0 to 2 are found by
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_title, 3);
        sViewsWithIds.put(R.id.new_date, 4);
        sViewsWithIds.put(R.id.dialog_cancel, 5);
        sViewsWithIds.put(R.id.dialog_config, 6);
    }

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText readingInput;
    @NonNull
    public final TextView lastReadingText;
    @NonNull
    public final TextView newDateLabel;
    @NonNull
    public final TextView readingDateText;
    @NonNull
    private final LinearLayout root;
    @Nullable
    private cn.renvetia.model.protocol.property.PropertyMeterReadingResponse.ListBean item;
    private long mDirtyFlags = -1L;

    public PropertyHandEditDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root, the two bound texts, and the four ID-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The ID-found views get no setTag(null); only the tag-found views at slots 0 to 2 are
        // cleared.
        this.cancelButton = (TextView) bindings[5];
        this.confirmButton = (TextView) bindings[6];
        this.lastReadingText = (TextView) bindings[1];
        this.lastReadingText.setTag(null);
        this.newDateLabel = (TextView) bindings[3];
        this.readingDateText = (TextView) bindings[2];
        this.readingDateText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.readingInput = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh, which covers any pending item change.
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
        // 18 is the item variable's ID here; other IDs return false, and a wrong non-null type
        // fails at the cast.
        if (variableId == 18) {
            setItem((PropertyMeterReadingResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyMeterReadingResponse.ListBean item) {
        // Stored outside the lock and copied into a local by the next binding pass.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear, so a setItem during this pass triggers another one.
            mDirtyFlags = 0;
        }
        java.lang.String lastReadingString = null;
        java.lang.String itemZWMR05_VALGet = null;
        java.lang.String itemZWMR04Get = null;
        java.lang.String itemZWMR06Get = null;
        cn.renvetia.model.protocol.property.PropertyMeterReadingResponse.ListBean item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the three values stay null; concatenation then appends the text
                // "null" twice around the "|".
                if (item != null) {
                    // read item.ZWMR05_VAL
                    itemZWMR05_VALGet = item.getZWMR05_VAL();
                    // read item.ZWMR04
                    itemZWMR04Get = item.getZWMR04();
                    // read item.ZWMR06
                    itemZWMR06Get = item.getZWMR06();
                }

                // read "上次抄表情况:" + item.ZWMR05_VAL + "|" + item.ZWMR06
                lastReadingString = ("\u4e0a\u6b21\u6284\u8868\u60c5\u51b5:") + (itemZWMR05_VALGet);
                // For example, ZWMR05_VAL "120" and ZWMR06 "ok" give the prefix followed by
                // "120|ok".
                lastReadingString = (lastReadingString) + ("|");
                lastReadingString = (lastReadingString) + (itemZWMR06Get);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastReadingText, lastReadingString);
            // ZWMR04 is shown as-is, with no prefix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.readingDateText, itemZWMR04Get);
        }
    }

    @NonNull
    public static PropertyHandEditDialogBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, or a RuntimeException is thrown.
        if (!"layout/yq_property_hand_edit_dialog_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PropertyHandEditDialogBinding(bindingComponent, root);
    }
}
