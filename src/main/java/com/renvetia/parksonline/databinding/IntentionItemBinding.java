/*
 * Binds one intention list row from a GaIntentionListResponse.ListBean: getZir03 is shown as the
 * code, and getManager and getDyntime each follow a fixed label. The constructor maps four tagged
 * views, and setItem stores the bean and marks it dirty. executeBindings builds and writes the
 * three strings when the runtime runs the pending bind.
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

import cn.renvetia.model.protocol.ga.GaIntentionListResponse;

public class IntentionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are found by id; all four slots come from binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView staffText;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final TextView codeText;
    @Nullable
    private GaIntentionListResponse.ListBean item;

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public IntentionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the code text, 2 the staff text and 3 the time text; the 4 is that
        // slot count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.staffText = (TextView) bindings[2];
        this.staffText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.codeText = (TextView) bindings[1];
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit and replaces any pending item bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted, matching setItem's notify id; other ids return false.
        if (variableId == 10) {
            setItem((GaIntentionListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bean fields are not observed, so only a new setItem refreshes the row.
        return false;
    }

    /**
     * Stores the bean and ORs in bit 0, keeping any pending full rebind; the texts change on the
     * next executeBindings.
     */
    public void setItem(@Nullable GaIntentionListResponse.ListBean Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so a setItem during binding schedules another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GaIntentionListResponse.ListBean item = this.item;
        java.lang.String dateTimestamp = null;
        java.lang.String stringItemName = null;
        java.lang.String stringItemCode = null;
        java.lang.String stringItemStaff = null;
        java.lang.String stringItemTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves the raw values null.
            if (item != null) {
                // read Item.dyntime
                dateTimestamp = item.getDyntime();

                // read Item.zir03
                stringItemCode = item.getZir03();
                // read Item.manager
                stringItemStaff = item.getManager();

            }


            // Concatenation renders a null manager as "null", so the staff text always shows the
            // label followed by either the value or "null".
            stringItemName = "登记人员 : " + stringItemStaff;


            // The time text is built the same way from getDyntime; the value is shown as returned,
            // with no date formatting.
            stringItemTime = "登记时间 : " + dateTimestamp;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // staffText and timeText get the labelled strings, and codeText gets the raw getZir03
            // value.
            TextViewBindingAdapter.setText(this.staffText, stringItemName);
            TextViewBindingAdapter.setText(this.timeText, stringItemTime);
            TextViewBindingAdapter.setText(this.codeText, stringItemCode);

        }
    }

    @NonNull
    public static IntentionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/yq_ga_bus_intention_item_0"; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/yq_ga_bus_intention_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntentionItemBinding(bindingComponent, view);
    }
}
