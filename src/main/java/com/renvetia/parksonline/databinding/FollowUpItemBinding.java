/*
 * Binds one follow-up list row from a GaFollowUpListResponse.ListBean: getZCPC01_VAL is shown as
 * the code, and getZCPC03_VAL and getZCPC24 are each shown after a fixed label. The constructor
 * maps four tagged views, and setItem stores the bean and marks it dirty. executeBindings builds
 * and writes the three strings when the runtime runs the pending bind.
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

import cn.renvetia.model.protocol.ga.GaFollowUpListResponse;

public class FollowUpItemBinding extends ViewDataBinding {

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
    private GaFollowUpListResponse.ListBean item;

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1;

    /**
     * Slot 0 is the root, 1 the code text, 2 the staff text and 3 the time text; the 4 passed to
     * mapBindings is that slot count.
     */
    public FollowUpItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
            // Sets the full-rebind bit and replaces any pending item bit; both fall within mask
            // 0x3 in executeBindings.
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
        // Only variable id 10 is accepted, the same id setItem passes to notifyPropertyChanged;
        // other ids return false.
        if (variableId == 10) {
            setItem((GaFollowUpListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the bean are not observed, so only a new setItem call refreshes the row.
        return false;
    }

    /**
     * Stores the row bean and ORs in bit 0, keeping any pending full rebind; the texts change on
     * the next executeBindings.
     */
    public void setItem(@Nullable GaFollowUpListResponse.ListBean Item) {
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
        // Snapshot-and-clear under the lock, so a setItem during binding sets a new bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GaFollowUpListResponse.ListBean item = this.item;
        java.lang.String stringTimeTimestamp = null;
        java.lang.String stringItemName = null;
        // This local shadows the codeText field: below, this.codeText is the view and codeText is
        // the string.
        java.lang.String codeText = null;
        java.lang.String stringItemTime = null;
        java.lang.String stringItemStaff = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves the three values null.
            if (item != null) {
                // read Item.ZCPC24
                stringTimeTimestamp = item.getZCPC24();

                // read Item.ZCPC03_VAL
                stringItemStaff = item.getZCPC03_VAL();
                // read Item.ZCPC01_VAL
                codeText = item.getZCPC01_VAL();

            }


            // Java concatenation turns a null staff value into the text "null", so the label is
            // always shown, followed either by the value or by "null".
            stringItemName = "登记人员 : " + stringItemStaff;


            stringItemTime = "登记时间 : " + stringTimeTimestamp;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only runs when a bit within 0x3 was set, so the texts stay untouched on a pass with
            // no pending change.
            TextViewBindingAdapter.setText(this.timeText, stringItemTime);
            TextViewBindingAdapter.setText(this.codeText, codeText);
            TextViewBindingAdapter.setText(this.staffText, stringItemName);

        }
    }

    @NonNull
    public static FollowUpItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/yq_ga_bus_followup_item_0"; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/yq_ga_bus_followup_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FollowUpItemBinding(bindingComponent, view);
    }
}
