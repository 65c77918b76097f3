/*
 * Base binding for the enterprise main screen, holding its views as public fields and the response
 * that fills them. Two subclasses share it: one built from the full layout and one from a compact
 * layout. The compact layout lacks the three module layouts and the plan image, and its subclass
 * passes null for them. Each subclass maps its own view slots, hands the views to this
 * constructor, and implements setResponse and the rebind that writes six response values into text
 * views. Callers can hold the base type without knowing which layout was inflated, but must allow
 * for the nullable fields.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.business.EnterpriseMainResponse;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

/**
 * Declared abstract; the concrete subclass decides which layout's views fill these fields.
 */
public abstract class EnterpriseMainBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView busAppsList;
    @NonNull
    public final LinearLayout busLocalApps;
    @NonNull
    public final NoScrollListView listMyfollow;
    /**
     * Same reference as listMyfollow, set in the constructor, so both names reach one view.
     */
    public final NoScrollListView listMyFollow;
    @NonNull
    public final ImageView monthIntentImg;
    @NonNull
    public final TextView monthIntentText;
    @NonNull
    public final ImageView monthSignImg;
    @NonNull
    public final TextView monthSignText;
    @NonNull
    public final RelativeLayout projectClose;
    @NonNull
    public final RelativeLayout projectFollow;
    @NonNull
    public final RelativeLayout projectMonthIntent;
    @NonNull
    public final RelativeLayout projectMonthSign;
    @NonNull
    public final RelativeLayout projectYearIntent;
    @NonNull
    public final RelativeLayout projectYearSign;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ImageView yearIntentImg;
    @NonNull
    public final TextView yearIntentText;
    @NonNull
    public final ImageView yearSignImg;
    @NonNull
    public final TextView yearSignText;
    @NonNull
    public final ImageView yqBusApplyImg;
    @NonNull
    public final ImageView yqBusCenterImg;
    @NonNull
    public final TextView yqBusCloseText;
    @NonNull
    public final TextView yqBusFlowText;
    @NonNull
    public final ImageView yqBusFunnelImg;
    @NonNull
    public final ImageView yqBusMemoImg;
    /**
     * Null when the compact subclass builds this binding, as are yqBusModulePlan, yqBusModuleQmd
     * and yqBusPlanImg; check before use.
     */
    @Nullable
    public final RelativeLayout yqBusModuleApply;
    /**
     * Alias of yqBusModuleApply, so it is null whenever that field is.
     */
    public final RelativeLayout applyModuleLayout;
    @Nullable
    public final RelativeLayout yqBusModulePlan;
    /**
     * Alias of yqBusModulePlan, null in the compact layout.
     */
    public final RelativeLayout planModuleLayout;
    @Nullable
    public final RelativeLayout yqBusModuleQmd;
    /**
     * Alias of yqBusModuleQmd, null in the compact layout.
     */
    public final RelativeLayout qmdModuleLayout;
    @NonNull
    public final ImageView yqBusOnlineImg;
    @Nullable
    public final ImageView yqBusPlanImg;
    @NonNull
    public final ImageView yqBusProjectImg;
    @NonNull
    public final ImageView yqBusQmdImg;
    @NonNull
    public final ImageView yqBusTrackImg;
    /**
     * Holds the last value given to setResponse and may be null. Subclasses read it once per
     * rebind in executeBindings().
     */
    protected EnterpriseMainResponse mResponse;

    protected EnterpriseMainBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , RecyclerView busAppsList
            , LinearLayout busLocalApps
            , NoScrollListView listMyfollow
            , ImageView monthIntentImg
            , TextView monthIntentText
            , ImageView monthSignImg
            , TextView monthSignText
            , RelativeLayout projectClose
            , RelativeLayout projectFollow
            , RelativeLayout projectMonthIntent
            , RelativeLayout projectMonthSign
            , RelativeLayout projectYearIntent
            , RelativeLayout projectYearSign
            , VpSwipeRefreshLayout refreshLayout
            , ImageView yearIntentImg
            , TextView yearIntentText
            , ImageView yearSignImg
            , TextView yearSignText
            , ImageView yqBusApplyImg
            , ImageView yqBusCenterImg
            , TextView yqBusCloseText
            , TextView yqBusFlowText
            , ImageView yqBusFunnelImg
            , ImageView yqBusMemoImg
            , RelativeLayout yqBusModuleApply
            , RelativeLayout yqBusModulePlan
            , RelativeLayout yqBusModuleQmd
            , ImageView yqBusOnlineImg
            , ImageView yqBusPlanImg
            , ImageView yqBusProjectImg
            , ImageView yqBusQmdImg
    		, ImageView yqBusTrackImg) {
		// localFieldCount goes on to ViewDataBinding; both subclasses pass 0, since they observe
		// no fields.
		super(bindingComponent, root, localFieldCount);
        this.busAppsList = busAppsList;
        this.busLocalApps = busLocalApps;
        this.listMyfollow = listMyfollow;
        // Copied from the field just set, so the two names cannot point at different views.
        this.listMyFollow = this.listMyfollow;
        this.monthIntentImg = monthIntentImg;
        this.monthIntentText = monthIntentText;
        this.monthSignImg = monthSignImg;
        this.monthSignText = monthSignText;
        this.projectClose = projectClose;
        this.projectFollow = projectFollow;
        this.projectMonthIntent = projectMonthIntent;
        this.projectMonthSign = projectMonthSign;
        this.projectYearIntent = projectYearIntent;
        this.projectYearSign = projectYearSign;
        this.refreshLayout = refreshLayout;
        this.yearIntentImg = yearIntentImg;
        this.yearIntentText = yearIntentText;
        this.yearSignImg = yearSignImg;
        this.yearSignText = yearSignText;
        this.yqBusApplyImg = yqBusApplyImg;
        this.yqBusCenterImg = yqBusCenterImg;
        this.yqBusCloseText = yqBusCloseText;
        this.yqBusFlowText = yqBusFlowText;
        this.yqBusFunnelImg = yqBusFunnelImg;
        this.yqBusMemoImg = yqBusMemoImg;
        this.yqBusModuleApply = yqBusModuleApply;
        // Copies the module layout, possibly null, so the alias matches it in both layouts.
        this.applyModuleLayout = this.yqBusModuleApply;
        this.yqBusModulePlan = yqBusModulePlan;
        this.planModuleLayout = this.yqBusModulePlan;
        this.yqBusModuleQmd = yqBusModuleQmd;
        this.qmdModuleLayout = this.yqBusModuleQmd;
        this.yqBusOnlineImg = yqBusOnlineImg;
        this.yqBusPlanImg = yqBusPlanImg;
        this.yqBusProjectImg = yqBusProjectImg;
        this.yqBusQmdImg = yqBusQmdImg;
        this.yqBusTrackImg = yqBusTrackImg;
    }

    /**
     * Each subclass stores the response, sets its changed bit and requests a rebind; null is
     * accepted and leaves the six texts null.
     */
    public abstract void setResponse(@Nullable EnterpriseMainResponse response);

}
