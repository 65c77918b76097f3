/*
 * Keeps references to the views of the asset home screen and fills five of them, the totals and
 * four yearly counts, with strings from one AssetHomeResponse.DetailBean. Views that carry ids but
 * no bound values are located through sViewsWithIds and exposed as public fields; this class sets
 * nothing on them. setAssetDetail stores the bean and sets bit 1, and invalidateAll sets bit 2;
 * either one makes the next executeBindings copy the bean's strings into the texts. Outside the
 * constructor, dirtyFlags is read and written only under synchronized(this).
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetHomeResponse;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

public class AssetMainActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view's resource id to its slot in the mapBindings array; slots 6 to 27 are
     * filled this way, while 0 to 5 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView assetApps;
    @Nullable
    private AssetHomeResponse.DetailBean assetDetail;
    @NonNull
    public final ImageView buyImage;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final ImageView distributeImage;
    /**
     * Bit 1 means assetDetail changed and bit 2 means a full rebind; executeBindings acts when
     * either is set and zeroes the field.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final LinearLayout localApps;
    @NonNull
    public final NoScrollListView lastTaskList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView monthSignImage;
    @NonNull
    public final ImageView repairImage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final RelativeLayout projectCloseLayout;
    @NonNull
    public final RelativeLayout projectFollowLayout;
    @NonNull
    public final RelativeLayout projectMonthSignLayout;
    @NonNull
    public final RelativeLayout projectYearIntentLayout;
    @NonNull
    public final RelativeLayout projectYearSignLayout;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ImageView yearIntentImage;
    @NonNull
    public final ImageView yearSignImage;
    @NonNull
    public final TextView yearCheckText;
    @NonNull
    public final TextView yearNewinText;
    @NonNull
    public final TextView yearRepairText;
    @NonNull
    public final TextView yearScrapText;
    @NonNull
    public final TextView totalsText;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final ImageView warningImage;

    static {
        // Built in the static initializer, so the table is complete before the first constructor
        // call reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        // The layout id name differs from the field: slot 7 is stored as scrollView.
        sViewsWithIds.put(R.id.hatch_main_scrol, 7);
        sViewsWithIds.put(R.id.project_follow, 8);
        sViewsWithIds.put(R.id.project_close, 9);
        sViewsWithIds.put(R.id.project_month_sign, 10);
        sViewsWithIds.put(R.id.month_sign_img, 11);
        sViewsWithIds.put(R.id.project_year_intent, 12);
        sViewsWithIds.put(R.id.year_intent_img, 13);
        sViewsWithIds.put(R.id.project_year_sign, 14);
        sViewsWithIds.put(R.id.year_sign_img, 15);
        // asset_local_apps fills slot 16, kept as localApps.
        sViewsWithIds.put(R.id.asset_local_apps, 16);
        sViewsWithIds.put(R.id.asset_main_info_img, 17);
        sViewsWithIds.put(R.id.asset_main_warning_img, 18);
        sViewsWithIds.put(R.id.asset_main_scan_img, 19);
        sViewsWithIds.put(R.id.asset_main_repair_img, 20);
        sViewsWithIds.put(R.id.asset_main_check_img, 21);
        sViewsWithIds.put(R.id.asset_main_type_img, 22);
        sViewsWithIds.put(R.id.asset_main_buy_img, 23);
        sViewsWithIds.put(R.id.asset_main_distribute_img, 24);
        sViewsWithIds.put(R.id.asset_apps, 25);
        // lastask_list fills slot 26, kept as lastTaskList.
        sViewsWithIds.put(R.id.lastask_list, 26);
        sViewsWithIds.put(R.id.loading_mask_view, 27);
    }

    public AssetMainActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; the invalidateAll() call at the end of the constructor then overwrites
        // this with 2.
        this.dirtyFlags = -1;
        // 28 slots: root at 0, the five bound texts at 1 to 5, and the 22 id-only views at 6 to
        // 27.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.assetApps = (RecyclerView) bindings[25];
        this.localApps = (LinearLayout) bindings[16];
        this.buyImage = (ImageView) bindings[23];
        this.checkImage = (ImageView) bindings[21];
        this.distributeImage = (ImageView) bindings[24];
        this.infoImage = (ImageView) bindings[17];
        this.repairImage = (ImageView) bindings[20];
        this.scanImage = (ImageView) bindings[19];
        this.typeImage = (ImageView) bindings[22];
        this.warningImage = (ImageView) bindings[18];
        this.scrollView = (ScrollView) bindings[7];
        this.lastTaskList = (NoScrollListView) bindings[26];
        this.loadingMaskView = (LoadingMaskView) bindings[27];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root and the five bound texts get their tags cleared; the id-only views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.monthSignImage = (ImageView) bindings[11];
        this.yearScrapText = (TextView) bindings[3];
        this.yearScrapText.setTag(null);
        this.projectCloseLayout = (RelativeLayout) bindings[9];
        this.projectFollowLayout = (RelativeLayout) bindings[8];
        this.projectMonthSignLayout = (RelativeLayout) bindings[10];
        this.projectYearIntentLayout = (RelativeLayout) bindings[12];
        this.projectYearSignLayout = (RelativeLayout) bindings[14];
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[6];
        this.yearIntentImage = (ImageView) bindings[13];
        this.yearCheckText = (TextView) bindings[4];
        this.yearCheckText.setTag(null);
        this.yearSignImage = (ImageView) bindings[15];
        this.yearRepairText = (TextView) bindings[5];
        this.yearRepairText.setTag(null);
        this.yearNewinText = (TextView) bindings[2];
        this.yearNewinText.setTag(null);
        this.totalsText = (TextView) bindings[1];
        this.totalsText.setTag(null);
        setRootTag(root);
        // Ensures the texts are written on the first pass even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes executeBindings() rewrite all five texts even if assetDetail never changed.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is handled; other ids return false, and a non-null value of another type fails
        // the cast.
        if (variableId == 3) {
            setAssetDetail((AssetHomeResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observed fields, so this never has a change to act on.
        return false;
    }

    public void setAssetDetail(@Nullable AssetHomeResponse.DetailBean assetDetail) {
        // Assigned before the bit is set under the lock, so a pass that sees the bit also reads
        // this bean.
        this.assetDetail = assetDetail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Informs this binding's property listeners of id 3, then schedules a pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String assetDetailYearRepair;
        String assetDetailYearScrap;
        String assetDetailYearNewin;
        String assetDetailTotals;
        long dirtyFlags;
        String assetDetailYearCheck;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs mid-pass
            // sets them again and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so all five texts come from the same bean.
        AssetHomeResponse.DetailBean assetDetail = this.assetDetail;
        assetDetailYearRepair = null;
        assetDetailYearScrap = null;
        assetDetailYearNewin = null;
        assetDetailTotals = null;
        // With a bit set and a null bean, all five strings stay null and every text is cleared;
        // with no bit set, nothing below runs.
        if ((dirtyFlags & 3) != 0 && assetDetail != null) {
            assetDetailYearNewin = assetDetail.getYearNewin();
            assetDetailTotals = assetDetail.getTotals();
            assetDetailYearScrap = assetDetail.getYearScrap();
            assetDetailYearCheck = assetDetail.getYearCheck();
            assetDetailYearRepair = assetDetail.getYearRepair();
        } else {
            // yearCheck is not preset to null above like the other four, so this branch gives it
            // its value.
            assetDetailYearCheck = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Each text maps to the bean getter of the matching name, so yearScrapText shows
            // getYearScrap() and totalsText shows getTotals().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearScrapText, assetDetailYearScrap);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearCheckText, assetDetailYearCheck);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearRepairText, assetDetailYearRepair);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearNewinText, assetDetailYearNewin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, assetDetailTotals);
        }
    }

    @NonNull
    public static AssetMainActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this screen's layout marker; any other or null tag
        // raises the RuntimeException below, which reports the tag it saw.
        if ("layout/yq_asset_main_activity_0".equals(view.getTag())) {
            return new AssetMainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
