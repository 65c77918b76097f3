/*
 * Shows the property management dashboard: a module grid, a summary with a total-area ring, a
 * contract warning list and a recent relet list. onCreate sends three requests, and the swipe
 * refresh listener resends the very same request objects. onResponse picks its handling by the
 * request's type and, whatever the type, then stops the refresh spinner and hides the loading
 * mask. The go methods each take a View and start another property screen.
 */
package cn.renvetia.function.property;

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
import cn.renvetia.function.property.adapter.ContractWarnArrayAdapter;
import cn.renvetia.function.property.adapter.RecentlyReletArrayAdapter;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.property.PropertyContractWarnListRequest;
import cn.renvetia.model.protocol.property.PropertyContractWarnListResponse;
import cn.renvetia.model.protocol.property.PropertyMainRequest;
import cn.renvetia.model.protocol.property.PropertyMainResponse;
import cn.renvetia.model.protocol.property.PropertyRecentlyReletListRequest;
import cn.renvetia.model.protocol.property.PropertyRecentlyReletListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyMainBinding;

import java.util.ArrayList;

/**
 * 物业管理
 */

public class PropertyMainActivity extends BaseYqAppActivity {

    private PropertyMainBinding binding;

    /**
     * Carries the module's sub-module list as a parcelable list under extra_data and its name
     * under app_title; the list is cast to ArrayList, so it has to be one at runtime.
     */
    public static Intent createIntent(Context context, YqModuleVO moduleVO) {
        Intent mainIntent = new Intent(context, PropertyMainActivity.class);
        mainIntent.putParcelableArrayListExtra("extra_data", (ArrayList) moduleVO.getSubModuleList());
        mainIntent.putExtra("app_title", moduleVO.getModule());
        return mainIntent;
    }

    private PropertyMainRequest mainRequest;
    private PropertyMainResponse mainResponse;

    RecentlyReletArrayAdapter reletAdapter;
    ContractWarnArrayAdapter contractWarnAdapter;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses the module name passed in the intent, falling back to the property management
        // string resource when that extra is empty.
        String appTitle = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_main_management) : getIntent().getStringExtra("app_title");
        toolbar.setTitle(appTitle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_main_activity);
        initAppGrid(binding.recyclerView,binding.topLayout);

        contractWarnAdapter = new ContractWarnArrayAdapter(this);
        binding.firstListView.setAdapter(contractWarnAdapter);
        reletAdapter = new RecentlyReletArrayAdapter(this);
        binding.secondListView.setAdapter(reletAdapter);

        // One request object is kept in a field and reused on every refresh.
        if (mainRequest == null) {
            mainRequest = new PropertyMainRequest();
        }
        sendRequest(mainRequest, PropertyMainResponse.class);

        // These requests are final so the refresh listener below can capture and resend the same
        // objects.
        final PropertyContractWarnListRequest contractWarnRequest = new PropertyContractWarnListRequest();
        sendRequest(contractWarnRequest, PropertyContractWarnListResponse.class);

        final PropertyRecentlyReletListRequest reletRequest = new PropertyRecentlyReletListRequest();
        // The relet request asks for pages of 3 entries, keeping the dashboard list short.
        reletRequest.setPerPageNums("3");
        sendRequest(reletRequest, PropertyRecentlyReletListResponse.class);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.yq_primary);
        // A pull resends all three requests; the spinner is stopped in onResponse when the first
        // reply of any of them arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                sendRequest(mainRequest,PropertyMainResponse.class);

                sendRequest(contractWarnRequest,PropertyContractWarnListResponse.class);

                sendRequest(reletRequest, PropertyRecentlyReletListResponse.class);
            }
        });

    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request instanceof PropertyMainRequest) {

            mainResponse = (PropertyMainResponse) response;

            // Binds the whole detail object to the layout, then feeds the ring its center text,
            // label and percent.
            binding.setDetail(mainResponse.getDetail());

            String total = mainResponse.getDetail().getAllCountArea();
            mainResponse.getDetail().getNowLeaseArea();

            binding.circlePercentView.setMainText(total);
            binding.circlePercentView.setSecondText("总面积");
            String leaseRate = mainResponse.getDetail().getNowLeaseRate();
            // The rate must be an integer followed by '%': "85%" gives the substring "85" and a
            // ring at 85. Without a '%', indexOf returns -1 and substring throws; "85.5%" makes
            // parseInt throw.
            int nLeaseRate = Integer.parseInt(leaseRate.substring(0,leaseRate.indexOf("%")));
            binding.circlePercentView.setPercent(nLeaseRate);

        } else if (request instanceof PropertyContractWarnListRequest) {

            PropertyContractWarnListResponse resposne = (PropertyContractWarnListResponse) response;

            // Each list hands the response's list straight to its adapter, replacing what it
            // showed.
            contractWarnAdapter.setDataList(resposne.getList());


        } else if (request instanceof PropertyRecentlyReletListRequest) {

            PropertyRecentlyReletListResponse resposne = (PropertyRecentlyReletListResponse) response;

            reletAdapter.setDataList(resposne.getList());


        }

        // Runs for every response type, so the spinner and the mask clear as soon as any one of
        // the three answers arrives, not after all of them.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingMask.hide();
    }

    public void goProjectReceivable(View view){
        startActivity(ReceivableActivity.createIntent(this));
    }
    /**
     * The contract warning, contract manager and unrent screens share PropertyBaseTabActivity, and
     * the relet and source lists share PropertyBaseWrapActivity; each differs only by the string
     * passed to newIntent.
     */
    public void goContractWarn(View view){

        startActivity(PropertyBaseTabActivity.newIntent(PropertyMainActivity.this, "contact_warn"));

    }

    public void goContractManager(View view){
        startActivity(PropertyBaseTabActivity.newIntent(PropertyMainActivity.this, "contact_manager"));
    }


    public void goUnRent(View view){
        startActivity(PropertyBaseTabActivity.newIntent(this, "unrent"));
    }

    public void goReletList(View view){
        startActivity(PropertyBaseWrapActivity.newIntent(this, "relet"));
    }

    public void goSourceList(View view){
        startActivity(PropertyBaseWrapActivity.newIntent(this, "source"));
    }

    public void goRecordOnline(View view){
        startActivity(RecordOnlineActivity.createIntent(this));
    }

    public void goRent(View view){
        startActivity(RentCenterActivity.createIntent(this));
    }

    /**
     * The repair list and repair board open the same activity and differ only in the "no" or "yes"
     * flag passed.
     */
    public void goRepairList(View view){
        startActivity(RepairBoardListActivity.createIntent(this, "no"));
    }

    public void goRepairBoadr(View view){
        startActivity(RepairBoardListActivity.createIntent(this, "yes"));
    }

}
