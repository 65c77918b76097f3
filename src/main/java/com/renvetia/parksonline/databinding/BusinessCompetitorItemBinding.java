/*
 * Binds one competitor entry from a list onto a row with a company name, a manager line and a
 * record-date line. setCompetitor stores the entry, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2 instead. executeBindings copies and clears the flags under a lock, then
 * rebuilds all three texts whenever either bit is set. The manager and date lines are built by
 * prefixing a string resource label and " : " to the entry's values.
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

import cn.renvetia.model.entity.business.BusinessCompetitorVO;

import com.renvetia.parksonline.R;

public class BusinessCompetitorItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout competitorItem;
    @NonNull
    private final TextView managerText;
    @NonNull
    private final TextView recordDateText;
    @NonNull
    public final TextView companyNameText;
    // variables
    @Nullable
    private BusinessCompetitorVO competitor;
    // values
    private long mDirtyFlags = -1;

    public BusinessCompetitorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 view slots: the row layout at 0, then the company name, manager and record date texts
        // at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.competitorItem = (LinearLayout) bindings[0];
        this.competitorItem.setTag(null);
        this.managerText = (TextView) bindings[2];
        this.managerText.setTag(null);
        this.recordDateText = (TextView) bindings[3];
        this.recordDateText.setTag(null);
        this.companyNameText = (TextView) bindings[1];
        this.companyNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit and falls inside the 0x3 mask executeBindings
            // tests.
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
        // 10 is the only variable id accepted; any other id returns false.
        if (variableId == 10) {
            setCompetitor((BusinessCompetitorVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCompetitor(@Nullable BusinessCompetitorVO Competitor) {
        this.competitor = Competitor;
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
            mDirtyFlags = 0;
        }

        // 变量赋值
        String managername = null;
        String companyname = null;
        String contactDate = null;
        BusinessCompetitorVO Competitor = this.competitor;
        // Bit 0x1 (new entry) or 0x2 (invalidation) triggers a rebuild of all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Competitor != null) {
                // managerText shows the value of getCompetitor, not a separate manager field.
                managername = Competitor.getCompetitor();
                companyname = Competitor.getCompanyName();
                contactDate = Competitor.getRecordDate();
            }
            // For example, a competitor value "A" becomes the business_base_manager label, then "
            // : A".
            managername = managerText.getResources().getString(R.string.business_base_manager) + " : " + managername;
            contactDate = recordDateText.getResources().getString(R.string.yq_update_time) + " : " + contactDate;
        }

        // 赋值
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(managerText, managername);
            TextViewBindingAdapter.setText(recordDateText, contactDate);
            TextViewBindingAdapter.setText(companyNameText, companyname);
        }
    }

    @NonNull
    public static BusinessCompetitorItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the competitor list item layout tag is accepted; any other tag
        // throws.
        if (!"layout/yq_bus_competitor_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessCompetitorItemBinding(bindingComponent, view);
    }
}
