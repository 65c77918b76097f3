/*
 * Binds one contract-warning row to a PropertyContractWarnListResponse.ListBean. It builds three
 * label-plus-value texts: countdown from DAYS, limit from ZWC08 and client from ZWC11. Each label
 * comes from a string resource read through its own TextView's resources. setItem sets bit 0x1 and
 * invalidateAll bit 0x2. executeBindings snapshots and clears them under lock, then writes all
 * three texts.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyContractWarnListResponse;

import com.renvetia.parksonline.R;

public class PropertyContractWarnItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * All four views are located through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView countdownText;
    @NonNull
    private final TextView clientText;
    @NonNull
    private final TextView limitText;
    @NonNull
    private final LinearLayout root;
    @Nullable
    private cn.renvetia.model.protocol.property.PropertyContractWarnListResponse.ListBean item;
    private long mDirtyFlags = -1L;

    public PropertyContractWarnItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the client text, 2 the limit text and 3 the countdown text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countdownText = (TextView) bindings[3];
        this.countdownText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.clientText = (TextView) bindings[1];
        this.clientText.setTag(null);
        this.limitText = (TextView) bindings[2];
        this.limitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit; it overwrites any pending item bit because it covers it.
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
        // 10 is the item variable's ID; other IDs return false, and a wrong non-null type fails at
        // the cast.
        if (variableId == 10) {
            setItem((PropertyContractWarnListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyContractWarnListResponse.ListBean item) {
        // Stored outside the lock; the binding pass copies it into a local once.
        this.item = item;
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
            // Snapshot-and-clear: a change arriving during this pass sets its bit again and causes
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String limitString = null;
        java.lang.String clientString = null;
        java.lang.String countdownString = null;
        java.lang.String itemDAYSGet = null;
        java.lang.String itemZWC08Get = null;
        java.lang.String itemZWC11Get = null;
        cn.renvetia.model.protocol.property.PropertyContractWarnListResponse.ListBean item = this.item;

        // Either bit rebuilds all three strings.
        if ((dirtyFlags & 0x3L) != 0) {


                // Java string concatenation turns a null value into the text "null", so a row
                // bound with no item shows each label followed by "null".
                if (item != null) {
                    // read item.DAYS
                    itemDAYSGet = item.getDAYS();
                    // read item.ZWC08
                    itemZWC08Get = item.getZWC08();
                    // read item.ZWC11
                    itemZWC11Get = item.getZWC11();
                }


                // read (countdownText.getResources()).getString(R.string.property_date_countdown) + " ：" + item.DAYS
                countdownString = (countdownText.getResources().getString(R.string.property_date_countdown)) + (" ：") + (itemDAYSGet);
                // read (limitText.getResources()).getString(R.string.property_date_limit) + " : " + item.ZWC08
                limitString = (limitText.getResources().getString(R.string.property_date_limit)) + (" : ") + (itemZWC08Get);
                // read (clientText.getResources()).getString(R.string.property_client_name) + ": " + item.ZWC11
                clientString = (clientText.getResources().getString(R.string.property_client_name)) + (": ") + (itemZWC11Get);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each separator is a literal in its own concatenation above, so changing one leaves
            // the other two as they are.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, countdownString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clientText, clientString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.limitText, limitString);
        }
    }

    @NonNull
    public static PropertyContractWarnItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, or a RuntimeException is thrown.
        if (!"layout/yq_property_contract_warn_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PropertyContractWarnItemBinding(bindingComponent, root);
    }
}
