/*
 * Binds a patent row: the patent title, an issuing-authority line, a patent-number line and a
 * divider, all driven by an IndustryPatenVO. setPatentVo, or setVariable with id 10, stores the
 * value, marks bit 0x1 and schedules a rebind. executeBindings reads four getters, builds the two
 * labelled lines from string resources and sets the divider's visibility from isLast. All views
 * are tagged in the layout, so nothing is looked up by id.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryPatenVO;

import com.renvetia.parksonline.R;

public class IndustryPatentListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView patentText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView grantOrgText;
    @NonNull
    private final TextView patentNoText;
    @NonNull
    private final View divider;

    // variables
    @Nullable
    private IndustryPatenVO patentVo;

    private long mDirtyFlags = -1L;

    public IndustryPatentListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, patent 1, grant org 2, patent number 3, divider 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.patentText = (TextView) bindings[1];
        this.patentText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.grantOrgText = (TextView) bindings[2];
        this.grantOrgText.setTag(null);
        this.patentNoText = (TextView) bindings[3];
        this.patentNoText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the full-rebind bit; the 0x3 check in executeBindings accepts
            // it the same as a value change.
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
        // Only id 10 is accepted; any other id returns false without touching the stored value.
        if (variableId == 10) {
            setPatentVo((IndustryPatenVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void setPatentVo(@Nullable IndustryPatenVO patentVo) {
        this.patentVo = patentVo;
        // The lock guards just the bit update, so it cannot fall between executeBindings reading
        // and clearing the mask.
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
            // Snapshot and clear happen together, so a setter during this pass sets its bit again
            // and schedules another run.
            mDirtyFlags = 0;
        }
        java.lang.String grantOrgLine = null;
        java.lang.String patentNoLine = null;
        java.lang.String patent = null;
        int dividerVisibility = 0;
        IndustryPatenVO vo = this.patentVo;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String grantOrg = null;
                java.lang.String patentNo = null;
                boolean voIsLast = false;
                // With a null vo, voIsLast stays false, so the divider is shown, and the fetched
                // strings stay null.
                if (vo != null) {
                    // read Vo.GrantOrg
                    grantOrg = vo.getGrantOrg();
                    // read Vo.PatentNo
                    patentNo = vo.getPatentNo();
                    // read Vo.IsLast
                    voIsLast = vo.isLast();
                    // read Vo.Patent
                    patent = vo.getPatent();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(voIsLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Each line is a resource label, then a spaced colon, then the value: a label of
                // Issuer with grant org ABC gives "Issuer : ABC". The label is read through the
                // target view's own resources.
                grantOrgLine = ((grantOrgText.getResources().getString(R.string.issuing_authority)) + (" : ")) + (grantOrg);
                patentNoLine = ((patentNoText.getResources().getString(R.string.patent_number)) + (" : ")) + (patentNo);
                // the divider is hidden under the last item
                dividerVisibility = voIsLast ? View.GONE : View.VISIBLE;
        }
        // Values are computed only under the same 0x3 condition, so the view writes are skipped
        // whenever nothing was marked dirty.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.patentText, patent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grantOrgText, grantOrgLine);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.patentNoText, patentNoLine);
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @NonNull
    public static IndustryPatentListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_industry_patent_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryPatentListItemBinding(bindingComponent, view);
    }
}
