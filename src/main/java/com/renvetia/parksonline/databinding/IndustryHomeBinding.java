/*
 * Declares the view fields and data variable for the industry home screen binding and leaves setVo
 * and the bind logic to a subclass. The protected constructor passes the binding component, root
 * and observable-field count to ViewDataBinding, then stores each supplied view in a public final
 * field: a list, three FitChart charts, an app RecyclerView, a layout, a loading mask, refresh and
 * scroll containers, and eight icons. mVo holds the current IndustryHomeVO, and the subclass shown
 * assigns it in setVo.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.renvetia.model.entity.industry.IndustryHomeVO;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.txusballesteros.widgets.FitChart;

public abstract class IndustryHomeBinding extends ViewDataBinding {

    /**
     * Arguments are positional and follow this parameter order, not the order of the field
     * declarations below, so a subclass must cast each view slot to the type expected at that
     * position.
     */
    protected IndustryHomeBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , NoScrollListView enterpriseList
        , FitChart enterChart
        , RecyclerView indusAppList
        , LinearLayout localAppsLayout
        , LoadingMaskView loadingMask
        , FitChart outChart
        , FitChart outputChart
        , VpSwipeRefreshLayout refreshLayout
        , ScrollView scrollView
        , ImageView ageIcon
        , ImageView industryIcon
        , ImageView outputIcon
        , ImageView outputRankIcon
        , ImageView recordIcon
        , ImageView ruleIcon
        , ImageView taxIcon
        , ImageView taxRankIcon
    ) {
        // localFieldCount is passed through unchanged; the subclass shown passes 0, meaning no
        // observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.mEnterpriseList = enterpriseList;
        this.mEnterChart = enterChart;
        this.mIndusAppList = indusAppList;
        this.mLocalAppsLayout = localAppsLayout;
        this.mLoadingMask = loadingMask;
        this.mOutChart = outChart;
        this.mOutputChart = outputChart;
        this.mRefreshLayout = refreshLayout;
        this.mScrollView = scrollView;
        this.mAgeIcon = ageIcon;
        this.mIndustryIcon = industryIcon;
        this.mOutputIcon = outputIcon;
        this.mOutputRankIcon = outputRankIcon;
        this.mRecordIcon = recordIcon;
        this.mRuleIcon = ruleIcon;
        this.mTaxIcon = taxIcon;
        this.mTaxRankIcon = taxRankIcon;
    }

    // bindings
    @NonNull
    public final NoScrollListView mEnterpriseList;
    /**
     * One of three FitChart views; enterChart, outChart and outputChart arrive as separate
     * arguments and must not be swapped.
     */
    @NonNull
    public final FitChart mEnterChart;
    @NonNull
    public final RecyclerView mIndusAppList;
    @NonNull
    public final LinearLayout mLocalAppsLayout;
    @NonNull
    public final LoadingMaskView mLoadingMask;
    @NonNull
    public final FitChart mOutChart;
    @NonNull
    public final FitChart mOutputChart;
    @NonNull
    public final VpSwipeRefreshLayout mRefreshLayout;
    @NonNull
    public final ImageView mAgeIcon;
    @NonNull
    public final ImageView mIndustryIcon;
    @NonNull
    public final ImageView mOutputIcon;
    @NonNull
    public final ScrollView mScrollView;
    @NonNull
    public final ImageView mOutputRankIcon;
    @NonNull
    public final ImageView mRecordIcon;
    @NonNull
    public final ImageView mRuleIcon;
    @NonNull
    public final ImageView mTaxIcon;
    @NonNull
    public final ImageView mTaxRankIcon;
    // variables
    protected IndustryHomeVO mVo;

    /**
     * In the implementation shown, this stores the value in mVo, flags it dirty, notifies property
     * id 18 and schedules a rebind.
     */
    public abstract void setVo(@Nullable IndustryHomeVO vo);
}
