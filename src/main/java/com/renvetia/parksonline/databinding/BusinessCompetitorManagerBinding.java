/*
 * Shows one competitor record as labelled rows and hides the progress, advantage, disadvantage and
 * measure rows whose text is empty. The same layout also holds two ScrollViews (addWrap,
 * detailWrap) and six EditTexts. These are located by resource id only and never bound, so the
 * calling screen reads and writes them directly. setCompetitorQuery sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the flags, derives texts and
 * visibilities, and applies them when either bit is set.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.protocol.business.EnterpriseCompetitorQueryResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class BusinessCompetitorManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by resource id and given slots 12 to 19.
        // Slots 0 to 11 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_wrap, 12);
        sViewsWithIds.put(R.id.yq_compe_company_manager, 13);
        sViewsWithIds.put(R.id.yq_compe_company, 14);
        sViewsWithIds.put(R.id.yq_compe_company_current, 15);
        sViewsWithIds.put(R.id.yq_compe_advantage, 16);
        sViewsWithIds.put(R.id.yq_compe_disadvantage, 17);
        sViewsWithIds.put(R.id.yq_compe_measure, 18);
        sViewsWithIds.put(R.id.detail_wrap, 19);
    }

    // views
    @NonNull
    public final ScrollView addWrap;
    @NonNull
    public final ScrollView detailWrap;
    @NonNull
    public final EditText advantageInput;
    @NonNull
    public final EditText companyInput;
    @NonNull
    public final EditText companyCurrentInput;
    @NonNull
    public final EditText managerInput;
    @NonNull
    public final EditText disadvantageInput;
    @NonNull
    public final EditText measureInput;
    // variables
    @Nullable
    private EnterpriseCompetitorQueryResponse competitorQuery;
    @NonNull
    private final LinearLayout companyNameWrap;
    @NonNull
    private final TextView companyNameText;
    @NonNull
    private final TextView measureText;
    @NonNull
    private final TextView recordDateText;
    @NonNull
    private final TextView competitorText;
    @NonNull
    private final LinearLayout progressWrap;
    @NonNull
    private final TextView progressText;
    @NonNull
    private final LinearLayout advantageWrap;
    @NonNull
    private final TextView advantageText;
    @NonNull
    private final LinearLayout disadvantageWrap;
    @NonNull
    private final TextView disadvantageText;
    @NonNull
    private final LinearLayout measureWrap;
    // values
    private long mDirtyFlags = -1L;

    // 构造方法
    public BusinessCompetitorManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots in all: 12 bound views plus the 8 id-mapped views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // The id-mapped ScrollViews and EditTexts keep their tags; only the bound views below have
        // theirs cleared.
        this.addWrap = (ScrollView) bindings[12];
        this.detailWrap = (ScrollView) bindings[19];
        this.companyNameWrap = (LinearLayout) bindings[0];
        this.companyNameWrap.setTag(null);
        this.companyNameText = (TextView) bindings[1];
        this.companyNameText.setTag(null);
        this.measureText = (TextView) bindings[10];
        this.measureText.setTag(null);
        this.recordDateText = (TextView) bindings[11];
        this.recordDateText.setTag(null);
        this.competitorText = (TextView) bindings[2];
        this.competitorText.setTag(null);
        this.progressWrap = (LinearLayout) bindings[3];
        this.progressWrap.setTag(null);
        this.progressText = (TextView) bindings[4];
        this.progressText.setTag(null);
        this.advantageWrap = (LinearLayout) bindings[5];
        this.advantageWrap.setTag(null);
        this.advantageText = (TextView) bindings[6];
        this.advantageText.setTag(null);
        this.disadvantageWrap = (LinearLayout) bindings[7];
        this.disadvantageWrap.setTag(null);
        this.disadvantageText = (TextView) bindings[8];
        this.disadvantageText.setTag(null);
        this.measureWrap = (LinearLayout) bindings[9];
        this.measureWrap.setTag(null);
        this.advantageInput = (EditText) bindings[16];
        this.companyInput = (EditText) bindings[14];
        this.companyCurrentInput = (EditText) bindings[15];
        this.managerInput = (EditText) bindings[13];
        this.disadvantageInput = (EditText) bindings[17];
        this.measureInput = (EditText) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidation rebinds every row.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 is the only variable id accepted; any other id returns false.
        if (variableId == 14) {
            setCompetitorQuery((EnterpriseCompetitorQueryResponse) variable);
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
     * 设置竞争对手信息实体类
     *
     * @param Competitor 竞争对手信息实体类
     */
    public void setCompetitorQuery(@Nullable EnterpriseCompetitorQueryResponse Competitor) {
        this.competitorQuery = Competitor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 变量初始化
        int progressWrapVisible = View.GONE;
        int advantageWrapVisible = View.GONE;
        int disadvantageWrapVisible = View.GONE;
        int measureWrapVisible = View.GONE;
        String measureStr = null;
        String companyNameStr = null;
        String recordDateStr = null;
        String competitorStr = null;
        String progressStr = null;
        String advantageStr = null;
        String disadvantageStr = null;
        EnterpriseCompetitorQueryResponse Competitor = this.competitorQuery;
        boolean measureBool = false;
        boolean progressBool = false;
        boolean advantageBool = false;
        boolean disadvantageBool = false;

        // 变量赋值
        if ((dirtyFlags & 0x3L) != 0) {
            if (Competitor != null) {
                measureStr = Competitor.getMeasure();
                disadvantageStr = Competitor.getDisadvantage();
                progressStr = Competitor.getProgress();
                advantageStr = Competitor.getAdvantage();
                recordDateStr = Competitor.getRecordDate();
                companyNameStr = Competitor.getCompanyName();
                competitorStr = Competitor.getCompetitor();
            }
            // StringUtils.isNotEmpty decides each optional row. With a null record all four
            // strings are null and every optional row is hidden.
            measureBool = StringUtils.isNotEmpty(measureStr);
            disadvantageBool = StringUtils.isNotEmpty(disadvantageStr);
            progressBool = StringUtils.isNotEmpty(progressStr);
            advantageBool = StringUtils.isNotEmpty(advantageStr);

        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (measureBool) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (disadvantageBool) {
                dirtyFlags |= 0x200;
            } else {
                dirtyFlags |= 0x100;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (progressBool) {
                dirtyFlags |= 0x8;
            } else {
                dirtyFlags |= 0x4;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (advantageBool) {
                dirtyFlags |= 0x80;
            } else {
                dirtyFlags |= 0x40;
            }
        }
        // For example, a progress string "" gives GONE for progressWrap, and "half done" gives
        // VISIBLE.
        progressWrapVisible = progressBool ? View.VISIBLE : View.GONE;
        advantageWrapVisible = advantageBool ? View.VISIBLE : View.GONE;
        measureWrapVisible = measureBool ? View.VISIBLE : View.GONE;
        disadvantageWrapVisible = disadvantageBool ? View.VISIBLE : View.GONE;

        // 赋值
        if ((dirtyFlags & 0x3L) != 0) {
            // Company name, record date and competitor have no wrapper row, so their text is set
            // even when null. measureText is set whatever measureWrap's visibility.
            TextViewBindingAdapter.setText(companyNameText, companyNameStr);
            TextViewBindingAdapter.setText(measureText, measureStr);
            TextViewBindingAdapter.setText(recordDateText, recordDateStr);
            TextViewBindingAdapter.setText(competitorText, competitorStr);
            this.progressWrap.setVisibility(progressWrapVisible);
            TextViewBindingAdapter.setText(progressText, progressStr);
            this.advantageWrap.setVisibility(advantageWrapVisible);
            TextViewBindingAdapter.setText(advantageText, advantageStr);
            this.disadvantageWrap.setVisibility(disadvantageWrapVisible);
            TextViewBindingAdapter.setText(disadvantageText, disadvantageStr);
            this.measureWrap.setVisibility(measureWrapVisible);
        }
    }

    @NonNull
    public static BusinessCompetitorManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the competitor manager layout tag; any other tag throws.
        if (!"layout/yq_bus_competitor_manager_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessCompetitorManagerBinding(bindingComponent, view);
    }
}
