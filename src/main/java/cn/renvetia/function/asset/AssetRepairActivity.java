/*
 * Shows asset repair statistics as a pie chart with a total in its centre, plus a list of repair
 * entries. onCreate sends a chart request and a list request, sets up the list adapter and fixes
 * the chart's look. onResponse sends each response to the chart or to the adapter according to its
 * request type. showChart turns the chart data into slices, skipping zero totals, and writes the
 * total into the hole in large text. goAll opens the full repair list in AssetBaseWrapActivity.
 */
package cn.renvetia.function.asset;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.asset.adapter.AssetRepairPickerAdapter;
import cn.renvetia.model.protocol.asset.AssetRepairChartRequest;
import cn.renvetia.model.protocol.asset.AssetRepairChartResponse;
import cn.renvetia.model.protocol.asset.AssetRepairListRequest;
import cn.renvetia.model.protocol.asset.AssetRepairListResponse;
import cn.renvetia.support.util.Colors;
import cn.renvetia.support.util.StringUtils;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetRepairActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class AssetRepairActivity extends BaseYqActivity {
    private AssetRepairActivityBinding binding;
    private AssetRepairChartRequest chartRequest;
    private AssetRepairListRequest listRequest;
    private AssetRepairPickerAdapter adapter;
    private AssetRepairChartResponse chartResponse;
    private AssetRepairListResponse listResponse;


    public static Intent createIntent(Context context) {
        return new Intent(context, AssetRepairActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses the asset_main_repair string when the "app_title" extra is empty.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.asset_main_repair) : getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_asset_repair_activity);
        chartRequest = new AssetRepairChartRequest();
        listRequest = new AssetRepairListRequest();
        sendRequest(chartRequest, AssetRepairChartResponse.class);
        sendRequest(listRequest, AssetRepairListResponse.class);
        binding.executePendingBindings();
        adapter = new AssetRepairPickerAdapter(this);
        binding.dataList.setAdapter(adapter);

        // An empty no-data text keeps the chart blank until showChart supplies data.
        binding.pieChart.setNoDataText("");
        // With percent values on, slice values are each slice's share of the sum rather than the
        // raw totals; PercentFormatter adds the percent sign.
        binding.pieChart.setUsePercentValues(true); // 设置是否使用百分比数据
        binding.pieChart.setRotationAngle(90F); //设置 起始角度
        binding.pieChart.getLegend().setEnabled(false); // 不使用图例

        binding.pieChart.setDrawCenterText(true);// 需要显示中心文字
        binding.pieChart.setCenterTextColor(Color.parseColor("#FFFFFF"));
        binding.pieChart.setBackgroundColor(Color.parseColor("#1f2a30"));
        //设置中间洞和洞状圆圈的半径大小
        binding.pieChart.setHoleColor(Color.BLACK);
        binding.pieChart.setTransparentCircleColor(Color.parseColor("#333e44"));
        binding.pieChart.setTransparentCircleAlpha(255);
        // In MPAndroidChart these radii are percentages of the chart radius, so a ring shows
        // between 60 and 70 percent.
        binding.pieChart.setHoleRadius(60f);
        binding.pieChart.setTransparentCircleRadius(70f); // 带孔的圆圈半径
        binding.pieChart.getDescription().setEnabled(false);
    }

    @Override
    protected void onResponse(RequestContent request, cn.telvobex.feep.core.network.request.ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Any other request is handled as the list request.
        if (request instanceof AssetRepairChartRequest) {
            chartResponse = (AssetRepairChartResponse) responseContent;
            binding.setDetail(chartResponse.getDetail());

            showChart(chartResponse.getDetail().getChartDatas(), chartResponse.getDetail().getAllTotal());
        } else {
            listResponse = (AssetRepairListResponse) responseContent;
            adapter.setDataList(listResponse.getList());

        }
    }

    private void showChart(List<AssetRepairChartResponse.DetailBean.ChartDatasBean> chartSources, String total) {
        // A null list leaves the chart untouched, still blank from the empty no-data text.
        if (chartSources != null) {
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            for (int i = 0; i < chartSources.size(); i++)
                if (!StringUtils.isSameNonEmpty("0", chartSources.get(i).getTotals() + "")) {
                    entries.add(new PieEntry(Float.valueOf(chartSources.get(i).getTotals()), chartSources.get(i).getUseDept()));
                }
            PieDataSet dataSet = new PieDataSet(entries, "合集");
            dataSet.setSliceSpace(3f);//设置个饼状图之间的距离
            dataSet.setSelectionShift(5f);
            // MPAndroidChart reuses Colors.colors in turn when there are more slices than colors.
            dataSet.setColors(Colors.colors);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            pieData.setValueTextColor(Color.WHITE);
            binding.pieChart.setData(pieData);

            // Example: total "25" gives "25\n总数量". indexOf("总") is 3, so the span covers "25\n"
            // and only the number is drawn at 100 dp, while the label keeps the default size.
            String showCineammCount = total + "\n总数量";
            SpannableString spannableString = new SpannableString(showCineammCount);
            spannableString.setSpan(
                    new AbsoluteSizeSpan(100, true),
                    0,
                    showCineammCount.indexOf("总"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.pieChart.setCenterText(spannableString);
            // Clears any slice highlight left from earlier data, then redraws and animates both
            // axes over 1400 ms.
            binding.pieChart.highlightValues(null);
            binding.pieChart.invalidate();
            binding.pieChart.animateXY(1400, 1400);
        }
    }

    public void goAll(View view) {
        startActivity(AssetBaseWrapActivity.createIntent(this, "repair", ""));
    }


}
