/*
 * Binds one milestone entry of a type list: a BusinessMilestoneVO supplies the label text, and its
 * status decides whether the entry looks selected. setMilestone records the object and a dirty
 * bit. executeBindings then applies the text, text colour, background colour and a divider's
 * visibility together. Bit 0x1 marks a new milestone and 0x2 a full invalidate, so the mask 0x3
 * covers both.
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

import cn.renvetia.model.entity.business.BusinessMilestoneVO;

import com.renvetia.parksonline.R;

public class FileTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is looked up by id; all three views come from binding tags, with the root
     * container at slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View line;
    @NonNull
    public final TextView milestoneText;
    @NonNull
    public final RelativeLayout container;
    @Nullable
    private BusinessMilestoneVO milestone;
    /**
     * Holds -1 until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public FileTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.line = (View) bindings[1];
        this.line.setTag(null);
        this.milestoneText = (TextView) bindings[2];
        this.milestoneText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Id 10 is the milestone; the cast fails for a value of any other type, and unknown ids
        // return false.
        if (variableId == 10) {
            setMilestone((BusinessMilestoneVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMilestone(@Nullable BusinessMilestoneVO milestone) {
        this.milestone = milestone;
        synchronized (this) {
            // ORed in so an earlier full-rebind bit survives until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Default for the line; it is applied only when the mask matches, and by then it has been
        // recomputed.
        int lineVisibility = View.VISIBLE;
        java.lang.String milestoneMilestoneName = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusinessMilestoneVO milestone = this.milestone;
        int milestoneStatus = 0;
        boolean milestoneStatusIsOne = false;
        int milestoneTextColor = 0;
        int containerBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null milestone leaves the name null and the status at 0, so the entry is drawn
            // unselected with empty text.
            if (milestone != null) {
                // read milestone.milestoneName
                milestoneMilestoneName = milestone.getMilestoneName();
                // read milestone.status
                milestoneStatus = milestone.getStatus();
            }


            // read (milestone.status == 1)
            milestoneStatusIsOne = milestoneStatus == 1;
            // These extra bits change only the local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if (milestoneStatusIsOne) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // read (milestone.status == 1) ? @color/yq_type_select_bg : @color/yq_type_bg
            containerBackgroundColor = milestoneStatusIsOne ? getColorFromResource(this.container, R.color.yq_type_select_bg) : getColorFromResource(this.container, R.color.yq_type_bg);
            // read (milestone.status == 1) ? @color/yq_type_select_text : @color/yq_type_text
            milestoneTextColor = milestoneStatusIsOne ? getColorFromResource(this.milestoneText, R.color.yq_type_select_text) : getColorFromResource(this.milestoneText, R.color.yq_type_text);
            // read (milestone.status == 1) ? View.VISIBLE : View.GONE
            lineVisibility = milestoneStatusIsOne ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // With status 1, the container and text take the yq_type_select_bg and
            // yq_type_select_text colours and the line is VISIBLE; with 0 or any other value they
            // take yq_type_bg and yq_type_text and the line is GONE. The colours are read through
            // each view's own resources at bind time.
            this.line.setVisibility(lineVisibility);
            TextViewBindingAdapter.setText(this.milestoneText, milestoneMilestoneName);
            this.milestoneText.setTextColor(milestoneTextColor);
            // The colour int is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
        }
    }

    @NonNull
    public static FileTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag.
        if (!"layout/yq_bus_file_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FileTypeItemBinding(bindingComponent, view);
    }
}
