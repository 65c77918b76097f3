/*
 * Binds a second style of project-update row to a HatchProjectDynamicListResponse.ListBean. It
 * writes a bracketed status name, the content and the raw update date into three texts; a tip
 * background view is exposed untouched. The constructor maps the views and ends with
 * invalidateAll, which sets flag 2. setItem sets flag 1 and requests a rebind. executeBindings
 * builds the strings and writes them whenever flag 1 or flag 2 is pending.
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

import cn.renvetia.model.protocol.hatch.HatchProjectDynamicListResponse;

import com.renvetia.parksonline.R;

public class HatchProjectDynamicListItem2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the tip background is looked up by id, in slot 4. The texts and root are placed by
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private HatchProjectDynamicListResponse.ListBean item;
    private long mDirtyFlags;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final View tipBackground;

    static {
        sViewsWithIds.put(R.id.tip_bg, 4);
    }

    public HatchProjectDynamicListItem2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll, at the end of the constructor, sets exactly 2.
        this.mDirtyFlags = -1;
        // Five slots: root 0, content 1, date 2, status 3, tip background 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.tipBackground = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings
            // clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is taken. Other ids return false.
        if (variableId == 10) {
            setItem((HatchProjectDynamicListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable HatchProjectDynamicListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // OR preserves a pending flag 2; both events together give 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String date = null;
        String content = null;
        String tip = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset under the lock so a setItem arriving mid-bind is picked up by the next pass.
            this.mDirtyFlags = 0;
        }
        HatchProjectDynamicListResponse.ListBean item = this.item;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                String statusName = item.getStatusName();
                content = item.getContent();
                date = item.getUpdateDate();
                // tip first holds the bare status name and is wrapped in brackets on the next
                // step.
                tip = statusName;
            }
            // This runs even when item is null. tip is then null, and concatenation gives
            // "[null]", while content and date stay null.
            tip = ("[" + tip) + "]";
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.statusText, tip);
            TextViewBindingAdapter.setText(this.contentText, content);
            // The date is shown as returned, without the label that the other dynamic row adds.
            TextViewBindingAdapter.setText(this.dateText, date);
        }
    }

    @NonNull
    public static HatchProjectDynamicListItem2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for a different layout, or untagged, causes a RuntimeException naming the
        // tag.
        if ("layout/yq_hatch_project_dymanic_list_item2_0".equals(view.getTag())) {
            return new HatchProjectDynamicListItem2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
