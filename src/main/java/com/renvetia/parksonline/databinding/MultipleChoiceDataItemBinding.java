/*
 * Shows one choice of a multiple-choice list in a single TextView. Its text comes from a reference
 * item, and its colours show whether the choice is checked. executeBindings uses mask 5 for the
 * text, read from referenceItem, and mask 6 for the colours, read from checked. Bit 4, set by
 * invalidateAll, is part of both masks. setVariable returns false for every id.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.ReferenceItem;

import com.renvetia.parksonline.R;

public class MultipleChoiceDataItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView valueText;
    private long dirtyFlags;
    @Nullable
    private ReferenceItem referenceItem;
    @Nullable
    private Boolean checked;

    public MultipleChoiceDataItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The single TextView is the root itself, so it fills slot 0 of the one-slot array.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        valueText = (TextView) bindings[0];
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReferenceItem referenceItem = this.referenceItem;
        Boolean checked = this.checked;
        int textViewColor = 0;
        String value = null;
        int viewBGColor = 0;
        if ((dirtyFlags & 5) != 0) {
            if (referenceItem != null) {
                // With a null referenceItem the text stays null and the view is cleared.
                value = referenceItem.getValue();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked value renders as
            // unselected instead of throwing.
            boolean isSelect = DynamicUtil.safeUnbox(checked);
            if ((dirtyFlags & 6) != 0) {
                if (isSelect) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            // Selected shows yq_while text on a yq_form_choice background. Unselected shows
            // yq_84_color text on a yq_while background, so yq_while moves from background to text
            // colour when the choice is selected.
            textViewColor = isSelect ? getColorFromResource(this.valueText, R.color.yq_while) : getColorFromResource(this.valueText, R.color.yq_84_color);
            viewBGColor = isSelect ? getColorFromResource(this.valueText, R.color.yq_form_choice) : getColorFromResource(this.valueText, R.color.yq_while);
        }
        if ((dirtyFlags & 6) != 0) {
            // convertColorToDrawable wraps the resolved colour int in a drawable, because
            // setBackground takes a Drawable, not a colour.
            ViewBindingAdapter.setBackground(this.valueText, Converters.convertColorToDrawable(viewBGColor));
            this.valueText.setTextColor(textViewColor);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
    }

    @NonNull
    public static MultipleChoiceDataItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_form_multiple_choice_data_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultipleChoiceDataItemBinding(bindingComponent, view);
    }
}
