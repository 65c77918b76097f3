/*
 * Binds one row of a type list to an IndustryVO: the name text, and a selected look chosen by
 * whether getStatus() is 1. Selected rows show the indicator view and use the select text and
 * background colors. Other rows hide the indicator with GONE and use the plain colors.
 * setIndustry() stores the bean and raises bit 0, invalidateAll() sets bit 1, and
 * executeBindings() takes and clears the flags under the lock before recomputing everything under
 * mask 3.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryVO;

import com.renvetia.parksonline.R;

public class IndustryRecordTypeItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View indicatorView;
    @NonNull
    private final TextView nameText;
    @Nullable
    private IndustryVO industry;
    private long dirtyFlags = -1;

    public IndustryRecordTypeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // All four slots come from binding tags: slot 0 is the root, 1 the type layout, 2 the
        // indicator and 3 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.typeLayout = ((LinearLayout) bindings[1]);
        this.typeLayout.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.indicatorView = ((View) bindings[2]);
        this.indicatorView.setTag(null);
        this.nameText = ((TextView) bindings[3]);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndustryRecordTypeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/yq_industry_record_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryRecordTypeItemBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone; this replaces any pending bit 0 but still falls within mask 3.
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
        // Only id 17 routes to setIndustry(); any other id returns false and leaves industry
        // unchanged.
        if (variableId == 17) {
            setIndustry((IndustryVO) variable);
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
     * A null industry leaves status at its default 0, so the row draws as unselected with a null
     * name.
     */
    public void setIndustry(@Nullable IndustryVO industry) {
        this.industry = industry;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked block, so a setter that runs during the
        // pass raises a bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = null;
        int status = 0;
        boolean statusJavaJava = false;
        int statusJavaJavaVisible = 0;
        int nameTextColor = 0;
        cn.renvetia.model.entity.industry.IndustryVO industry = this.industry;
        int typeLayoutColor = 0;
        if ((dirtyFlags & 3L) != 0) {
            if (industry != null) {
                name = industry.getNAME();
                status = industry.getStatus();
            }

            // status 1 marks the selected type
            statusJavaJava = status == 1;
            if ((dirtyFlags & 3L) != 0) {
                if (statusJavaJava) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }
            // For example, status 1 gives VISIBLE with yq_type_select_text and yq_type_select_bg,
            // while status 0 or 2 gives GONE with yq_type_text and yq_type_bg.
            statusJavaJavaVisible = statusJavaJava ? View.VISIBLE : View.GONE;
            // getColorFromResource resolves each color id through the given view's resources into
            // an int color.
            nameTextColor = statusJavaJava ? getColorFromResource(this.nameText, R.color.yq_type_select_text) : getColorFromResource(this.nameText, R.color.yq_type_text);
            typeLayoutColor = statusJavaJava ? getColorFromResource(this.typeLayout, R.color.yq_type_select_bg) : getColorFromResource(this.typeLayout, R.color.yq_type_bg);
        }
        if ((dirtyFlags & 3L) != 0) {
            // The background color int is wrapped into a drawable by
            // Converters.convertColorToDrawable before it is set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.typeLayout, android.databinding.adapters.Converters.convertColorToDrawable(typeLayoutColor));
            this.indicatorView.setVisibility(statusJavaJavaVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setTextColor(nameTextColor);
        }
    }
}
