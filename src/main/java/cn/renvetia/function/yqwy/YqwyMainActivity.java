/*
 * Dashboard for property management. The title comes from the launching intent. onCreate sets up
 * the app grid and two preview lists, then sends three requests: the summary, contract warnings
 * and recently renewed contracts. A pull-to-refresh resends the same three request objects.
 * onResponse picks the branch by request type, fills the bound layout, the circle gauge and the
 * two adapters, and then ends the refresh spinner and hides the loading mask. The go* methods take
 * the clicked View and each open another screen.
 */
package cn.renvetia.function.yqwy;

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
import cn.renvetia.function.property.PropertyBaseTabActivity;
import cn.renvetia.function.property.RentCenterActivity;
import cn.renvetia.function.property.RepairBoardListActivity;
import cn.renvetia.function.yqwy.adapter.ContractWarnListAdapter;
import cn.renvetia.function.yqwy.adapter.RecentlyReletListAdapter;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListResponse;
import cn.renvetia.model.protocol.yqwy.YqwyMainRequest;
import cn.renvetia.model.protocol.yqwy.YqwyMainResponse;
import cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqwyMainActivityBinding;

import java.util.ArrayList;

public class YqwyMainActivity extends BaseYqAppActivity {


    private YqwyMainActivityBinding binding;
    private YqwyMainRequest mainRequest;
    private YqwyMainResponse mainResponse;
    ContractWarnListAdapter warnAdapter ;
    RecentlyReletListAdapter reletAdapter;

    /**
     * The sub-module list is cast to ArrayList because putParcelableArrayListExtra accepts only
     * that type, so any other List implementation throws here. Both extras are read back by key,
     * "app_title" in toolBar.
     */
    public static Intent createIntent(Context context, YqModuleVO module) {
        Intent intent = new Intent(context, YqwyMainActivity.class);
        intent.putParcelableArrayListExtra("extra_data", (ArrayList) module.getSubModuleList());
        intent.putExtra("app_title", module.getModule());
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Falls back to the string resource when the intent's title is empty.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_main_management) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_wy_main_activity);
        initAppGrid(binding.wyApps,binding.wyLocalApps);
        warnAdapter = new ContractWarnListAdapter(this);
        binding.contractWartList.setAdapter(warnAdapter);
        reletAdapter = new RecentlyReletListAdapter(this);
        binding.recentlyReletList.setAdapter(reletAdapter);
        // The summary request is kept in a field so that the refresh listener resends the same
        // object.
        if(mainRequest == null){
            mainRequest = new YqwyMainRequest();
        }
        sendRequest(mainRequest, YqwyMainResponse.class);
        // Local variables, captured by the listener below, so each refresh resends these same
        // instances.
        YqwyContractWarnListRequest contractWarnRequest = new YqwyContractWarnListRequest();
        sendRequest(contractWarnRequest,YqwyContractWarnListResponse.class);
        YqwyRecentlyReletListRequest recentlyReletRequest = new YqwyRecentlyReletListRequest();
        // Limits the renewal preview to three rows per page; the page size is passed as a string.
        recentlyReletRequest.setPerPageNums("3");
        sendRequest(recentlyReletRequest,YqwyRecentlyReletListResponse.class);
        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each reply calls setRefreshing(false), so the spinner stops when the first of
                // the three replies arrives, not the last.
                sendRequest(mainRequest, YqwyMainResponse.class);
                sendRequest(contractWarnRequest,YqwyContractWarnListResponse.class);
                sendRequest(recentlyReletRequest,YqwyRecentlyReletListResponse.class);
            }
        });
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // All replies come through this one callback, so the branch is chosen by the request's
        // type.
        if(request instanceof YqwyMainRequest){
            mainResponse = (YqwyMainResponse)response;
            binding.setDetail(mainResponse.getDetail());
            String allAreaStr = mainResponse.getDetail().getAllCountArea();
            mainResponse.getDetail().getNowLeaseArea();
            binding.circleView.setMainText(allAreaStr);
            binding.circleView.setSecondText("总面积");
            String rateStr = mainResponse.getDetail().getNowLeaseRate();
            // Takes the text before the first "%", parses it and rounds up: "87.3%" gives 87.3 and
            // then 88. A rate without "%" makes substring throw, and non-numeric text throws
            // NumberFormatException.
            int rateVal = (int)Math.ceil(Float.parseFloat(rateStr.substring(0,rateStr.indexOf("%"))));
            binding.circleView.setPercent(rateVal);
        } else if(request instanceof  YqwyContractWarnListRequest){
            YqwyContractWarnListResponse warnResponse = (YqwyContractWarnListResponse) response;
            warnAdapter.replaceItems(warnResponse.getList());
        }else if(request instanceof YqwyRecentlyReletListRequest){
            YqwyRecentlyReletListResponse reletResponse = (YqwyRecentlyReletListResponse)response;
            reletAdapter.replaceItems(reletResponse.getList());
        }
        // Runs after every reply, including types not matched above.
        binding.refreshLayout.setRefreshing(false);
        binding.loadingMaskView.hide();
    }

    /**
     * Opens the project receivables screen.
     */
    public void goProjectReceivable(View view){
        startActivity(YqReceivableActivity.newIntent(this));
    }
    public void goContractWarn(View view){
        // The string passed to newIntent picks what YqwyBaseTabActivity shows: warnings here,
        // management below.
        startActivity(YqwyBaseTabActivity.newIntent(this,"contact_warn"));
    }
    public void goContractManager(View view){
        startActivity(YqwyBaseTabActivity.newIntent(this,"contact_manager"));
    }

    public void goUnRent(View view){
        startActivity(PropertyBaseTabActivity.newIntent(this,"unrent"));
    }
    public void goReletList(View view){
        // YqwyBaseWrapActivity is given "relet" here and "source" below.
        startActivity(YqwyBaseWrapActivity.newIntent(this,"relet"));
    }
    public void goSourceList(View view){
        startActivity(YqwyBaseWrapActivity.newIntent(this,"source"));
    }

    public void goRecordOnline(View view){
        startActivity(RecordOnlineActivity.newIntent(this));
    }

    public void goRent(View view){
        startActivity(RentCenterActivity.createIntent(this));
    }

    public void goRepairList(View view){
        // The "no" and "yes" arguments are the only difference between the repair list and the
        // repair board.
        startActivity(RepairBoardListActivity.createIntent(this,"no"));
    }

    public void goRepairBoadr(View view){
        startActivity(RepairBoardListActivity.createIntent(this,"yes"));
    }
}
