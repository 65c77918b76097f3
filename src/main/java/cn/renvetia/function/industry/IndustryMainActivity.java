/*
 * Industry home screen: sets up the sub-module grid through the base class, then sends a summary
 * request and a check-in list request, resending both on pull-to-refresh. onResponse binds the
 * summary and feeds three year-on-year chart views, or fills the check-in adapter. After any reply
 * it stops the refresh spinner and hides the loading mask. The click handlers each open one
 * sub-screen, most of them through IndustryBaseWrapActivity with a key string.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqAppActivity;
import cn.renvetia.function.industry.adapter.IndustryRecordAdapter;
import cn.renvetia.model.entity.industry.IndustryHomeVO;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.industry.IndustryCheckInRequest;
import cn.renvetia.model.protocol.industry.IndustryCheckInResponse;
import cn.renvetia.model.protocol.industry.IndustryMainRequest;
import cn.renvetia.model.protocol.industry.IndustryMainResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryHomeBinding;

import java.util.ArrayList;

/**
 * 产业主页
 */

public class IndustryMainActivity extends BaseYqAppActivity {

    private IndustryHomeBinding binding;
    private IndustryRecordAdapter adapter;

    /**
     * Puts the module's sub-module list under "extra_data" through a raw ArrayList cast, so its
     * elements must be Parcelable; the module name goes under "app_title" for the toolbar title.
     */
    public static Intent createIntent(Context context, YqModuleVO vo) {
        Intent intent = new Intent(context, IndustryMainActivity.class);
        intent.putParcelableArrayListExtra("extra_data", (ArrayList) vo.getSubModuleList());
        intent.putExtra("app_title", vo.getModule());
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // A non-empty "app_title" extra wins over the default module string.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.industry_module) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.yq_industry_main_activity);
        initAppGrid(binding.mIndusAppList, binding.mLocalAppsLayout);
        sendRequest(new IndustryMainRequest(), IndustryMainResponse.class);

        adapter = new IndustryRecordAdapter(this);
        binding.mEnterpriseList.setAdapter(adapter);
        sendRequest(new IndustryCheckInRequest(), IndustryCheckInResponse.class);

        binding.mRefreshLayout.setColorSchemeResources(R.color.yq_primary);
        // Each refresh builds fresh request objects, unlike the enterprise page, which reuses its
        // own.
        binding.mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(new IndustryMainRequest(), IndustryMainResponse.class);
                sendRequest(new IndustryCheckInRequest(), IndustryCheckInResponse.class);
            }
        });

    }


    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request instanceof IndustryMainRequest) {
            IndustryMainResponse model = (IndustryMainResponse) response;
            IndustryHomeVO vo = model.getDetail();
            // The binding is set even when the detail is null, which clears the bound fields.
            binding.setVo(vo);
            binding.executePendingBindings();
            // A missing detail leaves the charts as they are, and a year-on-year value that is
            // missing, empty or not a number shows as 0.
            if (vo != null) {
                binding.mEnterChart.setValue(MiscUtils.parseFloatSafe(vo.getYearOnYear()));
                binding.mOutChart.setValue(MiscUtils.parseFloatSafe(vo.getExitParkYearOnYear()));
                binding.mOutputChart.setValue(MiscUtils.parseFloatSafe(vo.getOutputValueYearOnYear()));
            }
        } else if (request instanceof IndustryCheckInRequest) {
            IndustryCheckInResponse model = (IndustryCheckInResponse) response;
            adapter.setItems(model.getList());
        }
        // Runs for both reply types, so whichever reply arrives first hides the mask and stops the
        // spinner.
        binding.mRefreshLayout.setRefreshing(false);
        binding.mLoadingMask.hide();
    }

    // 注册
    public void goRecord(View view) {
        startActivity(RecordMainActivity.createIntent(this));

    }

    // 产业产出
    public void goOutput(View view) {
        // The key string tells IndustryBaseWrapActivity which content to show; "output", "tax",
        // "age" and "tax_revenue" are used here.
        startActivity(IndustryBaseWrapActivity.createIntent(this, "output"));

    }

    // 类型统计
    public void goTypeCount(View view) {
        startActivity(TypeCountsActivity.newIntent(this));
    }


    // 税收
    public void goTax(View view) {
        startActivity(IndustryBaseWrapActivity.createIntent(this, "tax"));
    }

    // 企业年龄
    public void goAge(View view) {
        startActivity(IndustryBaseWrapActivity.createIntent(this, "age"));
    }

    // 产值
    public void goOutput2(View view) {
        // Sends no "app_title" extra, so OutputActivity shows its default title.
        startActivity(OutputActivity.createIntent(this));
    }

    // 税收-收入
    public void goTaxRevenue(View view) {
        startActivity(IndustryBaseWrapActivity.createIntent(this, "tax_revenue"));
    }

    // 产业分布
    public void goIndustry(View view) {
        startActivity(IndustryDistributeActivity.createIntent(this));
    }

    // 本年入园企业
    public void goThisYearIn(View view) {
        // The second argument fills the slot that IndustryEnterpriseMainActivity fills with an
        // enterprise id; here it is a fixed marker string.
        startActivity(IndustryBaseWrapActivity.createIntentWithItem(this, "this_year_in", "thisin"));
    }

    // 本年离园企业
    public void goThisYearOut(View view) {
        startActivity(IndustryBaseWrapActivity.createIntentWithItem(this, "this_year_out", "thisout"));


    }
}
