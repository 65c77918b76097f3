/*
 * Binds an IndustryEnterpriseBaseVO onto an enterprise detail layout: the name, an industry type
 * line, an optional bulleted description and four more text fields. The constructor resolves 31
 * view slots with mapBindings, passes most of them to the EnterpriseDetailBinding superclass,
 * keeps four locally and then calls invalidateAll so a first bind is queued.
 * setIndustryEnterpriseBase, or setVariable with id 15, stores the object and sets dirty bit 0x1,
 * while invalidateAll sets 0x2, and both end in requestRebind. executeBindings then takes and
 * clears the flags under the object lock, derives every display value from one read of the object
 * and writes them all in one block.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class IndustryEnterpriseBaseBindingImpl extends EnterpriseDetailBinding  {

    /**
     * No included layouts, so mapBindings gets null and resolves only views found by tag or by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots in the bindings array, so slots 9–30 are located by ID; slots 0–8
        // have no entry here and are filled by mapBindings from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.scroll_wrap, 10);
        sViewsWithIds.put(R.id.project_follow, 11);
        sViewsWithIds.put(R.id.tye_img, 12);
        sViewsWithIds.put(R.id.project_month_intent, 13);
        sViewsWithIds.put(R.id.month_intent_img, 14);
        sViewsWithIds.put(R.id.project_month_sign, 15);
        sViewsWithIds.put(R.id.month_sign_img, 16);
        sViewsWithIds.put(R.id.project_year_intent, 17);
        sViewsWithIds.put(R.id.year_intent_img, 18);
        sViewsWithIds.put(R.id.project_year_sign, 19);
        sViewsWithIds.put(R.id.year_sign_img, 20);
        sViewsWithIds.put(R.id.yq_indu_home_base_img, 21);
        sViewsWithIds.put(R.id.yq_indu_home_contact_img, 22);
        sViewsWithIds.put(R.id.yq_indu_home_people_img, 23);
        sViewsWithIds.put(R.id.yq_indu_home_zhizhi_img, 24);
        sViewsWithIds.put(R.id.yq_indu_home_conta_img, 25);
        sViewsWithIds.put(R.id.yq_indu_home_bill_img, 26);
        sViewsWithIds.put(R.id.yq_indu_home_service_img, 27);
        sViewsWithIds.put(R.id.yq_indu_home_info_img, 28);
        sViewsWithIds.put(R.id.contact_list, 29);
        sViewsWithIds.put(R.id.project_list, 30);
    }
    // bit 0x1: variable changed, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mBaseInfoLayout;
    /**
     * Taken from slot 1; its visibility depends only on whether an enterprise object is currently
     * set.
     */
    @NonNull
    private final LinearLayout mTagLayout;
    /**
     * Slot 3; shows the combined type line built from the label resource and two values.
     */
    @NonNull
    private final TextView mIndustryTypeText;
    /**
     * Slot 4; shows the bulleted description and is hidden entirely when that value is empty.
     */
    @NonNull
    private final TextView mIndustryDescText;

    /**
     * Resolves 31 slots (indices 0–30) from root, using sViewsWithIds for the ID-based ones, and
     * hands the array to the private constructor.
     */
    public IndustryEnterpriseBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private IndustryEnterpriseBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never has work to do; each cast must match the actual view type at that
        // slot or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (cn.renvetia.support.view.NoScrollListView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (cn.renvetia.support.view.NoScrollListView) bindings[30]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (cn.renvetia.support.view.VpSwipeRefreshLayout) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            );
        // Clears the tag that mapBindings used to find each tagged view once the view has been
        // stored.
        this.nameText.setTag(null);
        this.mBaseInfoLayout = (android.widget.LinearLayout) bindings[0];
        this.mBaseInfoLayout.setTag(null);
        this.mTagLayout = (android.widget.LinearLayout) bindings[1];
        this.mTagLayout.setTag(null);
        this.mIndustryTypeText = (android.widget.TextView) bindings[3];
        this.mIndustryTypeText.setTag(null);
        this.mIndustryDescText = (android.widget.TextView) bindings[4];
        this.mIndustryDescText.setTag(null);
        this.yemi59Text.setTag(null);
        this.yemi60Text.setTag(null);
        this.yemi02Text.setTag(null);
        this.yemi14Text.setTag(null);
        // Associates this binding object with the root view so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // Queues the first bind even before any object is set, so the views start in the no-data
        // state, e.g. the tag layout invisible.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing; executeBindings tests the mask 0x3, so this
     * forces the same full recompute as a variable change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the initial -1 that exists until the
     * constructor's invalidateAll runs; only executeBindings sets the flags back to zero.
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
     * Only variable id 15 is handled, routed to setIndustryEnterpriseBase; any other id returns
     * false so the caller can tell this layout lacks that variable, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 15) {
            setIndustryEnterpriseBase((cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * With zero observable fields registered there is never a field change to react to, so this
     * always reports no rebind needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the object in the superclass field before marking bit 0x1, so the rebind requested
     * afterwards reads the new value; null is accepted and binds the no-data state.
     */
    @Override
    public void setIndustryEnterpriseBase(@Nullable cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO IndustryEnterpriseBase) {
        this.industryEnterpriseBase = IndustryEnterpriseBase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // this pass sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String industryTypeStr = null;
        // Read once into a local so the whole pass works from one object even if the setter
        // replaces the field meanwhile.
        cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO industryEnterpriseBase = this.industryEnterpriseBase;
        java.lang.String IndustryEnterpriseBaseYEMI14 = null;
        int tagLayoutVisibility = 0;
        java.lang.String yemi60ValStr = null;
        java.lang.String yemi01Str = null;
        int industryDescViewVisibility = 0;
        java.lang.String industryDescStr = null;
        java.lang.String yemi02ValStr = null;
        java.lang.String yemi59ValStr = null;

        // Either bit 0x1 or 0x2 triggers a full recompute; with neither set the locals keep their
        // defaults and the view-writing block below is skipped too.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean voIsNull = (industryEnterpriseBase == null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (voIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            java.lang.String yemi55ValStr;
            java.lang.String yemi56ValStr;
            java.lang.String yemi24Str;
            // For a null object only the three values used in string building get explicit nulls;
            // the rest keep their null defaults, so those text views receive null.
            if (industryEnterpriseBase != null) {
                yemi55ValStr = industryEnterpriseBase.getYEMI55_VAL();
                IndustryEnterpriseBaseYEMI14 = industryEnterpriseBase.getYEMI14();
                yemi56ValStr = industryEnterpriseBase.getYEMI56_VAL();
                yemi60ValStr = industryEnterpriseBase.getYEMI60_VAL();
                yemi24Str = industryEnterpriseBase.getYEMI24();
                yemi01Str = industryEnterpriseBase.getYEMI01();
                yemi02ValStr = industryEnterpriseBase.getYEMI02_VAL();
                yemi59ValStr = industryEnterpriseBase.getYEMI59_VAL();
            }
            else {
                yemi55ValStr = null;
                yemi56ValStr = null;
                yemi24Str = null;
            }

            // the tag layout keeps its space while there is no data
            tagLayoutVisibility = (voIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            // The type line is built in three steps: label resource + " : " + YEMI55_VAL, then " |
            // ", then YEMI56_VAL; values "A" and "B" give "<label> : A | B", and a null value
            // appears as the text "null" through Java string concatenation.
            industryTypeStr = mIndustryTypeText.getResources().getString(R.string.industry_type) + " : " + yemi55ValStr;
            // The emptiness test, not the built string, decides visibility: an empty YEMI24 makes
            // the description view GONE even though its text is still set to the bullet prefix.
            boolean industryDescEmpty = StringUtils.isEmpty(yemi24Str);
            industryDescStr = " \u2022 " + yemi24Str;
            if ((dirtyFlags & 0x3L) != 0) {
                if (industryDescEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            industryTypeStr = (industryTypeStr) + (" | ");
            industryDescViewVisibility = (industryDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            industryTypeStr = (industryTypeStr) + (yemi56ValStr);
        }

        // All computed texts and visibilities are pushed to the views only after a recompute,
        // under the same 0x3 mask, so views are never written from unset defaults.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, yemi01Str);
                this.mTagLayout.setVisibility(tagLayoutVisibility);
                TextViewBindingAdapter.setText(this.mIndustryTypeText, industryTypeStr);
                TextViewBindingAdapter.setText(this.mIndustryDescText, industryDescStr);
            this.mIndustryDescText.setVisibility(industryDescViewVisibility);
            TextViewBindingAdapter.setText(this.yemi59Text, yemi59ValStr);
            TextViewBindingAdapter.setText(this.yemi60Text, yemi60ValStr);
            TextViewBindingAdapter.setText(this.yemi02Text, yemi02ValStr);
            TextViewBindingAdapter.setText(this.yemi14Text, IndustryEnterpriseBaseYEMI14);
        }
    }
}
