/*
 * Drives the business home screen. It loads a summary detail with GaHomeRequest and a short
 * followed-project list with EnterpriseMyFollowListRequest, and pull to refresh sends both again.
 * Tapping a followed item sends a manage request, and the follow list is reloaded once that
 * request's response arrives. The go... handlers open GaBaseWrapActivity with a list type and an
 * item value, which mostly comes from the stored home response, or they open other screens.
 */
package cn.renvetia.project.ga;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.report.ReportListActivity;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.BusinessProjectCenterActivity;
import cn.renvetia.function.business.adapter.MyFollowAdapter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListRequest;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListResponse;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowManageRequest;
import cn.renvetia.model.protocol.ga.GaHomeRequest;
import cn.renvetia.model.protocol.ga.GaHomeResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusMainActivityBinding;

public class GaBusinessMainActivity extends BaseYqActivity implements MyFollowAdapter.MyFollowItemListener {
    private BusMainActivityBinding binding;
    /**
     * Kept so that pull to refresh resends the same request object.
     */
    private GaHomeRequest homeRequest;
    /**
     * Kept with its page size and type so that refresh and the reload after a manage request
     * resend the same query.
     */
    private EnterpriseMyFollowListRequest followListRequest;
    MyFollowAdapter adapter;
    /**
     * Null until the first home response arrives. goProjectCenter, goProjectRequest, goMemorandum
     * and goTrackCenter read its detail, so they rely on that response having come in.
     */
    GaHomeResponse homeResponse;

    private EnterpriseMyFollowListResponse followListResponse;

    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, GaBusinessMainActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_ga_bus_main_activity);
        homeRequest = new GaHomeRequest();
        // Sent before the adapter exists; the reply is handled in onResponse.
        sendRequest(homeRequest, GaHomeResponse.class);
        adapter = new MyFollowAdapter(this);
        // Item clicks come back to onItemClick.
        adapter.setListener(this);
        binding.followList.setAdapter(adapter);
        followListRequest = new EnterpriseMyFollowListRequest();
        // Asks for three followed items per page, with request type "0".
        followListRequest.setPerPageNums("3");
        followListRequest.setRequestType("0");
        sendRequest(followListRequest, EnterpriseMyFollowListResponse.class);
        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both requests go out again. Only the home response clears the spinner, so it
                // keeps spinning until that response returns.
                sendRequest(homeRequest, GaHomeResponse.class);
                sendRequest(followListRequest, EnterpriseMyFollowListResponse.class);
            }
        });
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request instanceof GaHomeRequest) {
            homeResponse = (GaHomeResponse) response;
            binding.setDetail(homeResponse.getDetail());
            // Ends the pull-to-refresh spinner. The follow list response does not end it.
            binding.refreshLayout.setRefreshing(false);
            binding.executePendingBindings();
            // The loading mask is hidden only when the home response arrives.
            binding.loadingMaskView.hide();
        } else if (request instanceof EnterpriseMyFollowListRequest) {
            followListResponse = (EnterpriseMyFollowListResponse) response;
            // Replaces the adapter's rows with the new page.
            adapter.setItems(followListResponse.getList());
        } else if (request instanceof EnterpriseMyFollowManageRequest) {
            // Reload the follow list after a follow state change
            sendRequest(followListRequest, EnterpriseMyFollowListResponse.class);
        }
    }

    @Override
    public void onItemClick(BusinessMyFollowVO myFollowVO) {
        EnterpriseMyFollowManageRequest request = new EnterpriseMyFollowManageRequest();
        request.setProjectType(myFollowVO.getProjecttype());
        // Request type "1" is the value GaBusinessBaseInfoActivity.cancleFollow sends when it
        // turns following off.
        request.setRequestType("1");
        // The intention id here comes from getZir00, while the base info screen sends getId.
        request.setIntentionId(myFollowVO.getZir00());
        sendRequest(request, CommonResponse.class);
    }

    public void goProjectCenter(View view) {
        // For example, the intention list is opened with the detail's intention apply value as its
        // item, which GaBaseWrapActivity later passes to the new form.
        startActivity(GaBaseWrapActivity.newIntent(this, "intention", homeResponse.getDetail().getIntentionApply()));
    }

    public void goProjectRequest(View view) {
        startActivity(GaBaseWrapActivity.newIntent(this, "contractchange", homeResponse.getDetail().getChangeApply()));
    }

    public void goMyFollow(View view) {
        // Opens the project center screen with the string "0".
        startActivity(BusinessProjectCenterActivity.createIntent(this, "0"));
    }

    public void goFunnel(View view) {
        Intent intent = new Intent(this, ReportListActivity.class);
        // query_type "1" is passed to the report list screen.
        intent.putExtra("query_type", "1");
        startActivity(intent);
    }

    public void goMemorandum(View view) {
        startActivity(GaBaseWrapActivity.newIntent(this, "followup", homeResponse.getDetail().getContactApply()));
    }

    public void goTrackCenter(View view) {
        startActivity(GaBaseWrapActivity.newIntent(this, "sign", homeResponse.getDetail().getSignApply()));
    }

    public void goFilterCenter(View view) {
        String type = "";
        // Maps the tapped tile's id to an overview label. GaBaseWrapActivity uses that label as
        // both the list fragment's argument and the toolbar title, so thisYearSign_wrap opens a
        // list titled 项目总览_本年签约. An id with no case leaves type empty, and the wrap activity still
        // opens with an empty item.
        switch (view.getId()) {
            case R.id.thisMonthIntention_wrap:
                type = "项目总览_本月意向";
                break;
            case R.id.thisMonthDoing_wrap:
                type = "项目总览_本月在谈";
                break;
            case R.id.thisMonthSign_wrap:
                type = "项目总览_本月签约";
                break;
            case R.id.thisMontDone_wrap:
                type = "项目总览_本月履约";
                break;
            case R.id.thisYearIntention_wrap:
                type = "项目总览_本年意向";
                break;
            case R.id.thisYearDoing_wrap:
                type = "项目总览_本年在谈";
                break;
            case R.id.thisYearSign_wrap:
                type = "项目总览_本年签约";
                break;
            case R.id.thisYearDone_wrap:
                type = "项目总览_本年履约";
                break;
            case R.id.totalIntention_wrap:
                type = "项目总览_累计意向";
                break;
            case R.id.totalDoing_wrap:
                type = "项目总览_累计在谈";
                break;
            case R.id.totalSign_wrap:
                type = "项目总览_累计签约";
                break;
            case R.id.totalDone_wrap:
                type = "项目总览_累计履约";
                break;
        }
        startActivity(GaBaseWrapActivity.newIntent(this, "mainInfoList", type));
    }
}
