/*
 * Binds one project-list row to an IndustryProjectApplyVO. The title shows getYERP07(), the source
 * line shows the industry_project_source string plus getYERP06(), and the update line shows the
 * industry_project_updatetime string plus getYERP02(). setProjectApply() stores the bean, raises
 * bit 0 and requests a rebind. invalidateAll(), called from the constructor, sets bit 1 instead.
 * executeBindings() snapshots and clears the flags under the lock and rewrites all three texts
 * when either bit is set.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryProjectApplyVO;

import com.renvetia.parksonline.R;

public class IndustryProjectItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView projectTitleText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView sourceText;
    @NonNull
    private final TextView updateTimeText;
    @Nullable
    private IndustryProjectApplyVO projectApply;
    private long dirtyFlags = -1;

    public IndustryProjectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // There is no id table, so all four slots come from binding tags: slot 0 is the root
        // layout and slots 1 to 3 are the three texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.projectTitleText = ((TextView) bindings[1]);
        this.projectTitleText.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.sourceText = ((TextView) bindings[2]);
        this.sourceText.setTag(null);
        this.updateTimeText = ((TextView) bindings[3]);
        this.updateTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndustryProjectItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/yq_industry_project_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryProjectItemBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and drops any pending bit 0; mask 3 in executeBindings() still covers bit
            // 1, so every text is rewritten.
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
        // Only id 10 is accepted; any other id returns false and leaves projectApply untouched.
        if (variableId == 10) {
            setProjectApply((IndustryProjectApplyVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setProjectApply(@Nullable IndustryProjectApplyVO projectApply) {
        // Null is accepted; the next pass then shows each label followed by " : null" and sets a
        // null title.
        this.projectApply = projectApply;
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
        java.lang.String yerp06 = null;
        java.lang.String yerp07 = null;
        java.lang.String dateValue = null;
        java.lang.String yerp07Value = null;
        java.lang.String yerp06Value = null;
        java.lang.String dateName = null;
        cn.renvetia.model.entity.industry.IndustryProjectApplyVO projectApply = this.projectApply;

        if ((dirtyFlags & 3L) != 0) {
            if (projectApply != null) {
                // Each local holds the value of a different getter from what its name suggests:
                // yerp07 holds getYERP06(), yerp06 holds getYERP02() and dateName holds
                // getYERP07().
                yerp07 = projectApply.getYERP06();
                yerp06 = projectApply.getYERP02();
                dateName = projectApply.getYERP07();
            }
            // Each line reads a label from its own view's resources, then appends " : " and the
            // value.
            dateValue = sourceText.getResources().getString(R.string.industry_project_source) + " : " + yerp07;
            yerp07Value = updateTimeText.getResources().getString(R.string.industry_project_updatetime) + " : " + yerp06;
            yerp06Value = dateName;
        }
        // This is the same mask on the same snapshot, so the texts are set exactly when their
        // values were computed.
        if ((dirtyFlags & 3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTitleText, yerp06Value);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, dateValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, yerp07Value);
        }
    }
}
