/*
 * Fills the industry home screen from an IndustryHomeVO: the in-park company count, entries and
 * exits this year, the output value, and three year-on-year rates, each with an up or down icon
 * and a label. Views without expressions are passed by index to the IndustryHomeBinding
 * superclass, while the tagged views at indices 0 to 14 are kept here. setVo stores the value
 * object in the superclass field mVo, marks bit 0x1 and schedules a rebind; invalidateAll sets bit
 * 0x2. executeBindings snapshots the flags, derives every string, drawable and visibility from the
 * VO, then writes them all in one block. A null VO sets the container to GONE.
 */
package com.renvetia.parksonline.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryHomeVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.txusballesteros.widgets.FitChart;
import com.renvetia.parksonline.R;

public class YqIndustryMainActivityBindingW1080dpH1800dpMdpiImpl extends IndustryHomeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views take slots 15 to 31, after the tagged views at 0 to 14; the tax image
        // gets 24 and the output-ranking image 25, so the order of the puts does not follow slot
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.scroll_wrap, 16);
        sViewsWithIds.put(R.id.enter_pro, 17);
        sViewsWithIds.put(R.id.out_pro, 18);
        sViewsWithIds.put(R.id.output_pro, 19);
        sViewsWithIds.put(R.id.indus_local_apps, 20);
        sViewsWithIds.put(R.id.yq_indu_main_record_img, 21);
        sViewsWithIds.put(R.id.yq_indu_main_industry_img, 22);
        sViewsWithIds.put(R.id.yq_indu_main_output_img, 23);
        sViewsWithIds.put(R.id.yq_indu_main_output_raning_img, 25);
        sViewsWithIds.put(R.id.yq_indu_main_rule_img, 26);
        sViewsWithIds.put(R.id.yq_indu_main_tax_img, 24);
        sViewsWithIds.put(R.id.yq_indu_main_age_img, 27);
        sViewsWithIds.put(R.id.yq_indu_main_tax_raning_img, 28);
        sViewsWithIds.put(R.id.indus_apps, 29);
        sViewsWithIds.put(R.id.check_in_list, 30);
        sViewsWithIds.put(R.id.loading_mask_view, 31);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout indusContainer;
    @NonNull
    private final TextView exitParkTrendText;
    @NonNull
    private final TextView outputYearOnYearText;
    @NonNull
    private final TextView outputValueText;
    @NonNull
    private final TextView yearOnYearLabel;
    @NonNull
    private final TextView yearOnYearIcon;
    @NonNull
    private final TextView inParkCountText;
    @NonNull
    private final TextView yearOnYearRateText;
    @NonNull
    private final TextView thisYearEnterText;
    @NonNull
    private final TextView yearOnYearStatusText;
    @NonNull
    private final TextView yearOnYearTrendIcon;
    @NonNull
    private final TextView exitParkYearOnYearText;
    @NonNull
    private final TextView thisYearExitText;
    @NonNull
    private final TextView exitParkYearOnYearStatus;

    /**
     * Bit 0x1 marks a new VO and 0x2 a full rebind; -1 keeps everything pending until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public YqIndustryMainActivityBindingW1080dpH1800dpMdpiImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size covering slots 0 to 31; mapping runs before the private constructor
        // so one array can feed both the superclass call and the local fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private YqIndustryMainActivityBindingW1080dpH1800dpMdpiImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list, three FitCharts, the recycler, the app container, the
        // loading mask, the refresh layout, the scroll view and eight image views, in the order
        // its constructor declares; each cast must match the view type at that slot.
        super(bindingComponent, root, 0, (NoScrollListView) bindings[30], (FitChart) bindings[17], (RecyclerView) bindings[29], (LinearLayout) bindings[20], (LoadingMaskView) bindings[31], (FitChart) bindings[18], (FitChart) bindings[19], (VpSwipeRefreshLayout) bindings[15], (ScrollView) bindings[16], (ImageView) bindings[27], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[25], (ImageView) bindings[21], (ImageView) bindings[26], (ImageView) bindings[24], (ImageView) bindings[28]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indusContainer = (LinearLayout) bindings[1];
        this.indusContainer.setTag(null);
        this.exitParkTrendText = (TextView) bindings[10];
        this.exitParkTrendText.setTag(null);
        this.outputYearOnYearText = (TextView) bindings[11];
        this.outputYearOnYearText.setTag(null);
        this.outputValueText = (TextView) bindings[12];
        this.outputValueText.setTag(null);
        this.yearOnYearLabel = (TextView) bindings[13];
        this.yearOnYearLabel.setTag(null);
        this.yearOnYearIcon = (TextView) bindings[14];
        this.yearOnYearIcon.setTag(null);
        this.inParkCountText = (TextView) bindings[2];
        this.inParkCountText.setTag(null);
        this.yearOnYearRateText = (TextView) bindings[3];
        this.yearOnYearRateText.setTag(null);
        this.thisYearEnterText = (TextView) bindings[4];
        this.thisYearEnterText.setTag(null);
        this.yearOnYearStatusText = (TextView) bindings[5];
        this.yearOnYearStatusText.setTag(null);
        this.yearOnYearTrendIcon = (TextView) bindings[6];
        this.yearOnYearTrendIcon.setTag(null);
        this.exitParkYearOnYearText = (TextView) bindings[7];
        this.exitParkYearOnYearText.setTag(null);
        this.thisYearExitText = (TextView) bindings[8];
        this.thisYearExitText.setTag(null);
        this.exitParkYearOnYearStatus = (TextView) bindings[9];
        this.exitParkYearOnYearStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the full-rebind bit; the 0x3 check in executeBindings treats
            // it like a VO change.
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
        // Id 18 is the only variable this layout accepts; other ids return false.
        if (variableId == 18) {
            setVo((IndustryHomeVO) variable);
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
     * Writes the mVo field declared in IndustryHomeBinding, then locks only the flag update so it
     * cannot fall between the snapshot and the reset in executeBindings.
     */
    @Override
    public void setVo(@Nullable IndustryHomeVO vo) {
        this.mVo = vo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask in one locked step lets a setVo that arrives mid-pass set
        // its bit again and cause another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndustryHomeVO vo = mVo;
        String exitParkYearOnYearStr;
        String thisYearExitStr;
        String outputValueYearOnYearStr;
        Drawable outputTrendDrawable;
        Drawable exitParkTrendDrawable;
        Drawable yearOnYearTrendDrawable;
        String outputValueStr;
        String outputTrendLabel;
        String yearOnYearStr;
        int containerVisibility;
        String exitParkTrendLabel;
        String thisYearEnterStr;
        String yearOnYearTrendLabel;
        String inParkCountStr;

        // bit 0x1: vo changed, bit 0x2: full rebind requested
        if ((dirtyFlags & 0x3L) != 0) {
            // The raw VO fields live only inside this branch; everything the views need is derived
            // from them before the branch ends.
            String outputValueThisYear;
            String outputValueTrend;
            String exitParkTrend;
            String exitParkYearOnYear;
            String thisYearCount;
            String exitParkCount;
            String inParkCount;
            String yearOnYearTrend;
            String yearOnYear;
            String outputValueYearOnYear;
            if (vo != null) {
                outputValueTrend = vo.getOutputValueTrend();
                exitParkYearOnYear = vo.getExitParkYearOnYear();
                yearOnYear = vo.getYearOnYear();
                outputValueThisYear = vo.getOutputValueThisYear();
                exitParkTrend = vo.getExitParkTrend();
                thisYearCount = vo.getThisYearCount();
                exitParkCount = vo.getExitParkCount();
                outputValueYearOnYear = vo.getOutputValueYearOnYear();
                yearOnYearTrend = vo.getYearOnYearTrend();
                inParkCount = vo.getInParkCount();
            } else {
                inParkCount = null;
                yearOnYearTrend = null;
                outputValueYearOnYear = null;
                exitParkCount = null;
                thisYearCount = null;
                exitParkTrend = null;
                outputValueThisYear = null;
                yearOnYear = null;
                exitParkYearOnYear = null;
                outputValueTrend = null;
            }
            boolean voIsNull = vo == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (voIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // A trend that isSame matches with "UP" selects the green up icon and the year_on_year
            // label below; otherwise the red down icon and the year_on_year_down label are used.
            boolean outputValueUp = StringUtils.isSame("UP", outputValueTrend);
            // Rates become percentages by appending a sign: an exitParkYearOnYear of 3.2 gives
            // 3.2%.
            exitParkYearOnYearStr = exitParkYearOnYear + "%";
            yearOnYearStr = yearOnYear + "%";
            // The output value gets a fixed unit suffix, so 1200 becomes 1200 followed by that
            // unit character.
            outputValueStr = outputValueThisYear + "万";
            boolean exitParkUp = StringUtils.isSame("UP", exitParkTrend);
            // Counts are followed by a localized label, read through the resources of the view
            // that will show the text.
            thisYearEnterStr = thisYearCount + thisYearEnterText.getResources().getString(R.string.industry_this_enter_lebel);
            thisYearExitStr = exitParkCount + thisYearExitText.getResources().getString(R.string.industry_this_out_lebel);
            outputValueYearOnYearStr = outputValueYearOnYear + "%";
            boolean yearOnYearUp = StringUtils.isSame("UP", yearOnYearTrend);
            // The in-park text is built in two steps: a fixed prefix plus the count here, and a
            // fixed suffix further down, so a count of 30 ends as prefix, 30, suffix.
            String inParkCountPrefix = "在园企业 : " + inParkCount;
            // Only the container reacts to a missing VO; the other views still receive the derived
            // values.
            containerVisibility = voIsNull ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (outputValueUp) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (exitParkUp) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (yearOnYearUp) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Each trend icon is resolved against the view that will show it; the same pair of
            // drawables and labels serves all three trends.
            outputTrendDrawable = outputValueUp ? getDrawableFromResource(yearOnYearIcon, R.drawable.yq_icon_green_up) : getDrawableFromResource(yearOnYearIcon, R.drawable.yq_icon_red_down);
            outputTrendLabel = outputValueUp ? yearOnYearLabel.getResources().getString(R.string.year_on_year) : yearOnYearLabel.getResources().getString(R.string.year_on_year_down);
            exitParkTrendDrawable = exitParkUp ? getDrawableFromResource(exitParkTrendText, R.drawable.yq_icon_green_up) : getDrawableFromResource(exitParkTrendText, R.drawable.yq_icon_red_down);
            exitParkTrendLabel = exitParkUp ? exitParkYearOnYearStatus.getResources().getString(R.string.year_on_year) : exitParkYearOnYearStatus.getResources().getString(R.string.year_on_year_down);
            yearOnYearTrendDrawable = yearOnYearUp ? getDrawableFromResource(yearOnYearTrendIcon, R.drawable.yq_icon_green_up) : getDrawableFromResource(yearOnYearTrendIcon, R.drawable.yq_icon_red_down);
            yearOnYearTrendLabel = yearOnYearUp ? yearOnYearStatusText.getResources().getString(R.string.year_on_year) : yearOnYearStatusText.getResources().getString(R.string.year_on_year_down);
            // Completes the in-park text started above by appending the fixed suffix.
            inParkCountStr = inParkCountPrefix + "家";
        } else {
            // Reached only when neither bit is set; these nulls are never written, because the
            // view block below uses the same check.
            outputTrendLabel = null;
            containerVisibility = 0;
            thisYearEnterStr = null;
            exitParkYearOnYearStr = null;
            outputTrendDrawable = null;
            thisYearExitStr = null;
            outputValueYearOnYearStr = null;
            exitParkTrendDrawable = null;
            yearOnYearTrendDrawable = null;
            outputValueStr = null;
            inParkCountStr = null;
            yearOnYearStr = null;
            exitParkTrendLabel = null;
            yearOnYearTrendLabel = null;
        }
        // Each rate string feeds two views: the output rate goes to outputYearOnYearText and
        // yearOnYearIcon, the year-on-year rate to yearOnYearRateText and yearOnYearTrendIcon, and
        // the exit rate to exitParkTrendText and exitParkYearOnYearText.
        if ((dirtyFlags & 0x3L) != 0) {
            this.indusContainer.setVisibility(containerVisibility);
            // setDrawableRight puts the trend icon on the right edge of the view, beside the rate
            // text set on the next line.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.exitParkTrendText, exitParkTrendDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exitParkTrendText, exitParkYearOnYearStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outputYearOnYearText, outputValueYearOnYearStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outputValueText, outputValueStr);
            // yearOnYearLabel shows the output trend label, and yearOnYearIcon shows the output
            // rate with the output icon, not the general year-on-year values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearOnYearLabel, outputTrendLabel);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.yearOnYearIcon, outputTrendDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearOnYearIcon, outputValueYearOnYearStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inParkCountText, inParkCountStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearOnYearRateText, yearOnYearStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thisYearEnterText, thisYearEnterStr);
            // yearOnYearStatusText carries the label for the year-on-year trend, while
            // exitParkYearOnYearStatus below carries the exit-park label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearOnYearStatusText, yearOnYearTrendLabel);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.yearOnYearTrendIcon, yearOnYearTrendDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearOnYearTrendIcon, yearOnYearStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exitParkYearOnYearText, exitParkYearOnYearStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thisYearExitText, thisYearExitStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exitParkYearOnYearStatus, exitParkTrendLabel);
        }
    }
}
