/*
 * Service-center home screen: a module grid, a summary card with a completion-rate ring, and the
 * five most recent questions. onCreate sends two requests, the main summary and the
 * latest-question list. Pull-to-refresh sends both again. onResponse tells the two replies apart
 * by the type of their request. Each go* method is bound from the layout and opens one sub-screen.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqAppActivity;
import cn.renvetia.function.servicecenter.adapter.LatestAskListAdapter;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse;
import cn.renvetia.model.protocol.servicecenter.ServiceMainRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceMainResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqServiceMainActivityBinding;

import java.util.ArrayList;

/**
 * 服务中心首页
 */
public class ServiceCenterMainActivity extends BaseYqAppActivity {

    private YqServiceMainActivityBinding binding;
    private LatestAskListAdapter latestAskAdapter;

    /**
     * Passes the module's sub-module list as extra_data and its name as app_title. toolBar reads
     * app_title; this class does not read extra_data directly.
     */
    public static Intent newIntent(Context context, YqModuleVO module) {
        Intent intent = new Intent(context, ServiceCenterMainActivity.class);
        // The list is cast to a raw ArrayList, so it must be an ArrayList at runtime or this line
        // throws ClassCastException.
        intent.putParcelableArrayListExtra("extra_data", (ArrayList) module.getSubModuleList());
        intent.putExtra("app_title", module.getModule());
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        super.toolBar(feToolbar);
        feToolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.service_module)
                : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_main_activity);
        // initAppGrid is inherited; it gets the grid's RecyclerView and the layout that wraps it.
        initAppGrid(binding.recyclerView, binding.firstLayout);

        latestAskAdapter = new LatestAskListAdapter(this);
        binding.listView.setAdapter(latestAskAdapter);

        sendRequest(new ServiceMainRequest(), ServiceMainResponse.class);

        // The request is kept in a field so the refresh listener can resend the same object. The
        // page size is set as the string "5".
        latestAskRequest = new ServiceLatestAskListRequest();
        latestAskRequest.setPerPageNums("5");
        sendRequest(latestAskRequest, ServiceLatestAskListResponse.class);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh builds a fresh main request but reuses the stored latest-question
                // request.
                sendRequest(new ServiceMainRequest(), ServiceMainResponse.class);
                sendRequest(latestAskRequest, ServiceLatestAskListResponse.class);
            }
        });
    }

    ServiceLatestAskListRequest latestAskRequest ;

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);

        // Any response whose request is not a ServiceMainRequest is treated as the latest-question
        // list, so a new request type would need its own branch here.
        if(request instanceof ServiceMainRequest) {
            ServiceMainResponse mainResponse = (ServiceMainResponse) response;
            binding.setDetail(mainResponse.getDetail());
            binding.circlePercentView.setMainText(mainResponse.getDetail().getAllTotal());
            binding.circlePercentView.setSecondText("累计受理");

            // 改变百分比
            String percent = mainResponse.getDetail().getDoOverRate();
            // The rate arrives as text with a percent sign. Only the part before the first "%" is
            // parsed, then truncated: "87.6%" gives 87.6, then 87. Text without "%" makes indexOf
            // return -1, and substring throws.
            Double num = Double.parseDouble(percent.substring(0, percent.indexOf("%")));
            binding.circlePercentView.setPercent(num.intValue());

            // Only the main response stops the refresh spinner and hides the loading mask; the
            // latest-question branch leaves both as they are.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else {
            ServiceLatestAskListResponse latestAskResponse = (ServiceLatestAskListResponse) response;
            latestAskAdapter.replaceItems(latestAskResponse.getList());
        }
    }

    /**
     * Like the other go* handlers, this one is called from the layout with the clicked view, which
     * it does not use.
     */
    public void goDealCenter(View v) {
        startActivity(DealCenterActivity.createIntent(this));
    }

    public void goLastAskList(View v) {
        // BaseWrapActivity is started with a key string: last_askonline here, and activity in
        // goActivity.
        startActivity(BaseWrapActivity.createIntent(this, "last_askonline"));
    }

    public void goAskOnline(View v) {
        startActivity(AskOnlineActivity.createIntent(this));
    }

    public void goActivity(View v) {
        startActivity(BaseWrapActivity.createIntent(this, "activity"));
    }

    public void goNews(View v) {
        startActivity(NewsCenterActivity.createIntent(this));
    }

    public void goTutor(View v) {
        startActivity(TutorCenterActivity.newIntent(this));
    }

    public void goServiceQuality(View v) {
        startActivity(ServiceQualityActivity.newIntent(this));
    }

    public void goServiceAnalyse(View v) {
        startActivity(ServiceAnalyseActivity.newIntent(this));
    }

    public void goServiceDistribute(View v) {
        startActivity(ServiceDistributeActivity.newIntent(this));
    }

}
