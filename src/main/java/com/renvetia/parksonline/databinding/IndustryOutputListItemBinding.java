/*
 * Binds a list row showing the YEMI01 and OUTPUT values of an IndustryOutputVO, with an index text
 * view and a wrapping layout left public for calling code to fill or style. setOutputVo, or
 * setVariable with id 10, stores the value, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the mask, reads both getters when either bit
 * is set and writes them to the two text views, leaving the index and wrap untouched.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryOutputVO;

import com.renvetia.parksonline.R;

public class IndustryOutputListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_wrap, 3);
        // The wrap and index views have ids but no expressions, so they get slots 3 and 4 after
        // the three tagged views.
        sViewsWithIds.put(R.id.index, 4);
    }

    @NonNull
    public final TextView indexText;
    @NonNull
    public final LinearLayout itemWrap;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView yemiText;
    @NonNull
    private final TextView outputText;
    // variables
    @Nullable
    private IndustryOutputVO outputVo;

    /**
     * Every bit is set at first, so the binding reports pending work until invalidateAll narrows
     * the mask.
     */
    private long mDirtyFlags = -1L;

    public IndustryOutputListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, YEMI01 text 1, output text 2, wrap 3, index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.indexText = (TextView) bindings[4];
        this.itemWrap = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yemiText = (TextView) bindings[1];
        this.yemiText.setTag(null);
        this.outputText = (TextView) bindings[2];
        this.outputText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces any pending value bit; either bit lets executeBindings run
            // its body.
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
        // Id 10 is the only variable this row takes; other ids return false.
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
            // Only the flag update is locked; the field is assigned just before it.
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
            // Zeroing under the same lock keeps a concurrent setOutputVo from being dropped: its
            // bit lands after the snapshot and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String output = null;
        java.lang.String itemYemi = null;
        IndustryOutputVO outputVo = this.outputVo;

        // A null outputVo leaves both strings null, so both text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (outputVo != null) {
                    // read item.getOUTPUT()
                    output = outputVo.getOUTPUT();
                    // read item.getYEMI01()
                    itemYemi = outputVo.getYEMI01();
                }
        }
        // The YEMI01 text goes to slot 1 and the output to slot 2, the reverse of the order in
        // which the getters were read.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemiText, itemYemi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outputText, output);
        }
    }

    @NonNull
    public static IndustryOutputListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_industry_output_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryOutputListItemBinding(bindingComponent, view);
    }
}
