/*
 * Binds one IndustryEnterpriseBaseVO to the enterprise detail layout. The constructor resolves 34
 * view slots through mapBindings and hands the named ones to EnterpriseDetailBinding.
 * setIndustryEnterpriseBase stores the object and schedules a rebind, and executeBindings then
 * reads its getters and pushes text and visibility into the views. The dirtyFlags field is the
 * state these share: the setter and invalidateAll write it under the object's lock, and
 * executeBindings swaps it to zero. Each row and its divider share one computed visibility, so an
 * empty value hides both together.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

public class EnterpriseDetailBindingImpl extends EnterpriseDetailBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 16 through 33 of the bindings
     * array. Slots 1 through 15 hold the bound views, found by their binding tags, and slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.scroll_wrap, 17);
        sViewsWithIds.put(R.id.project_follow, 18);
        sViewsWithIds.put(R.id.tye_img, 19);
        sViewsWithIds.put(R.id.month_intent_img, 20);
        sViewsWithIds.put(R.id.month_sign_img, 21);
        sViewsWithIds.put(R.id.year_intent_img, 22);
        sViewsWithIds.put(R.id.year_sign_img, 23);
        sViewsWithIds.put(R.id.yq_indu_home_base_img, 24);
        sViewsWithIds.put(R.id.yq_indu_home_contact_img, 25);
        sViewsWithIds.put(R.id.yq_indu_home_people_img, 26);
        sViewsWithIds.put(R.id.yq_indu_home_zhizhi_img, 27);
        sViewsWithIds.put(R.id.yq_indu_home_conta_img, 28);
        sViewsWithIds.put(R.id.yq_indu_home_bill_img, 29);
        sViewsWithIds.put(R.id.yq_indu_home_service_img, 30);
        sViewsWithIds.put(R.id.yq_indu_home_info_img, 31);
        sViewsWithIds.put(R.id.contact_list, 32);
        sViewsWithIds.put(R.id.project_list, 33);
    }

    /**
     * These views are written only by this class, so they stay private instead of being exposed
     * through the base class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout projectInfoLayout;
    @NonNull
    private final View yemi60Divider;
    @NonNull
    private final View yemi02Divider;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView yemi24Text;
    @NonNull
    private final View yemi59Divider;
    /**
     * Bit 0x1 is set by setIndustryEnterpriseBase and bit 0x2 by invalidateAll();
     * executeBindings() acts when either bit is set.
     */
    private long dirtyFlags = -1L;

    public EnterpriseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the highest slot used, 33 for project_list, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private EnterpriseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is also why
        // onFieldChange() returns false. Each cast must match the slot its view was given; for
        // example, slot 2 is nameText and slot 32 is contactList.
        super(bindingComponent, root, 0
                , (NoScrollListView) bindings[32]
                , (TextView) bindings[2]
                , (ImageView) bindings[20]
                , (TextView) bindings[6]
                , (ImageView) bindings[21]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[18]
                , (NoScrollListView) bindings[33]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[14]
                , (VpSwipeRefreshLayout) bindings[16]
                , (ScrollView) bindings[17]
                , (ImageView) bindings[19]
                , (ImageView) bindings[22]
                , (TextView) bindings[12]
                , (ImageView) bindings[23]
                , (TextView) bindings[15]
                , (ImageView) bindings[24]
                , (ImageView) bindings[29]
                , (ImageView) bindings[28]
                , (ImageView) bindings[25]
                , (ImageView) bindings[31]
                , (ImageView) bindings[26]
                , (ImageView) bindings[30]
                , (ImageView) bindings[27]
        );
        // Only the views carrying binding expressions get their tag cleared, removing the binding
        // tag that mapBindings located them by. The views found through sViewsWithIds are left as
        // they are.
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.projectInfoLayout = (LinearLayout) bindings[1];
        this.projectInfoLayout.setTag(null);
        this.yemi60Divider = (View) bindings[10];
        this.yemi60Divider.setTag(null);
        this.yemi02Divider = (View) bindings[13];
        this.yemi02Divider.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.yemi24Text = (TextView) bindings[4];
        this.yemi24Text.setTag(null);
        this.yemi59Divider = (View) bindings[7];
        this.yemi59Divider.setTag(null);
        this.yemi59Text.setTag(null);
        this.yemi60Text.setTag(null);
        this.yemi59Layout.setTag(null);
        this.yemi60Layout.setTag(null);
        this.yemi02Layout.setTag(null);
        this.yemi14Layout.setTag(null);
        this.yemi02Text.setTag(null);
        this.yemi14Text.setTag(null);
        // These two calls come after every field is assigned, so the first rebind sees a fully
        // built object.
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 2 drops bit 1, but executeBindings() checks 0x3, so a pending VO is still applied.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    // Reports whether bindings are still waiting to be applied.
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
        // 15 is the only variable id accepted, and it is the same id sent to
        // notifyPropertyChanged. Any other id returns false so the caller can tell the variable
        // was not handled.
        if (variableId == 15) {
            setIndustryEnterpriseBase((IndustryEnterpriseBaseVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIndustryEnterpriseBase(@Nullable IndustryEnterpriseBaseVO industryEnterpriseBase) {
        // The field is assigned before the dirty bit is set and the rebind requested, so the pass
        // that runs reads the new object.
        this.industryEnterpriseBase = industryEnterpriseBase;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 15 changed; the views themselves change
        // only when the requested rebind runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // Applies the pending values to the views; each empty value hides its row.
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter called while the views are
        // being updated sets its bit again and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The object is read once into a local, so every view in this pass is filled from the same
        // object even if the setter runs meanwhile.
        IndustryEnterpriseBaseVO industryEnterpriseBase = this.industryEnterpriseBase;

        int yemi02Visibility = 0;
        int yemi59Visibility = 0;
        String typeLabel = null;
        String yemi14 = null;
        int projectInfoVisibility = 0;
        int yemi60Visibility = 0;
        String yemi60Val = null;
        String yemi01 = null;
        int yemi24Visibility = 0;
        String yemi24Label = null;
        String yemi02Val = null;
        String yemi59Val = null;
        int yemi14Visibility = 0;

        // Nothing is computed or written unless bit 0x1 or 0x2 is set; otherwise every view keeps
        // its current value.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean industryEnterpriseBaseNull = industryEnterpriseBase == null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (industryEnterpriseBaseNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            String yemi55Val = null;
            String yemi56Val = null;
            String yemi24 = null;
            // With a null object every getter value stays null, so each text below is null and
            // each row's visibility depends on what StringUtils.isEmpty returns for null.
            if (industryEnterpriseBase != null) {
                yemi55Val = industryEnterpriseBase.getYEMI55_VAL();
                yemi14 = industryEnterpriseBase.getYEMI14();
                yemi56Val = industryEnterpriseBase.getYEMI56_VAL();
                yemi60Val = industryEnterpriseBase.getYEMI60_VAL();
                yemi24 = industryEnterpriseBase.getYEMI24();
                yemi01 = industryEnterpriseBase.getYEMI01();
                yemi02Val = industryEnterpriseBase.getYEMI02_VAL();
                yemi59Val = industryEnterpriseBase.getYEMI59_VAL();
            }

            // A null object makes the project info block INVISIBLE, which keeps its space in the
            // layout. Empty rows below use GONE and give up their space.
            projectInfoVisibility = industryEnterpriseBaseNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;

            // Built by plain string concatenation, so a null yemi55Val shows as the text null.
            // With values A and B, typeLabel becomes the industry_type string followed by " : A |
            // B".
            String typeWithLabel = this.typeText.getResources().getString(R.string.industry_type)
                    + " : "
                    + yemi55Val;

            boolean yemi14Empty = cn.renvetia.support.util.StringUtils.isEmpty(yemi14);
            boolean yemi60Empty = cn.renvetia.support.util.StringUtils.isEmpty(yemi60Val);
            boolean yemi24Empty = cn.renvetia.support.util.StringUtils.isEmpty(yemi24);

            // The label always carries the fixed prefix; yemi24Text's visibility is decided from
            // the raw yemi24 value, not from this label.
            yemi24Label = " \u2022 " + yemi24;

            boolean yemi02Empty = cn.renvetia.support.util.StringUtils.isEmpty(yemi02Val);
            boolean yemi59Empty = cn.renvetia.support.util.StringUtils.isEmpty(yemi59Val);

            if ((dirtyFlags & 0x3L) != 0) {
                if (yemi14Empty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (yemi60Empty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (yemi24Empty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (yemi02Empty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (yemi59Empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            String typeWithSeparator = typeWithLabel + " | ";

            // Each row is GONE when its value is empty and VISIBLE otherwise. For example, an
            // empty yemi60Val hides yemi60Layout and yemi60Divider together.
            yemi14Visibility = yemi14Empty ? android.view.View.GONE : android.view.View.VISIBLE;
            yemi60Visibility = yemi60Empty ? android.view.View.GONE : android.view.View.VISIBLE;
            yemi24Visibility = yemi24Empty ? android.view.View.GONE : android.view.View.VISIBLE;
            yemi02Visibility = yemi02Empty ? android.view.View.GONE : android.view.View.VISIBLE;
            yemi59Visibility = yemi59Empty ? android.view.View.GONE : android.view.View.VISIBLE;

            typeLabel = typeWithSeparator + yemi56Val;
        }

        // All writes sit under the same 0x3 test that computed the values. Texts are set even when
        // the rows holding them are hidden, so they are already current when a row becomes visible
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, yemi01);
            this.projectInfoLayout.setVisibility(projectInfoVisibility);
            this.yemi60Divider.setVisibility(yemi60Visibility);
            this.yemi02Divider.setVisibility(yemi02Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemi24Text, yemi24Label);
            this.yemi24Text.setVisibility(yemi24Visibility);
            this.yemi59Divider.setVisibility(yemi59Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemi59Text, yemi59Val);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemi60Text, yemi60Val);
            this.yemi59Layout.setVisibility(yemi59Visibility);
            this.yemi60Layout.setVisibility(yemi60Visibility);
            this.yemi02Layout.setVisibility(yemi02Visibility);
            // yemi14Layout has no divider of its own, unlike the 59, 60 and 02 rows.
            this.yemi14Layout.setVisibility(yemi14Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemi02Text, yemi02Val);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemi14Text, yemi14);
        }
    }

}
