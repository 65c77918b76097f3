/*
 * Fills a property summary screen from a PropertyMainResponse.DetailBean. The public constructor
 * maps 35 views and passes them to a private constructor. That constructor gives most of them to
 * the PropertyMainBinding superclass and keeps the root and three TextViews for itself.
 * setDetail() stores the bean in the inherited detail field, raises bit 0x1 and requests a rebind.
 * executeBindings() takes and clears the flags under the lock, reads fourteen strings from the
 * bean and writes them to fourteen TextViews. The remaining mapped views are only handed over, not
 * written.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyMainResponse;
import cn.renvetia.support.view.CirclePercentView;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

/**
 * Binds a PropertyMainResponse.DetailBean to the property main screen. In mDirtyFlags, bit 0x1
 * marks a new detail and bit 0x2 is set by invalidateAll(). executeBindings() redraws when either bit is set (mask 0x3).
 */
public class YqPropertyMainActivityBindingW1080dpH1800dpMdpiImpl extends PropertyMainBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The id table fills slots 15 to 34. Slots 1 to 14 are the bound TextViews and are not in
        // the table, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.circleView, 16);
        sViewsWithIds.put(R.id.tip_1, 17);
        sViewsWithIds.put(R.id.tip_2, 18);
        sViewsWithIds.put(R.id.tip_3, 19);
        sViewsWithIds.put(R.id.year_sign_img, 20);
        sViewsWithIds.put(R.id.project_year_sign, 21);
        sViewsWithIds.put(R.id.property_local_apps, 22);
        sViewsWithIds.put(R.id.yq_pro_main_repair_img, 23);
        sViewsWithIds.put(R.id.yq_pro_main_rent_img, 24);
        sViewsWithIds.put(R.id.yq_pro_main_receiver_img, 25);
        sViewsWithIds.put(R.id.yq_pro_main_source_img, 26);
        sViewsWithIds.put(R.id.yq_pro_main_kanban_img, 27);
        sViewsWithIds.put(R.id.yq_pro_main_contact_img, 28);
        sViewsWithIds.put(R.id.yq_pro_main_tuizu_img, 29);
        sViewsWithIds.put(R.id.yq_pro_main_chaobiao_img, 30);
        sViewsWithIds.put(R.id.property_apps, 31);
        sViewsWithIds.put(R.id.contract_wart_list, 32);
        sViewsWithIds.put(R.id.recently_relet_list, 33);
        sViewsWithIds.put(R.id.loading_mask_view, 34);
    }
    
    /**
     * The root and these three TextViews are the only mapped views that stay in this class rather
     * than the superclass.
     */
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView allCountView;
    @NonNull
    private final TextView nowLeaseRateView;
    @NonNull
    private final TextView notLeaseRateView;
    // portions of state that are invalidated. a set bit means it has been invalidated
    private long mDirtyFlags = -1;
    
    public YqPropertyMainActivityBindingW1080dpH1800dpMdpiImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 35 has to cover the highest slot used, 34, or the casts in the private
        // constructor would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    
    private YqPropertyMainActivityBindingW1080dpH1800dpMdpiImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Each cast passes one slot to the superclass in its constructor's parameter order. For
        // example, bindings[16] goes in first as the CirclePercentView.
        super(bindingComponent, root, 0
                , (CirclePercentView) bindings[16]
                , (NoScrollListView) bindings[32]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (LoadingMaskView) bindings[34]
                , (RelativeLayout) bindings[21]
                , (RecyclerView) bindings[31]
                , (LinearLayout) bindings[22]
                , (NoScrollListView) bindings[33]
                , (VpSwipeRefreshLayout) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[20]
                , (TextView) bindings[8]
                , (ImageView) bindings[30]
                , (ImageView) bindings[28]
                , (ImageView) bindings[27]
                , (ImageView) bindings[25]
                , (ImageView) bindings[24]
                , (ImageView) bindings[23]
                , (ImageView) bindings[26]
                , (ImageView) bindings[29]
        );
        // The tag of each bound view is cleared once its field is available. Views that are only
        // looked up by id keep their tags.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.allCountView = (TextView) bindings[1];
        this.allCountView.setTag(null);
        this.nowLeaseRateView = (TextView) bindings[3];
        this.nowLeaseRateView.setTag(null);
        this.notLeaseRateView = (TextView) bindings[5];
        this.notLeaseRateView.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.totalText.setTag(null);
        this.rateText.setTag(null);
        this.amountText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // This is called after all fields are assigned. It overwrites the starting flags and
        // schedules the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the initial -1 with 0x2, and 0x2 & 0x3 is non-zero, so the first executeBindings()
            // after construction still sets every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work until executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 3 is stored. Other ids return false, and a value that is not a
        // DetailBean throws ClassCastException.
        if (variableId == 3) {
            setDetail((PropertyMainResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are always ignored, so updates only come from setDetail() or
        // invalidateAll().
        return false;
    }
    
    @Override
    public void setDetail(@Nullable PropertyMainResponse.DetailBean detail) {
        // The field is assigned before the flag, so a concurrent executeBindings() that picks up 0x1 reads the
        // new detail.
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told about the change, and then a rebind is scheduled for
        // executeBindings().
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits raised after this swap stay in mDirtyFlags and lead to another pass, so this
            // pass does not lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailLastMonthEnd = null;
        java.lang.String detailLastMonthCon = null;
        java.lang.String detailNotLeaseArea = null;
        java.lang.String detailThisYearOutSum = null;
        java.lang.String detailNowLeaseArea = null;
        java.lang.String detailThisYearInSum = null;
        java.lang.String detailThisMonthCon = null;
        java.lang.String detailThisYearInSumTb = null;
        java.lang.String detailNowLeaseRate = null;
        java.lang.String detailAllCountArea = null;
        // One read of the field is used, so all getters in this pass come from the same bean.
        cn.renvetia.model.protocol.property.PropertyMainResponse.DetailBean detail = this.detail;
        java.lang.String detailAllCount = null;
        java.lang.String detailThisMonthEnd = null;
        java.lang.String detailNotLeaseRate = null;
        java.lang.String detailThisYearOutSumTb = null;

        // A pass with neither bit 0x1 nor bit 0x2 set does nothing. For example, flags of 0x2
        // after construction give 0x2 & 0x3 = 2, so the first pass reads and writes everything.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null detail skips every getter, and all fourteen strings stay null.
            if (detail != null) {
                // read detail.lastMonthEnd
                detailLastMonthEnd = detail.getLastMonthEnd();
                // read detail.lastMonthCon
                detailLastMonthCon = detail.getLastMonthCon();
                // read detail.notLeaseArea
                detailNotLeaseArea = detail.getNotLeaseArea();
                // read detail.thisYearOutSum
                detailThisYearOutSum = detail.getThisYearOutSum();
                // read detail.nowLeaseArea
                detailNowLeaseArea = detail.getNowLeaseArea();
                // read detail.thisYearInSum
                detailThisYearInSum = detail.getThisYearInSum();
                // read detail.thisMonthCon
                detailThisMonthCon = detail.getThisMonthCon();
                // read detail.thisYearInSumTb
                detailThisYearInSumTb = detail.getThisYearInSumTb();
                // read detail.nowLeaseRate
                detailNowLeaseRate = detail.getNowLeaseRate();
                // read detail.allCountArea
                detailAllCountArea = detail.getAllCountArea();
                // read detail.allCount
                detailAllCount = detail.getAllCount();
                // read detail.thisMonthEnd
                detailThisMonthEnd = detail.getThisMonthEnd();
                // read detail.notLeaseRate
                detailNotLeaseRate = detail.getNotLeaseRate();
                // read detail.thisYearOutSumTb
                detailThisYearOutSumTb = detail.getThisYearOutSumTb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When detail is null these calls pass null to every view, so a cleared detail also
            // clears every bound text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailLastMonthCon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, detailLastMonthEnd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.allCountView, detailAllCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nowLeaseRateView, detailNowLeaseRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notLeaseRateView, detailNotLeaseRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, detailThisMonthEnd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, detailThisYearInSum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, detailThisYearInSumTb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, detailThisYearOutSum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, detailThisYearOutSumTb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, detailAllCountArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, detailNowLeaseArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, detailNotLeaseArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, detailThisMonthCon);
        }
    }


}
