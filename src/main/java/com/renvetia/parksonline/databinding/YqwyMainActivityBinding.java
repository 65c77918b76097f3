/*
 * Binds the park property home screen to a YqwyMainResponse.DetailBean. Fourteen text views show
 * counts, areas, rates and monthly and yearly sums straight from the bean's string getters. Twenty
 * more views, including list views, a refresh layout, a CirclePercentView, tip layouts, a
 * RecyclerView and ImageViews, are only located and exposed for the screen's own code. setDetail
 * stores the bean, raises bit 0x1 and schedules a rebind, and invalidateAll raises bit 0x2.
 * executeBindings snapshots and clears the flags under the lock and writes all fourteen texts when
 * either bit was set, with no formatting of the values.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.yqwy.YqwyMainResponse;
import cn.renvetia.support.view.CirclePercentView;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

/**
 * 园区物业首页
 */
public class YqwyMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-index pairs for the twenty views that have ids but no expressions. Their
     * indices, 15 to 34, follow the root at 0 and the bound texts at 1 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CirclePercentView circleView;
    @NonNull
    public final NoScrollListView contractWartList;
    @NonNull
    public final TextView lastMonthConText;
    @NonNull
    public final TextView lastMonthEndText;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final RelativeLayout projectYearSign;
    @NonNull
    public final NoScrollListView recentlyReletList;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView thisMonthEndText;
    @NonNull
    public final TextView thisYearInSumText;
    @NonNull
    public final TextView thisYearInSumTbText;
    @NonNull
    public final TextView thisYearOutSumText;
    @NonNull
    public final TextView thisYearOutSumTbText;
    @NonNull
    public final LinearLayout tip1Layout;
    @NonNull
    public final LinearLayout tip2Layout;
    @NonNull
    public final LinearLayout tip3Layout;
    @NonNull
    public final TextView allCountAreaText;
    @NonNull
    public final TextView nowLeaseAreaText;
    @NonNull
    public final TextView notLeaseAreaText;
    @NonNull
    public final RecyclerView wyApps;
    @NonNull
    public final LinearLayout wyLocalApps;
    @NonNull
    public final ImageView yearSignImg;
    @NonNull
    public final TextView thisMonthConText;
    @NonNull
    public final ImageView chaobiaoImg;
    @NonNull
    public final ImageView contactImg;
    @NonNull
    public final ImageView kanbanImg;
    @NonNull
    public final ImageView receiverImg;
    @NonNull
    public final ImageView rentImg;
    @NonNull
    public final ImageView repairImg;
    @NonNull
    public final ImageView sourceImg;
    @NonNull
    public final ImageView tuizuImg;
    /**
     * Bit 0x1 means a new detail and bit 0x2 a full refresh. The value starts at -1, with all bits
     * set, until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * These three bound texts are private, unlike the other eleven, so they change only through
     * the bound detail.
     */
    @NonNull
    private final TextView allCountText;
    @NonNull
    private final TextView nowLeaseRateText;
    @NonNull
    private final TextView notLeaseRateText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * May be null. In that case every getter is skipped and all fourteen texts receive null.
     */
    @Nullable
    private YqwyMainResponse.DetailBean detail;

    static {
        // Runs once at class load, before any constructor, so mapBindings always sees the full
        // table.
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.circleView, 16);
        sViewsWithIds.put(R.id.tip_1, 17);
        sViewsWithIds.put(R.id.tip_2, 18);
        sViewsWithIds.put(R.id.tip_3, 19);
        sViewsWithIds.put(R.id.year_sign_img, 20);
        sViewsWithIds.put(R.id.project_year_sign, 21);
        sViewsWithIds.put(R.id.wy_local_apps, 22);
        sViewsWithIds.put(R.id.yq_pro_main_repair_img, 23);
        sViewsWithIds.put(R.id.yq_pro_main_rent_img, 24);
        sViewsWithIds.put(R.id.yq_pro_main_receiver_img, 25);
        sViewsWithIds.put(R.id.yq_pro_main_source_img, 26);
        sViewsWithIds.put(R.id.yq_pro_main_kanban_img, 27);
        sViewsWithIds.put(R.id.yq_pro_main_contact_img, 28);
        sViewsWithIds.put(R.id.yq_pro_main_tuizu_img, 29);
        sViewsWithIds.put(R.id.yq_pro_main_chaobiao_img, 30);
        sViewsWithIds.put(R.id.wy_apps, 31);
        sViewsWithIds.put(R.id.contract_wart_list, 32);
        sViewsWithIds.put(R.id.recently_relet_list, 33);
        sViewsWithIds.put(R.id.loading_mask_view, 34);
    }

    public YqwyMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirty-five slots cover indices 0 to 34. Each index below must name the view that the
        // layout places there, or its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        // Views found through sViewsWithIds keep their tags. Only those located by binding tags,
        // indices 0 to 14, get setTag(null).
        this.circleView = (CirclePercentView) bindings[16];
        this.contractWartList = (NoScrollListView) bindings[32];
        this.lastMonthConText = (TextView) bindings[12];
        this.lastMonthConText.setTag(null);
        this.lastMonthEndText = (TextView) bindings[11];
        this.lastMonthEndText.setTag(null);
        this.loadingMaskView = (LoadingMaskView) bindings[34];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allCountText = (TextView) bindings[1];
        this.allCountText.setTag(null);
        this.nowLeaseRateText = (TextView) bindings[3];
        this.nowLeaseRateText.setTag(null);
        this.notLeaseRateText = (TextView) bindings[5];
        this.notLeaseRateText.setTag(null);
        this.projectYearSign = (RelativeLayout) bindings[21];
        this.recentlyReletList = (NoScrollListView) bindings[33];
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[15];
        this.thisMonthEndText = (TextView) bindings[7];
        this.thisMonthEndText.setTag(null);
        this.thisYearInSumText = (TextView) bindings[9];
        this.thisYearInSumText.setTag(null);
        this.thisYearInSumTbText = (TextView) bindings[10];
        this.thisYearInSumTbText.setTag(null);
        this.thisYearOutSumText = (TextView) bindings[13];
        this.thisYearOutSumText.setTag(null);
        this.thisYearOutSumTbText = (TextView) bindings[14];
        this.thisYearOutSumTbText.setTag(null);
        this.tip1Layout = (LinearLayout) bindings[17];
        this.tip2Layout = (LinearLayout) bindings[18];
        this.tip3Layout = (LinearLayout) bindings[19];
        this.allCountAreaText = (TextView) bindings[2];
        this.allCountAreaText.setTag(null);
        this.nowLeaseAreaText = (TextView) bindings[4];
        this.nowLeaseAreaText.setTag(null);
        this.notLeaseAreaText = (TextView) bindings[6];
        this.notLeaseAreaText.setTag(null);
        this.wyApps = (RecyclerView) bindings[31];
        this.wyLocalApps = (LinearLayout) bindings[22];
        this.yearSignImg = (ImageView) bindings[20];
        this.thisMonthConText = (TextView) bindings[8];
        this.thisMonthConText.setTag(null);
        this.chaobiaoImg = (ImageView) bindings[30];
        this.contactImg = (ImageView) bindings[28];
        this.kanbanImg = (ImageView) bindings[27];
        this.receiverImg = (ImageView) bindings[25];
        this.rentImg = (ImageView) bindings[24];
        this.repairImg = (ImageView) bindings[23];
        this.sourceImg = (ImageView) bindings[26];
        this.tuizuImg = (ImageView) bindings[29];
        setRootTag(root);
        // The first pass is scheduled here, so the texts are filled even before setDetail is
        // called; with no detail yet, they receive null.
        invalidateAll();
    }

    @NonNull
    public static YqwyMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding is refused unless the root carries the home-screen layout tag.
        if (!"layout/yq_wy_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YqwyMainActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1. The pass treats both
            // bits alike, so the text written is the same either way.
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
        // Id 3 is the only variable. Its value must be a DetailBean or the cast throws
        // ClassCastException, and null clears the detail.
        if (variableId == 3) {
            setDetail((YqwyMainResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the bean are ignored, so they show only after setDetail or invalidateAll
        // raises a bit.
        return false;
    }

    public void setDetail(@Nullable YqwyMainResponse.DetailBean Detail) {
        // The field is stored before the flag, so the scheduled pass reads this detail.
        this.detail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 3 changed, then asks for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a setDetail made during this
            // pass from being erased; it raises a fresh bit instead.
            mDirtyFlags = 0;
        }
        String detailLastMonthEnd = null;
        String detailLastMonthCon = null;
        String detailNotLeaseArea = null;
        String detailThisYearOutSum = null;
        String detailNowLeaseArea = null;
        String detailThisYearInSum = null;
        String detailAllCount = null;
        String detailThisMonthEnd = null;
        String detailNowLeaseRate = null;
        String detailThisMonthCon = null;
        java.lang.String detailThisYearInSumTb = null;
        // Read once, so all fourteen values come from one bean even if setDetail runs meanwhile.
        cn.renvetia.model.protocol.yqwy.YqwyMainResponse.DetailBean detail = this.detail;
        java.lang.String detailAllCountArea = null;
        java.lang.String detailNotLeaseRate = null;
        java.lang.String detailThisYearOutSumTb = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // All fourteen getters are read together; none is read on its own.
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
                    // read detail.allCount
                    detailAllCount = detail.getAllCount();
                    // read detail.thisMonthEnd
                    detailThisMonthEnd = detail.getThisMonthEnd();
                    // read detail.nowLeaseRate
                    detailNowLeaseRate = detail.getNowLeaseRate();
                    // read detail.thisMonthCon
                    detailThisMonthCon = detail.getThisMonthCon();
                    // read detail.thisYearInSumTb
                    detailThisYearInSumTb = detail.getThisYearInSumTb();
                    // read detail.allCountArea
                    detailAllCountArea = detail.getAllCountArea();
                    // read detail.notLeaseRate
                    detailNotLeaseRate = detail.getNotLeaseRate();
                    // read detail.thisYearOutSumTb
                    detailThisYearOutSumTb = detail.getThisYearOutSumTb();
                }
        }
        // All fourteen texts are rewritten whenever either bit is set, even if only one getter's
        // value differs from the last pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.lastMonthConText, detailLastMonthCon);
            TextViewBindingAdapter.setText(this.lastMonthEndText, detailLastMonthEnd);
            TextViewBindingAdapter.setText(this.allCountText, detailAllCount);
            TextViewBindingAdapter.setText(this.nowLeaseRateText, detailNowLeaseRate);
            TextViewBindingAdapter.setText(this.notLeaseRateText, detailNotLeaseRate);
            TextViewBindingAdapter.setText(this.thisMonthEndText, detailThisMonthEnd);
            TextViewBindingAdapter.setText(this.thisYearInSumText, detailThisYearInSum);
            TextViewBindingAdapter.setText(this.thisYearInSumTbText, detailThisYearInSumTb);
            TextViewBindingAdapter.setText(this.thisYearOutSumText, detailThisYearOutSum);
            TextViewBindingAdapter.setText(this.thisYearOutSumTbText, detailThisYearOutSumTb);
            TextViewBindingAdapter.setText(this.allCountAreaText, detailAllCountArea);
            TextViewBindingAdapter.setText(this.nowLeaseAreaText, detailNowLeaseArea);
            TextViewBindingAdapter.setText(this.notLeaseAreaText, detailNotLeaseArea);
            TextViewBindingAdapter.setText(this.thisMonthConText, detailThisMonthCon);
        }
    }
}
