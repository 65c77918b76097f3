/*
 * Binds one row of a type-count list to an IndustryTypeCountsVO. The name text shows getYEMI01()
 * and the value text getYEMI20_VAL(). An icon text shows getYEMI59_VAL() over a background from
 * TypeCountsActivity.getTypeDrawable(getYEMI59()). The icon is hidden with GONE when
 * StringUtils.isEmpty reports its text empty. setTypeCounts() stores the bean and raises bit 0,
 * invalidateAll() sets bit 1, and executeBindings() takes the flags under the lock and rewrites
 * all four view properties when either bit is set.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.industry.TypeCountsActivity;
import cn.renvetia.model.entity.industry.IndustryTypeCountsVO;
import cn.renvetia.support.util.StringUtils;

public class IndustryRuleItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView typeIconText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView valueText;
    @Nullable
    private IndustryTypeCountsVO typeCounts;
    private long dirtyFlags = -1;

    public IndustryRuleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // All four slots come from binding tags: slot 0 is the root, 1 the name, 2 the value and 3
        // the icon text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.typeIconText = ((TextView) bindings[3]);
        this.typeIconText.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.valueText = ((TextView) bindings[2]);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndustryRuleItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/yq_industry_rule_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryRuleItemBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 replaces whatever was pending; mask 3 covers it, so all four properties are
            // rewritten on the next pass.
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
        // Only id 10 routes to setTypeCounts(); other ids return false.
        if (variableId == 10) {
            setTypeCounts((IndustryTypeCountsVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTypeCounts(@Nullable IndustryTypeCountsVO typeCounts) {
        // Null is accepted; the next pass then sets null name, value and icon texts and asks
        // getTypeDrawable() for a null key.
        this.typeCounts = typeCounts;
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
        java.lang.String yeMI59 = null;
        java.lang.String yeMI20 = null;
        java.lang.String yeMI01 = null;
        cn.renvetia.model.entity.industry.IndustryTypeCountsVO typeCounts = this.typeCounts;
        java.lang.String yeMI59Value = null;
        android.graphics.drawable.Drawable yeMI59TypeIconText = null;
        boolean yeMI59Empty = false;
        int yeMI59TypeIconTextVisible = 0;

        if ((dirtyFlags & 3L) != 0) {
            if (typeCounts != null) {
                yeMI59 = typeCounts.getYEMI59_VAL();
                yeMI20 = typeCounts.getYEMI20_VAL();
                yeMI01 = typeCounts.getYEMI01();

                // The drawable is chosen from getYEMI59(), a different getter from the one that
                // supplies the icon's text and visibility.
                yeMI59Value = typeCounts.getYEMI59();
            }

            yeMI59Empty = StringUtils.isEmpty(yeMI59);
            // This is called even when typeCounts is null, so getTypeDrawable() can receive null.
            yeMI59TypeIconText = TypeCountsActivity.getTypeDrawable(yeMI59Value);

            if ((dirtyFlags & 3L) != 0) {
                if (yeMI59Empty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // For example, an icon text that StringUtils.isEmpty reports empty gives GONE; any
            // other text gives VISIBLE.
            yeMI59TypeIconTextVisible = yeMI59Empty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Background, text and visibility are written together, so a hidden icon still holds
            // current values when a later bean makes it visible.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.typeIconText, yeMI59TypeIconText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeIconText, yeMI59);
            this.typeIconText.setVisibility(yeMI59TypeIconTextVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, yeMI01);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, yeMI20);
        }
    }
}
