/*
 * Drives a business home screen that shows a module grid, intention and signing figures with trend
 * arrows, and a short list of followed projects, and routes taps to other business screens.
 * onCreate sends two requests, the summary and a three-item page of followed projects, and a
 * pull-to-refresh resends both. onResponse tells the replies apart by request class and fills
 * either the data binding or the adapter. Tapping a followed item sends a manage request, and its
 * reply triggers a reload of the followed list.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqAppActivity;
import cn.renvetia.function.business.adapter.MyFollowAdapter;
import cn.renvetia.function.webview.YqWebViewActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.business.EnterpriseMainRequest;
import cn.renvetia.model.protocol.business.EnterpriseMainResponse;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListRequest;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListResponse;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowManageRequest;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.EnterpriseMainBinding;

import java.util.ArrayList;

public class BusinessMainActivity extends BaseYqAppActivity implements MyFollowAdapter.MyFollowItemListener {

    private EnterpriseMainBinding binding;
    /**
     * Kept as fields so that pull-to-refresh and the manage reply can resend the same request
     * objects, with the page size and type set once in onCreate.
     */
    private EnterpriseMainRequest mainRequest;
    MyFollowAdapter adapter;
    private EnterpriseMyFollowListRequest followListRequest;
    private EnterpriseMyFollowListResponse followListResponse;


    /**
     * Loaded on the first trendIcon call and reused for all four trend images.
     */
    private Drawable levelDownIcon;
    private Drawable levelUpIcon;

    /**
     * Copies the module's sub-module list into the "extra_data" extra and its name into
     * "app_title". The cast requires getSubModuleList to return an ArrayList of Parcelable items,
     * or it throws ClassCastException.
     */
    public static Intent createIntent(Context context, YqModuleVO moduleVO) {
        Intent intent = new Intent(context, BusinessMainActivity.class);
        intent.putParcelableArrayListExtra("extra_data", (ArrayList<? extends Parcelable>) moduleVO.getSubModuleList());
        intent.putExtra("app_title", moduleVO.getModule());
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Falls back to the business_module string when the "app_title" extra is absent or empty,
        // as it is for an intent not built by createIntent.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.business_module) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_main_activity);
        initAppGrid(binding.busAppsList, binding.busLocalApps);

        String name = PreferenceHelper.get("yq_project_name", "");
        // When the stored project name equals this literal, the apply and qmd sections are hidden
        // and the plan section is shown. For any other name, or an empty one, the layout keeps its
        // default visibility.
        if (StringUtils.isNotEmpty(name) && StringUtils.isSame("示例园区", name)) {
            binding.applyModuleLayout.setVisibility(View.GONE);
            binding.qmdModuleLayout.setVisibility(View.GONE);
            binding.planModuleLayout.setVisibility(View.VISIBLE);
        }
        mainRequest = new EnterpriseMainRequest();
        sendRequest(mainRequest, EnterpriseMainResponse.class);

        adapter = new MyFollowAdapter(this);
        adapter.setListener(this);
        binding.listMyFollow.setAdapter(adapter);
        followListRequest = new EnterpriseMyFollowListRequest();
        // Page size 3 keeps the home list short. Refresh and the manage reply reuse this object,
        // so these settings hold for every later reload.
        followListRequest.setPerPageNums("3");
        followListRequest.setRequestType("0");
        sendRequest(followListRequest, EnterpriseMyFollowListResponse.class);

        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        // A refresh resends both requests, but only the summary reply stops the spinner, so it can
        // stop while the list reply is still pending.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(mainRequest, EnterpriseMainResponse.class);
                sendRequest(followListRequest, EnterpriseMyFollowListResponse.class);
            }
        });
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Replies are matched by the class of the request that produced them, so each request type
        // needs its own branch here.
        if (request instanceof EnterpriseMainRequest) {
            EnterpriseMainResponse mainResponse = (EnterpriseMainResponse) response;
            binding.setResponse(mainResponse);

            // Each trend image is replaced only when trendIcon returns a drawable. For other codes
            // the image keeps whatever the layout or an earlier reply set.
            if (trendIcon(mainResponse.getMonthIntentionTrend()) != null)
                binding.monthIntentImg.setImageDrawable(trendIcon(mainResponse.getMonthIntentionTrend()));
            if (trendIcon(mainResponse.getMonthSignTrend()) != null)
                binding.monthSignImg.setImageDrawable(trendIcon(mainResponse.getMonthSignTrend()));
            if (trendIcon(mainResponse.getYearIntentionTrend()) != null)
                binding.yearIntentImg.setImageDrawable(trendIcon(mainResponse.getYearIntentionTrend()));
            if (trendIcon(mainResponse.getYearSignTrend()) != null)
                binding.yearSignImg.setImageDrawable(trendIcon(mainResponse.getYearSignTrend()));

            binding.refreshLayout.setRefreshing(false);

            binding.executePendingBindings();
        } else if (request instanceof EnterpriseMyFollowListRequest) {
            followListResponse = (EnterpriseMyFollowListResponse) response;
            // Replaces the adapter's items with the new page, so the list shows only what this
            // reply returned.
            adapter.setItems(followListResponse.getList());
        } else if (request instanceof EnterpriseMyFollowManageRequest) {
            // A manage reply carries no list data, so the followed-list request is resent to show
            // the change.
            sendRequest(followListRequest, EnterpriseMyFollowListResponse.class);
        }
    }

    // 趋势: "0" 上升, "2" 下降, 其他不显示图标
    private Drawable trendIcon(String type) {
        Drawable icon = null;
        if (levelDownIcon == null)
            levelDownIcon = getResources().getDrawable(R.drawable.yq_level_down);
        if (levelUpIcon == null)
            levelUpIcon = getResources().getDrawable(R.drawable.yq_level_up);

        switch (type) {
            case "0":
                icon = levelUpIcon;
                break;
            case "1":
                break;
            case "2":
                icon = levelDownIcon;
                break;
        }
        return icon;
    }

    @Override
    public void onItemClick(BusinessMyFollowVO item) {
        // Builds a type "1" manage request for the tapped project from its project type and
        // getZir00 value. onResponse handles the reply by reloading the followed list.
        EnterpriseMyFollowManageRequest manageRequest = new EnterpriseMyFollowManageRequest();
        manageRequest.setProjectType(item.getProjecttype());
        manageRequest.setRequestType("1");
        manageRequest.setIntentionId(item.getZir00());
        sendRequest(manageRequest, CommonResponse.class);
    }

    public void goProjectCenter(View view) {
        startActivity(BusinessProjectCenterActivity.createIntent(this, "1"));
    }

    public void goProjectRequest(View view) {
        startActivity(BusinessProjectApplyActivity.createIntent(this));
    }

    public void goMyFollow(View view) {
        startActivity(BusinessProjectCenterActivity.createIntent(this, "0"));
    }

    public void goToolsCenter(View view) {
        Log.d("dd", "----->" + NetworkManager.getInstance().getHost());
        // The tools page URL is the network manager's current host plus a fixed path, so it
        // follows whichever host the app is using.
        startActivity(YqWebViewActivity.newIntent(this, NetworkManager.getInstance().getHost() + "/zhyq/mobile/investment_index.jsp", "移动招商"));
    }

    public void goFunnel(View view) {
        startActivity(BusinessFunnelActivity.newIntent(this));
    }

    public void goMemorandum(View view) {
        startActivity(BusinessMemorandumMainActivity.createIntent(this));
    }

    public void goTrackCenter(View view) {
        startActivity(BusinessTrackCenterActivity.createIntent(this));
    }

    public void goPolicyCenter(View view) {

    }

    public void goNewsCenter(View view) {

    }

    public void goAnalysis(View view) {
        startActivity(BusinessAnalysisActivity.createIntent(this));
    }

    /**
     * Maps the tapped figure's view id to a key from "0" to "5" and opens the wrapped list screen
     * with it. For example, project_month_sign gives "3". An id not listed passes the empty key.
     */
    public void goFilterCenter(View v) {
        String key = "";
        switch (v.getId()) {
            case R.id.project_follow:
                key = "1";
                break;
            case R.id.project_close:
                key = "0";
                break;
            case R.id.project_month_sign:
                key = "3";
                break;
            case R.id.project_year_intent:
                key = "4";
                break;
            case R.id.project_year_sign:
                key = "5";
                break;
            case R.id.project_month_intent:
                key = "2";
                break;
        }
        startActivity(BusinessBaseWrapActivity.newIntentWithItem(this, "mainInfoList", key));
    }

    public void goIntimacy(View view) {
        startActivity(BusinessBaseWrapActivity.newIntent(this, "intimacy"));
    }


    public void goPlan(View view) {
        startActivity(BusinessPlanActivity.createIntent(this));
    }
}
