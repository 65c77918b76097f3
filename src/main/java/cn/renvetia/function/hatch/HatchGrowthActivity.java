/*
 * Shows growth figures for all projects as a vertical list and a horizontal chart list. onCreate
 * sends one request without parameters and sets up both adapters; onResponse either shows an empty
 * tip sized to the screen or fills both views from the same response list. The chart adapter also
 * gets the largest total, found by scanning that list.
 */
package cn.renvetia.function.hatch;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.hatch.adapter.GrowthChartAdapter;
import cn.renvetia.function.hatch.adapter.GrowthListAdapter;
import cn.renvetia.model.protocol.hatch.HatchGrowthRequest;
import cn.renvetia.model.protocol.hatch.HatchGrowthResponse;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.util.StringUtils;

import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchGrowthActivityBinding;

public class HatchGrowthActivity extends BaseYqActivity {

    private HatchGrowthActivityBinding binding;
    private HatchGrowthRequest growthRequest;
    private HatchGrowthResponse growthResponse;
    private GrowthListAdapter growthAdapter;
    private GrowthChartAdapter rankAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, HatchGrowthActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses the "app_title" extra when it is not empty, otherwise the default growth title;
        // newIntent puts no such extra.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title"))?getString(R.string.hatch_main_growth):getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_growth_activity);

        //全部成长情况
        growthRequest = new HatchGrowthRequest();
        binding.executePendingBindings();
        this.sendRequest(growthRequest, HatchGrowthResponse.class);

        growthAdapter = new GrowthListAdapter(this);
        binding.dataList.setAdapter(growthAdapter);

        rankAdapter = new GrowthChartAdapter(this);
        // The chart list is laid out horizontally in normal, not reversed, order.
        binding.charRecyclerView.setLayoutManager(new LinearLayoutManager(InnerAPI.context, LinearLayoutManager.HORIZONTAL, false));
        binding.charRecyclerView.setAdapter(rankAdapter);


    }


    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Every reply is cast to the growth response, as this is the only request the screen
        // sends.
        growthResponse = (HatchGrowthResponse) responseContent;
        if (growthResponse.getList().size() == 0) {
            //空页面
            binding.emptyTip.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = binding.emptyTip.getLayoutParams();
            // Gives the tip the screen height less 60 dp; on a 1920 px tall screen at 3x density
            // that is 1920 - 180 = 1740 px.
            lp.height = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(60);
            binding.emptyTip.setLayoutParams(lp);

            binding.dataList.setVisibility(View.GONE);
            binding.charRecyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyTip.setVisibility(View.GONE);
            binding.dataList.setVisibility(View.VISIBLE);
            binding.charRecyclerView.setVisibility(View.VISIBLE);

            growthAdapter.replaceItems(growthResponse.getList());

            // Starts at 0, so totals "4", "9" and "2" give 9; Integer.parseInt throws on text that
            // is not a whole number.
            int maxRank = 0;
            for (HatchGrowthResponse.ListBean bean : growthResponse.getList()) {
                maxRank = Math.max(maxRank, Integer.parseInt(bean.getTotals()));
            }
            // The maximum is set before the items are replaced, so it is in place when the new
            // rows are bound.
            rankAdapter.setColorIndex(maxRank);
            rankAdapter.replaceItems(growthResponse.getList());
        }
    }
}
