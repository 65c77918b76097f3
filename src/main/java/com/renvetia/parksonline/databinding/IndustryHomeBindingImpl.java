/*
 * Binds an IndustryHomeVO to the industry home dashboard, turning its string figures into labelled
 * counts, percentage texts and up or down trend arrows and labels. The constructor maps 32 view
 * slots, passes the ID-mapped ones (15–31) to IndustryHomeBinding, keeps the fifteen tagged views
 * (0–14) locally and then queues a first bind. setVo, or setVariable with id 18, stores the object
 * in mVo, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock, derives every text, drawable and visibility from one
 * read of mVo and writes them all in one block.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class IndustryHomeBindingImpl extends IndustryHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View IDs fill slots 15–31; slots 0–14 have no entry and are located by mapBindings
        // through the views' binding tags.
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
        sViewsWithIds.put(R.id.yq_indu_main_tax_img, 24);
        sViewsWithIds.put(R.id.yq_indu_main_output_raning_img, 25);
        sViewsWithIds.put(R.id.yq_indu_main_rule_img, 26);
        sViewsWithIds.put(R.id.yq_indu_main_age_img, 27);
        sViewsWithIds.put(R.id.yq_indu_main_tax_raning_img, 28);
        sViewsWithIds.put(R.id.indus_apps, 29);
        sViewsWithIds.put(R.id.check_in_list, 30);
        sViewsWithIds.put(R.id.loading_mask_view, 31);
    }
    // bit 0x1: vo changed, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mEnterLayout;
    /**
     * Slot 1; GONE while no vo is set and VISIBLE otherwise, which makes it the only view whose
     * visibility this binding controls.
     */
    @NonNull
    private final LinearLayout mAppsLayout;
    @NonNull
    private final TextView mOutputValueText;
    @NonNull
    private final TextView mEnterYoyLabel;
    @NonNull
    private final TextView mEnterYoyIcon;
    @NonNull
    private final TextView mEnterCountText;
    @NonNull
    private final TextView mEnterYoyRatioText;
    @NonNull
    private final TextView mEnterLabelText;
    @NonNull
    private final TextView mOutputYoyLabel;
    @NonNull
    private final TextView mOutputYoyIcon;
    @NonNull
    private final TextView mExitYoyRatioText;
    @NonNull
    private final TextView mExitCountText;
    @NonNull
    private final TextView mExitYoyLabel;
    @NonNull
    private final TextView mExitYoyIcon;
    @NonNull
    private final TextView mOutputYoyRatioText;

    /**
     * Asks mapBindings for 32 slots, indices 0–31, matching the highest index used in
     * sViewsWithIds.
     */
    public IndustryHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private IndustryHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow IndustryHomeBinding's parameter order, e.g. slot 30 becomes
        // mEnterpriseList, slot 17 mEnterChart and slot 15 mRefreshLayout; a mismatched view type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (cn.renvetia.support.view.NoScrollListView) bindings[30]
            , (com.txusballesteros.widgets.FitChart) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (cn.renvetia.support.view.LoadingMaskView) bindings[31]
            , (com.txusballesteros.widgets.FitChart) bindings[18]
            , (com.txusballesteros.widgets.FitChart) bindings[19]
            , (cn.renvetia.support.view.VpSwipeRefreshLayout) bindings[15]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            );
        // Each tagged view is stored and its binding tag then cleared; indices 0–14 map one-to-one
        // onto these fifteen fields.
        this.mEnterLayout = (android.widget.LinearLayout) bindings[0];
        this.mEnterLayout.setTag(null);
        this.mAppsLayout = (android.widget.LinearLayout) bindings[1];
        this.mAppsLayout.setTag(null);
        this.mOutputValueText = (android.widget.TextView) bindings[10];
        this.mOutputValueText.setTag(null);
        this.mEnterYoyLabel = (android.widget.TextView) bindings[11];
        this.mEnterYoyLabel.setTag(null);
        this.mEnterYoyIcon = (android.widget.TextView) bindings[12];
        this.mEnterYoyIcon.setTag(null);
        this.mEnterCountText = (android.widget.TextView) bindings[13];
        this.mEnterCountText.setTag(null);
        this.mEnterYoyRatioText = (android.widget.TextView) bindings[14];
        this.mEnterYoyRatioText.setTag(null);
        this.mEnterLabelText = (android.widget.TextView) bindings[2];
        this.mEnterLabelText.setTag(null);
        this.mOutputYoyLabel = (android.widget.TextView) bindings[3];
        this.mOutputYoyLabel.setTag(null);
        this.mOutputYoyIcon = (android.widget.TextView) bindings[4];
        this.mOutputYoyIcon.setTag(null);
        this.mExitYoyRatioText = (android.widget.TextView) bindings[5];
        this.mExitYoyRatioText.setTag(null);
        this.mExitCountText = (android.widget.TextView) bindings[6];
        this.mExitCountText.setTag(null);
        this.mExitYoyLabel = (android.widget.TextView) bindings[7];
        this.mExitYoyLabel.setTag(null);
        this.mExitYoyIcon = (android.widget.TextView) bindings[8];
        this.mExitYoyIcon.setTag(null);
        this.mOutputYoyRatioText = (android.widget.TextView) bindings[9];
        this.mOutputYoyRatioText.setTag(null);
        // Associates this binding with the root view, after which invalidateAll queues the initial
        // bind in the no-vo state.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which the 0x3 mask in executeBindings treats like a new vo,
     * forcing every value to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, including the initial -1 before the constructor's
     * invalidateAll; executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 18 is handled; any other id returns false, and a value that is not an IndustryHomeVO
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 18) {
            setVo((cn.renvetia.model.entity.industry.IndustryHomeVO) variable);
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
     * Stores the new object before setting bit 0x1 so the scheduled rebind sees it; passing null
     * hides the apps layout on the next bind.
     */
    @Override
    public void setVo(@Nullable cn.renvetia.model.entity.industry.IndustryHomeVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one synchronized block means a setVo during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVo is read once so every derived value in this pass comes from the same object.
        cn.renvetia.model.entity.industry.IndustryHomeVO vo = mVo;
        java.lang.String exitParkYearOnYearPercent;
        java.lang.String exitParkCountStr;
        java.lang.String outputValueYearOnYearPercent;
        Drawable outputValueTrendDrawable;
        Drawable exitParkTrendDrawable;
        Drawable yearOnYearTrendDrawable;
        java.lang.String outputValueWan;
        java.lang.String outputValueTrendLabel;
        java.lang.String yearOnYearPercent;
        int mAppsLayoutVisibility;
        java.lang.String exitParkTrendLabel;
        java.lang.String thisYearCountStr;
        java.lang.String yearOnYearTrendLabel;
        java.lang.String inParkCountStr;

        // Bit 0x1 or 0x2 triggers a recompute of every value; otherwise the else branch only
        // initialises locals and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String vo_outputValueThisYear;
                java.lang.String vo_outputValueTrend;
                java.lang.String vo_exitParkTrend;
                java.lang.String vo_exitParkYearOnYear;
                java.lang.String vo_thisYearCount;
                java.lang.String vo_exitParkCount;
                java.lang.String vo_inParkCount;
                java.lang.String vo_yearOnYearTrend;
                java.lang.String vo_yearOnYear;
                java.lang.String vo_outputValueYearOnYear;

                // A null vo sets all ten source strings to null, so every concatenated text below
                // shows the word "null" in place of the figure.
                if (vo != null) {
                        // read vo.outputValueTrend
                        vo_outputValueTrend = vo.getOutputValueTrend();
                        // read vo.exitParkYearOnYear
                        vo_exitParkYearOnYear = vo.getExitParkYearOnYear();
                        // read vo.yearOnYear
                        vo_yearOnYear = vo.getYearOnYear();
                        // read vo.outputValueThisYear
                        vo_outputValueThisYear = vo.getOutputValueThisYear();
                        // read vo.exitParkTrend
                        vo_exitParkTrend = vo.getExitParkTrend();
                        // read vo.thisYearCount
                        vo_thisYearCount = vo.getThisYearCount();
                        // read vo.exitParkCount
                        vo_exitParkCount = vo.getExitParkCount();
                        // read vo.outputValueYearOnYear
                        vo_outputValueYearOnYear = vo.getOutputValueYearOnYear();
                        // read vo.yearOnYearTrend
                        vo_yearOnYearTrend = vo.getYearOnYearTrend();
                        // read vo.inParkCount
                        vo_inParkCount = vo.getInParkCount();
                }
                else {
                        vo_inParkCount = null;
                        vo_yearOnYearTrend = null;
                        vo_outputValueYearOnYear = null;
                        vo_exitParkCount = null;
                        vo_thisYearCount = null;
                        vo_exitParkTrend = null;
                        vo_outputValueThisYear = null;
                        vo_yearOnYear = null;
                        vo_exitParkYearOnYear = null;
                        vo_outputValueTrend = null;
                }

                // read vo == null
                boolean voIsNull = (vo == null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (voIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read vo.outputValueTrend equals "UP"
                boolean voOutputValueTrendEqualsUP = StringUtils.isSame("UP", vo_outputValueTrend);
                // read vo.exitParkYearOnYear+"%"
                exitParkYearOnYearPercent = (vo_exitParkYearOnYear)+("%");
                // read vo.yearOnYear+"%"
                yearOnYearPercent = (vo_yearOnYear)+("%");
                // read vo.outputValueThisYear+"万"
                outputValueWan = (vo_outputValueThisYear)+("万");
                // read vo.exitParkTrend equals "UP"
                boolean exitParkTrendEqualsUP = StringUtils.isSame("UP", vo_exitParkTrend);
                // read vo.thisYearCount + @string/industry_this_enter_lebel
                thisYearCountStr = (vo_thisYearCount) + (mOutputYoyIcon.getResources().getString(R.string.industry_this_enter_lebel));
                // read vo.exitParkCount + @string/industry_this_out_lebel
                exitParkCountStr = (vo_exitParkCount) + (mExitYoyIcon.getResources().getString(R.string.industry_this_out_lebel));
                // read vo.outputValueYearOnYear+"%"
                outputValueYearOnYearPercent = (vo_outputValueYearOnYear)+("%");
                // read vo.yearOnYearTrend equals "UP"
                boolean yearOnYearTrendEqualsUP = StringUtils.isSame("UP", vo_yearOnYearTrend);
                // read "在园企业 : "+vo.inParkCount
                java.lang.String inParkCountLabel = ("在园企业 : ")+(vo_inParkCount);
                // read vo == null ? View.GONE : View.VISIBLE
                mAppsLayoutVisibility = (voIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

            // Each of the three trend strings is compared with "UP" through StringUtils.isSame,
            // and each result chooses between the up and down drawable and label for its own row.
            if ((dirtyFlags & 0x3L) != 0) {
                if (voOutputValueTrendEqualsUP) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (exitParkTrendEqualsUP) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (yearOnYearTrendEqualsUP) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }

                // rising values get a green arrow, others a red one
                outputValueTrendDrawable = voOutputValueTrendEqualsUP ? getDrawableFromResource(mEnterYoyRatioText, R.drawable.yq_icon_green_up) : getDrawableFromResource(mEnterYoyRatioText, R.drawable.yq_icon_red_down);
                // An up trend picks R.string.year_on_year, otherwise year_on_year_down; the
                // resource is read through mEnterCountText, which is also the view that receives
                // this label.
                outputValueTrendLabel = voOutputValueTrendEqualsUP ? mEnterCountText.getResources().getString(R.string.year_on_year) : mEnterCountText.getResources().getString(R.string.year_on_year_down);
                // The exit-park arrow is loaded through mOutputValueText and later drawn to the
                // right of that same view's text, next to the exit-park percentage.
                exitParkTrendDrawable = exitParkTrendEqualsUP ? getDrawableFromResource(mOutputValueText, R.drawable.yq_icon_green_up) : getDrawableFromResource(mOutputValueText, R.drawable.yq_icon_red_down);
                // Label for the exit-park trend, written to mOutputYoyRatioText.
                exitParkTrendLabel = exitParkTrendEqualsUP ? mOutputYoyRatioText.getResources().getString(R.string.year_on_year) : mOutputYoyRatioText.getResources().getString(R.string.year_on_year_down);
                // The yearOnYear arrow is placed on mExitCountText, which also shows the
                // yearOnYear percentage, while its label goes to mExitYoyRatioText.
                yearOnYearTrendDrawable = yearOnYearTrendEqualsUP ? getDrawableFromResource(mExitCountText, R.drawable.yq_icon_green_up) : getDrawableFromResource(mExitCountText, R.drawable.yq_icon_red_down);
                yearOnYearTrendLabel = yearOnYearTrendEqualsUP ? mExitYoyRatioText.getResources().getString(R.string.year_on_year) : mExitYoyRatioText.getResources().getString(R.string.year_on_year_down);
                // read "在园企业 : "+vo.inParkCount+"家"
                inParkCountStr = (inParkCountLabel)+("家");
        }
        else {
                // These assignments exist only so every local is definitely assigned; this branch
                // runs only when the write block below is skipped, so these values never reach a
                // view.
                outputValueTrendLabel = null;
                mAppsLayoutVisibility = 0;
                thisYearCountStr = null;
                exitParkYearOnYearPercent = null;
                outputValueTrendDrawable = null;
                exitParkCountStr = null;
                outputValueYearOnYearPercent = null;
                exitParkTrendDrawable = null;
                yearOnYearTrendDrawable = null;
                outputValueWan = null;
                inParkCountStr = null;
                yearOnYearPercent = null;
                exitParkTrendLabel = null;
                yearOnYearTrendLabel = null;
        }

        // Writes grouped by source value: the outputValueYearOnYear percentage goes to both
        // mEnterYoyLabel and mEnterYoyRatioText, the yearOnYear percentage to mOutputYoyLabel and
        // mExitCountText, and the exitParkYearOnYear percentage to mOutputValueText and
        // mExitYoyLabel; moving a value to another view means changing both its text and its
        // drawable or label here.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mAppsLayout.setVisibility(mAppsLayoutVisibility);
                // Sets the right-hand compound drawable before the text; the two calls are
                // independent, so their order does not change the result.
                TextViewBindingAdapter.setDrawableRight(this.mOutputValueText, exitParkTrendDrawable);
                // Example: an exitParkYearOnYear of "3.5" shows as "3.5%", while a null vo shows
                // "null%".
                TextViewBindingAdapter.setText(this.mOutputValueText, exitParkYearOnYearPercent);
                TextViewBindingAdapter.setText(this.mEnterYoyLabel, outputValueYearOnYearPercent);
                // Shows outputValueThisYear followed by the literal suffix appended above, e.g.
                // "120" plus that suffix.
                TextViewBindingAdapter.setText(this.mEnterYoyIcon, outputValueWan);
                TextViewBindingAdapter.setText(this.mEnterCountText, outputValueTrendLabel);
                TextViewBindingAdapter.setDrawableRight(this.mEnterYoyRatioText, outputValueTrendDrawable);
                TextViewBindingAdapter.setText(this.mEnterYoyRatioText, outputValueYearOnYearPercent);
                // The in-park text is a fixed prefix, the count and a fixed suffix, built in two
                // concatenations above.
                TextViewBindingAdapter.setText(this.mEnterLabelText, inParkCountStr);
            TextViewBindingAdapter.setText(this.mOutputYoyLabel, yearOnYearPercent);
            // thisYearCount followed by the industry_this_enter_lebel string, which is read
            // through this same view's resources.
            TextViewBindingAdapter.setText(this.mOutputYoyIcon, thisYearCountStr);
            TextViewBindingAdapter.setText(this.mExitYoyRatioText, yearOnYearTrendLabel);
            TextViewBindingAdapter.setDrawableRight(this.mExitCountText, yearOnYearTrendDrawable);
            TextViewBindingAdapter.setText(this.mExitCountText, yearOnYearPercent);
            TextViewBindingAdapter.setText(this.mExitYoyLabel, exitParkYearOnYearPercent);
            // exitParkCount followed by the industry_this_out_lebel string, e.g. "4" plus that
            // label.
            TextViewBindingAdapter.setText(this.mExitYoyIcon, exitParkCountStr);
            TextViewBindingAdapter.setText(this.mOutputYoyRatioText, exitParkTrendLabel);
        }
    }
}
