/*
 * Binds one record-list row to an IndustryRecordVO: a title text, a date text, and a category
 * badge whose text, background drawable and visibility all follow the record. setRecord() stores
 * the record, raises bit 0 and requests a rebind, while invalidateAll() sets bit 1.
 * executeBindings() swaps the flags for 0 under the lock, then computes and applies every value
 * under mask 3. The badge background comes from IndustryEnterpriseListAdapter.getStatusDrawable()
 * applied to the record's category id.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.function.industry.adapter.IndustryEnterpriseListAdapter;
import cn.renvetia.model.entity.industry.IndustryRecordVO;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class IndustryRecordItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private IndustryRecordVO record;
    private long dirtyFlags = -1;

    public IndustryRecordItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // All four slots come from binding tags: slot 0 is the root, 1 the category badge, 2 the
        // title and 3 the date.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleText = ((TextView) bindings[2]);
        this.titleText.setTag(null);
        this.categoryText = ((TextView) bindings[1]);
        this.categoryText.setTag(null);
        this.dateText = ((TextView) bindings[3]);
        this.dateText.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndustryRecordItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Throws RuntimeException, quoting the tag it found, unless the root view carries exactly
        // this layout's tag string.
        if (!"layout/yq_industry_record_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryRecordItemBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0 with bit 1; both bits fall inside mask 3, so the full
            // row is redrawn either way.
            dirtyFlags = 2;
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
        // Only id 10 routes to setRecord(); a value that isn't an IndustryRecordVO throws
        // ClassCastException, and other ids return false.
        if (variableId == 10) {
            setRecord((IndustryRecordVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRecord(@Nullable IndustryRecordVO record) {
        // A null record leaves the title and category texts null and makes the date line read the
        // label plus " : null".
        this.record = record;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local starts at null, false or 0, which is what the views receive when record is
        // null.
        java.lang.String categoryId = null;
        java.lang.String date = null;
        cn.renvetia.model.entity.industry.IndustryRecordVO record = this.record;
        java.lang.String title = null;
        android.graphics.drawable.Drawable categoryIdCategoryText = null;
        java.lang.String dateValue = null;
        boolean categoryEmpty = false;
        java.lang.String category = null;
        int categoryVisible = 0;
        // Mask 3 is bit 0 (record set) or bit 1 (full rebind from invalidateAll()).
        if ((dirtyFlags & 3L) != 0) {
            if (record != null) {
                categoryId = record.getCategoryId();
                date = record.getDate();
                title = record.getTitle();
                category = record.getCategory();
            }
            // This is called even when record is null, so getStatusDrawable() can receive a null
            // id.
            categoryIdCategoryText = IndustryEnterpriseListAdapter.getStatusDrawable(categoryId);
            // The label is read from the date view's resources, then " : " and the raw date string
            // are appended.
            dateValue = dateText.getResources().getString(R.string.industry_parkin_time) + " : " + date;

            // When StringUtils.isEmpty reports the category empty, the badge is GONE and takes no
            // layout space; otherwise it is VISIBLE.
            categoryEmpty = StringUtils.isEmpty(category);
            if ((dirtyFlags & 3L) != 0) {
                if (categoryEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            categoryVisible = categoryEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The badge's background and text are written even while it is hidden, so it shows
            // current data once a later record makes it visible.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.categoryText, categoryIdCategoryText);
            this.categoryText.setVisibility(categoryVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, category);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
    }
}
