/*
 * Fills a project-update row from a HatchProjectDynamicListResponse.ListBean. It shows a bracketed
 * status, the content, and a date line built from a string resource plus the update date. All four
 * views come from tagged views, so no id map is needed. setItem records the bean with flag 1, and
 * invalidateAll sets flag 2. executeBindings rebuilds the strings and writes all three texts when
 * either flag is pending; with no pending flag it writes nothing.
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

public class HatchProjectDynamicListItem1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id. mapBindings fills every slot from view tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private HatchProjectDynamicListResponse.ListBean item;
    private long mDirtyFlags;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;

    public HatchProjectDynamicListItem1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set at first; the invalidateAll call at the end of the constructor replaces
        // them with 2.
        this.mDirtyFlags = -1;
        // Four slots: root 0, content 1, date 2, status 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, so a pending flag 1 is replaced. The refresh still covers the
            // item, because executeBindings reads this.item directly.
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
        // Only id 10 is bound. Other ids return false, and a value of another type fails at the
        // cast.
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
            // OR keeps any pending flag 2, giving 3 when both happened before a bind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String statusName = null;
        String contentDate = null;
        String tipDate = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and cleared atomically so a setItem during the bind schedules another pass.
            this.mDirtyFlags = 0;
        }
        HatchProjectDynamicListResponse.ListBean item = this.item;
        String tip;
        // Strings are rebuilt only when flag 1 or flag 2 is pending. Otherwise tip stays null and
        // nothing is written below.
        if ((dirtyFlags & 3) != 0) {
            String updataDate;
            if (item != null) {
                statusName = item.getStatusName();
                contentDate = item.getContent();
                updataDate = item.getUpdateDate();
            } else {
                // With a null item, string concatenation renders each null as "null". The status
                // becomes "[null]" and the date line ends in " ：null".
                updataDate = null;
            }
            // The brackets are added in two steps. A status name S yields "[S]".
            tip = "[" + statusName;
            // The label comes from dateText's resources, so it follows the app's resource
            // configuration. The full-width colon and the space come from the code.
            tipDate = this.dateText.getResources().getString(R.string.hatch_project_apply_time) + " ：" + updataDate;
            tip = tip + "]";
        } else {
            tip = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.statusText, tip);
            TextViewBindingAdapter.setText(this.contentText, contentDate);
            TextViewBindingAdapter.setText(this.dateText, tipDate);
        }
    }

    @NonNull
    public static HatchProjectDynamicListItem1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views without this exact tag are rejected with a RuntimeException.
        if ("layout/yq_hatch_project_dymanic_list_item1_0".equals(view.getTag())) {
            return new HatchProjectDynamicListItem1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
