/*
 * Shows one risk's details, with the toolbar and header colored by the level passed in. The
 * creating screen supplies the risk id and level string; onCreate sends a query by id and paints
 * the header, toolBar paints the toolbar, and onResponse binds the result to the layout. Levels
 * "高", "中" and "低" (high, medium, low) each map to a color; any other value keeps the default
 * look.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.protocol.business.EnterpriseRiskQueryRequest;
import cn.renvetia.model.protocol.business.EnterpriseRiskQueryResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RiskDetailBinding;

// 风险详情
public class BusinessRiskDetailActivity extends BaseYqActivity {

    /**
     * Intent key for the risk id used in the query.
     */
    private static String EXTRA_ID = "id";
    /**
     * Intent key for the level text, which only sets colors.
     */
    private static String EXTRA_LEVEL = "level";

    private EnterpriseRiskQueryRequest queryRequest;
    private EnterpriseRiskQueryResponse queryResponse;

    private RiskDetailBinding binding;

    public static Intent createIntent(Context context, String id, String level) {
        Intent intent = new Intent(context, BusinessRiskDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_LEVEL, level);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_risk_detail));
        // Matches the exact level strings; any other value keeps the toolbar's own color.
        switch (getIntent().getStringExtra(EXTRA_LEVEL)) {
            case "高":
                toolbar.setBackgroundColor(getResources().getColor(R.color.yq_risk_level_height));
                break;
            case "中":
                toolbar.setBackgroundColor(getResources().getColor(R.color.yq_risk_level_among));
                break;
            case "低":
                toolbar.setBackgroundColor(getResources().getColor(R.color.yq_risk_level_low));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_risk_detail_activity);
        queryRequest = new EnterpriseRiskQueryRequest(getIntent().getStringExtra(EXTRA_ID));
        sendRequest(queryRequest, EnterpriseRiskQueryResponse.class);

        // Same mapping as the toolbar, so the header and toolbar always share one color.
        switch (getIntent().getStringExtra(EXTRA_LEVEL)) {
            case "高":
                binding.riskDetailHead.setBackgroundColor(getResources().getColor(R.color.yq_risk_level_height));
                break;
            case "中":
                binding.riskDetailHead.setBackgroundColor(getResources().getColor(R.color.yq_risk_level_among));
                break;
            case "低":
                binding.riskDetailHead.setBackgroundColor(getResources().getColor(R.color.yq_risk_level_low));
                break;
        }
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Only the risk query is sent from this screen, so every response is cast to its result
        // and bound in one step.
        queryResponse = (EnterpriseRiskQueryResponse) response;
        binding.setRiskResponse(queryResponse);
        binding.executePendingBindings();
    }
}
