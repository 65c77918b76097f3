/*
 * Fills one risk list row from a BusinessRiskVO. setRisk stores the item and raises dirty bit 0x1.
 * executeBindings, run by the framework afterwards, takes and clears the flags under the lock,
 * builds the source, recorder and attachment lines by joining resource labels with the item's
 * values, and writes them, the explanation and the date into five text views. The wrap, type image
 * and delete views are only located by id and are left to the caller.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessRiskVO;

import com.renvetia.parksonline.R;

public class RiskListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 to 8 are views found by id; slots 0 to 5 are found through their binding tags.
        sViewsWithIds.put(R.id.risk_wrap, 6);
        sViewsWithIds.put(R.id.img_type, 7);
        sViewsWithIds.put(R.id.risk_delete, 8);
    }

    /**
     * Bit 0x1 marks a new risk and bit 0x2 a full rebind. The starting value of -1 is overwritten
     * by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private BusinessRiskVO risk;
    @NonNull
    private final TextView recordInfoText;
    @NonNull
    private final TextView attachmentText;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final TextView explainText;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final LinearLayout itemRow;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final LinearLayout riskWrap;
    @NonNull
    public final TextView sourceText;

    /**
     * Maps nine slots, clears the binding tags on the bound views, stores this binding on the root
     * and schedules the first bind.
     */
    public RiskListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.explainText = (TextView) bindings[2];
        this.explainText.setTag(null);
        this.typeImage = (ImageView) bindings[7];
        this.itemRow = (LinearLayout) bindings[0];
        this.itemRow.setTag(null);
        this.recordInfoText = (TextView) bindings[3];
        this.recordInfoText.setTag(null);
        this.attachmentText = (TextView) bindings[4];
        this.attachmentText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.deleteText = (TextView) bindings[8];
        this.riskWrap = (LinearLayout) bindings[6];
        this.sourceText = (TextView) bindings[1];
        this.sourceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment clears bit 0x1, but bit 0x2 alone passes the 0x3 mask, so every text is
            // rewritten.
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

    /**
     * Only id 10 is handled and other ids return false. A value that is not a BusinessRiskVO fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setRisk((BusinessRiskVO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigns before raising the flag so the scheduled pass reads the new item, then notifies
     * listeners of id 10 and requests a rebind.
     */
    public void setRisk(@Nullable BusinessRiskVO newValue) {
        this.risk = newValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setRisk call during the pass raises a new
        // bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String riskRiskExplain = null;
        java.lang.String risksourceName = null;
        java.lang.String riskrecordDateShow = null;
        @Nullable
        BusinessRiskVO risk = this.risk;
        java.lang.String riskrecordMenName = null;
        java.lang.String riskGetAttaCounts = null;
        java.lang.String riskrecordMenNameValBusin = null;
        java.lang.String risksourceNameValBusinessR = null;
        java.lang.String riskGetAttaCountsValYqAtta = null;

        if ((dirtyFlags & 0x3) != 0) {


            // A null risk leaves all five values null.
            if (risk != null) {
                // read risk.riskExplain
                riskRiskExplain = risk.getRiskExplain();
                // read risk.sourceName
                risksourceName = risk.getSourceName();
                // read risk.recordDateShow
                riskrecordDateShow = risk.getRecordDateShow();
                // read risk.recordMenName
                riskrecordMenName = risk.getRecordMenName();
                // read risk.getAttaCounts()
                riskGetAttaCounts = risk.getAttaCounts();
            }
            // read sourceText.getResources().getString(R.string.business_risk_source) + " " + ":" + " " + risk.sourceName
            risksourceNameValBusinessR = (sourceText.getResources().getString(R.string.business_risk_source) + " : ") + risksourceName;
            // read risk.recordMenName + recordInfoText.getResources().getString(R.string.business_risk_send)
            riskrecordMenNameValBusin = (riskrecordMenName + recordInfoText.getResources().getString(R.string.business_risk_send));
            // read attachmentText.getResources().getString(R.string.yq_attachment) + risk.getAttaCounts()
            riskGetAttaCountsValYqAtta = (attachmentText.getResources().getString(R.string.yq_attachment) + riskGetAttaCounts);
        }
        // Labels come from each view's own Resources, and a null value concatenates as the text
        // "null". For example, a null risk shows the source label, " : " and "null", and shows the
        // attachment label followed by "null".
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(explainText, riskRiskExplain);
            TextViewBindingAdapter.setText(recordInfoText, riskrecordMenNameValBusin);
            TextViewBindingAdapter.setText(attachmentText, riskGetAttaCountsValYqAtta);
            TextViewBindingAdapter.setText(dateText, riskrecordDateShow);
            TextViewBindingAdapter.setText(sourceText, risksourceNameValBusinessR);
        }
    }

    @NonNull
    public static RiskListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; anything else throws
        // RuntimeException naming the tag found.
        if ("layout/yq_bus_risk_list_item_0".equals(view.getTag())) {
            return new RiskListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
