/*
 * Fills a risk detail screen from one EnterpriseRiskQueryResponse. setRiskResponse stores the
 * object and raises dirty bit 0x1. The framework then calls executeBindings, which takes and
 * clears the flags under the instance lock and, when bit 0x1 or 0x2 is set, writes the level,
 * recorder, date, source, explanation, effect and measure into the text views. The explanation,
 * effect and measure rows are hidden when their text is empty. The dirty flags are the only state
 * shared between the setter, invalidateAll, hasPendingBindings and executeBindings, so every
 * access to them is synchronized.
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

import cn.renvetia.model.protocol.business.EnterpriseRiskQueryResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

/**
 * <p>风险详情</p>
 */
public class RiskDetailBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots after the bound ones. Slots 0 to 9
     * are found through binding tags, and slots 10 and 11 hold the head layout and head image,
     * found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.risk_detail_head, 10);
        sViewsWithIds.put(R.id.head_image2, 11);
    }

    /**
     * Bit 0x1 means the response changed and bit 0x2 means a full rebind was requested. The
     * starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    /**
     * Read only by executeBindings, through a local copy taken at the start of each pass.
     */
    @Nullable
    private EnterpriseRiskQueryResponse riskResponse;
    @NonNull
    private final LinearLayout summaryRow;
    @NonNull
    private final TextView riskLevelText;
    @NonNull
    private final TextView recordInfoText;
    @NonNull
    private final TextView sourceText;
    @NonNull
    private final LinearLayout explainRow;
    @NonNull
    private final TextView explainText;
    @NonNull
    private final LinearLayout effectRow;
    @NonNull
    private final TextView effectText;
    @NonNull
    private final LinearLayout measureRow;
    @NonNull
    private final TextView measureText;
    /**
     * Found by id and never written by the bindings, so the code holding this binding sets its
     * content.
     */
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final LinearLayout riskDetailHead;

    /**
     * Maps twelve slots, casts each view to its field, stores this binding on the root and
     * schedules the first bind.
     */
    public RiskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve is one more than the highest slot index, 11, in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.headImage = (ImageView) bindings[11];
        this.summaryRow = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on. Views taken by id, such as the head
        // image, keep their tags.
        this.summaryRow.setTag(null);
        this.riskLevelText = (TextView) bindings[1];
        this.riskLevelText.setTag(null);
        this.recordInfoText = (TextView) bindings[2];
        this.recordInfoText.setTag(null);
        this.sourceText = (TextView) bindings[3];
        this.sourceText.setTag(null);
        this.explainRow = (LinearLayout) bindings[4];
        this.explainRow.setTag(null);
        this.explainText = (TextView) bindings[5];
        this.explainText.setTag(null);
        this.effectRow = (LinearLayout) bindings[6];
        this.effectRow.setTag(null);
        this.effectText = (TextView) bindings[7];
        this.effectText.setTag(null);
        this.measureRow = (LinearLayout) bindings[8];
        this.measureRow.setTag(null);
        this.measureText = (TextView) bindings[9];
        this.measureText.setTag(null);
        this.riskDetailHead = (LinearLayout) bindings[10];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Raises bit 0x2 and requests a rebind, so the views are filled once even before any
        // response is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops bit 0x1. Bit 0x2 alone still passes the 0x3
            // test in executeBindings, so every view is rewritten.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, that is, from a setter or invalidateAll call
     * until the next executeBindings clears the flags.
     */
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
     * Routes a generic variable id to its typed setter. Only id 14 is accepted and any other id
     * returns false. A value of another class fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 14) {
            setRiskResponse((EnterpriseRiskQueryResponse) variable);
            return true;
        }
        return false;
    }

    /**
     * The super call registers 0 observable fields, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRiskResponse(@Nullable EnterpriseRiskQueryResponse newValue) {
        // The field is set before the flag is raised, so a pass triggered by the flag reads the
        // new value.
        this.riskResponse = newValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 14 changed, then asks the framework to run
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter call that lands during this pass
        // raises a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String riskResponseEffectContent = null;
        java.lang.String riskResponseRecordMenName = null;
        java.lang.String riskResponseSourceName = null;
        java.lang.String riskResponseRiskLevel = null;
        java.lang.String riskResponseMeasure = null;
        java.lang.String riskResponseRecordDateShow = null;
        java.lang.String riskResponseRiskExplain = null;
        @Nullable
        EnterpriseRiskQueryResponse riskResponse = this.riskResponse;
        java.lang.String riskLevelTextValue = null;
        java.lang.String recordInfoTextValue = null;
        int effectRowVisibility = 0;
        int measureRowVisibility = 0;
        int explainRowVisibility = 0;

        // Only bits 0x1 and 0x2 trigger work. With neither set, no view is touched.
        if ((dirtyFlags & 0x3) != 0) {
            // With a null response, all seven values stay null.
            if (riskResponse != null) {
                riskResponseEffectContent = riskResponse.getEffectContent();
                riskResponseRecordMenName = riskResponse.getRecordMenName();
                riskResponseSourceName = riskResponse.getSourceName();
                riskResponseRiskLevel = riskResponse.getRiskLevel();
                riskResponseMeasure = riskResponse.getMeasure();
                riskResponseRecordDateShow = riskResponse.getRecordDateShow();
                riskResponseRiskExplain = riskResponse.getRiskExplain();
            }
            boolean riskResponseEffectContentIsNotEmpty = StringUtils.isNotEmpty(riskResponseEffectContent);
            // riskResponse.recordMenName + getString(R.string.yq_send)
            java.lang.String recordMenNameSend = riskResponseRecordMenName + recordInfoText.getResources().getString(R.string.yq_send);
            // getString(R.string.business_risk_level) + " : " + riskResponse.riskLevel
            riskLevelTextValue = riskLevelText.getResources().getString(R.string.business_risk_level) + " : " + riskResponseRiskLevel;
            boolean riskResponseMeasureIsNotEmpty = StringUtils.isNotEmpty(riskResponseMeasure);
            boolean riskResponseRiskExplainIsNotEmpty = StringUtils.isNotEmpty(riskResponseRiskExplain);
            if ((dirtyFlags & 0x3) != 0) {
                if (riskResponseEffectContentIsNotEmpty) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (riskResponseMeasureIsNotEmpty) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (riskResponseRiskExplainIsNotEmpty) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            // A row is VISIBLE only when isNotEmpty reports text for it; otherwise it is GONE and
            // takes no space.
            effectRowVisibility = riskResponseEffectContentIsNotEmpty ? View.VISIBLE : View.GONE;
            // Java concatenation writes a null value as the text "null". For example, recorder A
            // and date D give A, then the yq_send string, a space and D; a null response gives
            // "null", the yq_send string, a space and "null".
            java.lang.String recordMenNameSendSpace = recordMenNameSend + " ";
            measureRowVisibility = riskResponseMeasureIsNotEmpty ? View.VISIBLE : View.GONE;
            explainRowVisibility = riskResponseRiskExplainIsNotEmpty ? View.VISIBLE : View.GONE;
            // recordMenName + getString(R.string.yq_send) + " " + riskResponse.recordDateShow
            recordInfoTextValue = recordMenNameSendSpace + riskResponseRecordDateShow;
        }
        // The writes come after all values are computed, so every view reflects the same snapshot
        // of the response.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.riskLevelText, riskLevelTextValue);
            TextViewBindingAdapter.setText(this.recordInfoText, recordInfoTextValue);
            TextViewBindingAdapter.setText(this.sourceText, riskResponseSourceName);
            this.explainRow.setVisibility(explainRowVisibility);
            TextViewBindingAdapter.setText(this.explainText, riskResponseRiskExplain);
            this.effectRow.setVisibility(effectRowVisibility);
            TextViewBindingAdapter.setText(this.effectText, riskResponseEffectContent);
            this.measureRow.setVisibility(measureRowVisibility);
            TextViewBindingAdapter.setText(this.measureText, riskResponseMeasure);
        }
    }

    @NonNull
    public static RiskDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string. Any other tag, including
        // null, throws RuntimeException with the tag that was found, for example "view tag isn't
        // correct on view:null".
        if ("layout/yq_bus_risk_detail_activity_0".equals(view.getTag())) {
            return new RiskDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
