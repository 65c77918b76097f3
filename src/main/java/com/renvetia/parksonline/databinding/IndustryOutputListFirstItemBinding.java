/*
 * Binds a leading row made of two text views that show the OUTPUT and YEMI01 values of an
 * IndustryOutputVO, with the root layout made public. setOutputVo, or setVariable with id 10,
 * stores the value, marks bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears those flags, reads both getters when either bit is set and
 * writes them to the views.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryOutputVO;

public class IndustryOutputListFirstItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView outputText;
    @NonNull
    private final TextView yemiText;


    // variables
    @Nullable
    private IndustryOutputVO outputVo;

    private long mDirtyFlags = -1L;

    public IndustryOutputListFirstItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the output text at 1 and the YEMI01 text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.outputText = (TextView) bindings[1];
        this.outputText.setTag(null);
        this.yemiText = (TextView) bindings[2];
        this.yemiText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with the full-rebind bit, which still passes the 0x3 check
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted; any other id returns false and leaves the stored value as it
        // was.
        if (variableId == 10) {
            setOutputVo((IndustryOutputVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void setOutputVo(@Nullable IndustryOutputVO outputVo) {
        this.outputVo = outputVo;
        synchronized (this) {
            // Locked so the bit cannot be lost between executeBindings reading the mask and
            // zeroing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask together means a setter called during this pass marks
            // the binding dirty again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String output = null;
        java.lang.String itemYemi = null;
        IndustryOutputVO outputVo = this.outputVo;

        // With a null outputVo both strings stay null, so both text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (outputVo != null) {
                    // read item.getOUTPUT()
                    output = outputVo.getOUTPUT();
                    // read item.getYEMI01()
                    itemYemi = outputVo.getYEMI01();
                }
        }
        // The views are written only under the same condition that computed the values, so a pass
        // with no dirty bits changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outputText, output);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemiText, itemYemi);
        }
    }

    @NonNull
    public static IndustryOutputListFirstItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_industry_output_list_first_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryOutputListFirstItemBinding(bindingComponent, view);
    }
}
