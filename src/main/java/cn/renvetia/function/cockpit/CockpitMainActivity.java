/*
 * Shows the cockpit dashboard. A head-data request is sent on create and on each pull-to-refresh.
 * The response fills the intention and park figures, the letting-rate ring and counter, the
 * project-stage donut and the industry line chart, all read from headData after onResponse
 * replaces it. The shown flags are cleared together by resetFlags, and fillIntentionView returns
 * early while headData is null or intentionFilled is set.
 */
package cn.renvetia.function.cockpit;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.protocol.cockpit.CockpitMainHeadDatasRequest;
import cn.renvetia.model.protocol.cockpit.CockpitMainHeadDatasResponse;
import cn.renvetia.support.view.fancychart.ChartStyle;
import cn.renvetia.support.view.fancychart.data.ChartData;

import com.txusballesteros.widgets.FitChartValue;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.CockpitMainActivityBinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 指挥舱首页
 * */
public class CockpitMainActivity extends BaseYqActivity {
    private CockpitMainActivityBinding binding;

    /**
     * Latest head response. It stays null until the first response arrives.
     */
    CockpitMainHeadDatasResponse headData;

    /**
     * These flags are reset together on every pull-to-refresh. Among them, only intentionFilled is
     * read, as a guard in fillIntentionView.
     */
    boolean intentionShown = false;
    boolean parkShown = false;
    boolean wyShown = false;
    boolean intentionFilled = false;
    boolean projectShown = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, CockpitMainActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar mToolBar) {
        super.toolBar(mToolBar);
        mToolBar.setTitle(getString(R.string.cockpit_module));
        mToolBar.setBackgroundColor(getResources().getColor(R.color.yq_cockpit_module_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_cockpit_main_activity);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.yq_cockpit_main_activity_bg));
        // Initial load. onResponse stops the refresh spinner and fills every section.
        sendRequest(new CockpitMainHeadDatasRequest(), CockpitMainHeadDatasResponse.class);

        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The same request type is re-sent on a pull. resetFlags runs after it so that
                // fillIntentionView is not skipped when the new data arrives.
                sendRequest(new CockpitMainHeadDatasRequest(), CockpitMainHeadDatasResponse.class);
                resetFlags();
            }
        });
        Rect scrollBounds = new Rect();
        binding.cockpitScroller.getHitRect(scrollBounds);
    }

    private void resetFlags() {
        intentionShown = false;
        parkShown = false;
        wyShown = false;
        intentionFilled = false;
        projectShown = false;
    }

    private void fillIntentionView() {
        // Skips when no response has arrived yet or when the intention section is flagged as
        // filled.
        if (headData == null || intentionFilled) {
            return;
        }
        // Each month and year figure, and its matching Tb figure on the second row, comes straight
        // from the response as text.
        CockpitMainHeadDatasResponse.DetailBean.IntentionViewBean intentionView = headData.getDetail().getIntentionView();
        binding.busNum1.setText(intentionView.getMonthIntention());
        binding.busNum2.setText(intentionView.getYearIntention());
        binding.busNum3.setText(intentionView.getMonthSign());
        binding.busNum4.setText(intentionView.getYearSign());

        binding.busNum1Second.setText(intentionView.getMonthIntentionTb());
        binding.busNum2Second.setText(intentionView.getYearIntentionTb());
        binding.busNum3Second.setText(intentionView.getMonthSignTb());
        binding.busNum4Second.setText(intentionView.getYearSignTb());
    }

    private void fillParkView() {
        // There is no null check here. It relies on being called from onResponse after headData
        // has been assigned.
        CockpitMainHeadDatasResponse.DetailBean.ParkViewBean parkView = headData.getDetail().getParkView();
        binding.parkNum1.setText(parkView.getEnterpriseTotal());
        binding.parkNum2.setText(parkView.getThisYearIn());
        binding.parkNum3.setText(parkView.getThisYearInTb());
        binding.parkNumTip.setText(parkView.getThisYearInTbOrder());
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        // Only CockpitMainHeadDatasRequest is sent from this activity, so every response is cast
        // to head data.
        headData = (CockpitMainHeadDatasResponse) responseContent;

        // Stopped before any parsing, so the spinner ends even if a later step throws.
        binding.refreshLayout.setRefreshing(false);

        //园区概况
        fillIntentionView();
        fillParkView();

        //物业概况
        CockpitMainHeadDatasResponse.DetailBean.WyManageViewBean manageView = headData.getDetail().getWyManageView();

        // Reset to 0 so that each response animates the ring up from empty instead of from the
        // previous value.
        binding.propertyProgress.setPercent(0);

        String lettingRateText = manageView.getLettingRate();
        // The letting rate must contain '%'. For example, "85.5%" becomes "85.5", and the next
        // line turns that into 0.855 for the ring.
        String rateString = lettingRateText.substring(0, lettingRateText.indexOf("%"));

        try {
            binding.propertyProgress.setSmoothPercent(Float.parseFloat(rateString) / 100, 2000);
        } catch (NumberFormatException e) {
            // A prefix that is not a number is only logged, and the ring stays at the 0 set above.
            e.printStackTrace();
        }
        //处理显示逻辑
        binding.industryData.setNumberString(rateString);
        binding.industryData.setPostfixString("%");
        binding.industryData.setDuration(2000);
        binding.proAir.setText("面积" + manageView.getSaleArea());

        //项目概况
        CockpitMainHeadDatasResponse.DetailBean.ProjectViewBean projectView = headData.getDetail().getProjectView();
        // Appending "" makes the argument a String, so setText shows the value as text.
        binding.projectAllAccount.setText(projectView.getTotalBuild() + "");
        String preparePercent = projectView.getPrepareBuild();
        String doingPercent = projectView.getDoingBuild();
        String donePercent = projectView.getDoneBuild();
        binding.projectPrepairAccount.setText(preparePercent);
        binding.projectDoingAccount.setText(doingPercent);
        binding.projectDoneAccount.setText(donePercent);

        Collection<FitChartValue> values = new ArrayList<FitChartValue>();

        // Each stage text must contain '%'. For example, "20%", "30%" and "50%" parse to 20, 30
        // and 50.
        Float prepareValue = Float.parseFloat(preparePercent.substring(0, preparePercent.indexOf("%")));
        Float doingValue = Float.parseFloat(doingPercent.substring(0, doingPercent.indexOf("%")));
        Float doneValue = Float.parseFloat(donePercent.substring(0, donePercent.indexOf("%")));

        values.add(new FitChartValue(prepareValue, 0xffab3b53));
        values.add(new FitChartValue(doingValue, 0xff5aa9bb));
        values.add(new FitChartValue(doneValue, 0xffaeaeb2));

        // The maximum is the sum of the three values (100 in the example), so the segments always
        // split a full ring in proportion, even when the percentages do not add up to 100.
        binding.projectCenterProgress.setMaxValue(prepareValue + doingValue + doneValue);
        binding.projectCenterProgress.setValues(values);


        //产业分析
        ChartStyle builder = binding.industryChart.getChartStyle();

        builder.setAxisColor(Color.parseColor("#aeaebe"));
        builder.setAxisTextSize(18);
        builder.setHorizontalLabelColor(Color.parseColor("#aeaebe"));
        builder.setVerticalLabelColor(Color.parseColor("#aeaebe"));
        builder.setLabelTextSize(18);
        // A zero alpha byte makes the grid lines transparent, so only the axes and points show.
        builder.setGridColor(Color.parseColor("#00FFFFFF"));
        builder.setPointRadius(5);

        ChartData chartData = new ChartData("#3b86c4");

        // Each industry item becomes one point: x is its list index, y is its count parsed as an
        // int, and its name labels the x position. For example, the first item with count "12"
        // plots at (0, 12). A count that is not an integer throws NumberFormatException.
        for (int i = 0; i < headData.getDetail().getIndustryView().getList().size(); i++) {
            CockpitMainHeadDatasResponse.DetailBean.IndustryViewBean.ListBean bean =
                    headData.getDetail().getIndustryView().getList().get(i);

            chartData.addMark(i, Integer.parseInt(bean.getCount()));
            chartData.addXLabel(i, bean.getName());
        }

        binding.industryChart.setChartData(chartData);
        // Forces a redraw now that the new data is set.
        binding.industryChart.postInvalidate();
    }
}
