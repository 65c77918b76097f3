/*
 * Shows one IndustryEducationVO as a list row of title, proportion and content text. The colorTip
 * view is found by id and exposed publicly, but this class never writes to it. The setter stores
 * the object, marks bit 0x1 dirty and requests a rebind. executeBindings copies and clears the
 * flags, then writes the three strings when bit 0x1 or 0x2 is set.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryEducationVO;

import com.renvetia.parksonline.R;

public class IndustryEducationItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only color_tip is found by id, at slot 4. Slots 1 to 3 are the three bound text views and
     * slot 0 is the root, which is why mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_tip, 4);
    }

    @NonNull
    public final View colorTip;
    /**
     * Null is a valid state: it binds title and proportion to null, and content to the text null
     * plus the suffix.
     */
    @Nullable
    private IndustryEducationVO industryEducation;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView proportionText;
    @NonNull
    private final TextView contentText;

    /**
     * Every bit starts set, so hasPendingBindings() returns true until the first executeBindings() clears the flags.
     */
    private long dirtyFlags = -1L;

    public IndustryEducationItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.colorTip = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.proportionText = (TextView) bindings[2];
        this.proportionText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 2 also drops bit 1. Nothing is lost, because executeBindings() tests both bits through
            // 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    // Reports whether bindings are still waiting to be applied.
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
        // Id 10 is the only one accepted, matching the id the setter passes to
        // notifyPropertyChanged.
        if (variableId == 10) {
            setIndustryEducation((IndustryEducationVO) variable);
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
     * The order is field first, then the flag under the lock, then the rebind request, so the
     * scheduled executeBindings() reads this object.
     */
    public void setIndustryEducation(@Nullable IndustryEducationVO industryEducation) {
        this.industryEducation = industryEducation;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    // Applies the pending values to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy, so all three texts in this pass come from one object.
        IndustryEducationVO industryEducation = this.industryEducation;

        String title = null;
        String proportion = null;
        String content = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (industryEducation != null) {
                title = industryEducation.getTitle();
                proportion = industryEducation.getProportion();
                content = industryEducation.getContent();

            }
            // The fixed suffix character is appended unconditionally. A content value of 12 shows
            // as 12 followed by the suffix, and a null object or null content shows null followed
            // by it.
            content = content + "\u4eba";
        }

        // Writes happen only under the same 0x3 test that computed the values, so the null
        // defaults above are never written without a pass that read the object.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.proportionText, proportion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
        }
    }

    @NonNull
    public static IndustryEducationItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, throws before a binding is constructed.
        if (!"layout/yq_industry_education_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryEducationItemBinding(bindingComponent, view);
    }
}
