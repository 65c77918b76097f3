/*
 * Binds one row of a type list to a HatchFileTypeListResponse.ListBean, whose status decides the
 * row's indicator, text colour and background. setItem or setVariable stores the item and marks it
 * dirty, and the later executeBindings pass reads getStatus and getStatusName and pushes
 * visibility, text, text colour and background colour to the three views. setItem and
 * invalidateAll both set bits in one shared flag word under this object's lock, and
 * executeBindings takes and clears that word under the same lock.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchFileTypeListResponse;

import com.renvetia.parksonline.R;

public class HatchFileTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RelativeLayout container;

    @Nullable
    private HatchFileTypeListResponse.ListBean item;
    /**
     * Bit 0 means the item changed and bit 1 means a full invalidate; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public static HatchFileTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_hatch_file_type_item_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HatchFileTypeItemBinding(bindingComponent, view);
    }


    public HatchFileTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No view ids are mapped, so all three views are found by the tags they carry in the
        // layout: slot 0 is the root container, 1 the indicator, 2 the status text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indicator = (View) bindings[1];
        this.indicator.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks everything stale; together with setItem's bit 0, the mask 0x3 in
            // executeBindings covers both.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false and the stored item is left unchanged.
        if (variableId == 10) {
            setItem((HatchFileTypeListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable HatchFileTypeListResponse.ListBean item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // generated field id of the bound item
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int statusVisibility = 0;
        int statusTextColor = 0;
        int containerBgColor = 0;
        String statusString = null;
        synchronized (this) {
            // A setItem that lands after this copy sets its bit again in the zeroed word, so its
            // change is picked up by a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int status = 0;
        String statusName = null;
        boolean statusBoolean = false;
        HatchFileTypeListResponse.ListBean item = this.item;
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null item leaves status at 0 and the name at null, which takes the unselected
            // branch and shows no text.
            if (item != null) {
                status = item.getStatus();
                statusName = item.getStatusName();
            }
            // Only status 1 counts as selected; for example status 2 styles the row exactly like
            // status 0.
            statusBoolean = status == 1;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (statusBoolean) {
                    dirtyFlags |= 8L | 32L | 128L;
                } else {
                    dirtyFlags |= 4L | 16L | 64L;
                }
            }
            // Unselected rows remove the indicator from layout rather than just hiding it.
            statusVisibility = statusBoolean ? View.VISIBLE : View.GONE;
            // Example: status 1 gives the indicator VISIBLE with the select text and background
            // colours; status 0 gives GONE with the plain colours.
            statusTextColor = statusBoolean ? getColorFromResource(this.statusText, R.color.yq_type_select_text) : getColorFromResource(this.statusText, R.color.yq_type_text);

            containerBgColor = statusBoolean ? getColorFromResource(this.container, R.color.yq_type_select_bg) : getColorFromResource(this.container, R.color.yq_type_bg);

            statusString = statusName;
        }

        // Views are updated only when bit 0 or bit 1 is set; after construction the flags are 2,
        // and a setItem makes them 3, both passing this test.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.indicator.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            this.statusText.setTextColor(statusTextColor);
            // The colour int is wrapped in a drawable by Converters before being set as the
            // container background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBgColor));
        }
    }
}
