/*
 * Shows the current year's industry distribution as a horizontal item list and a line chart.
 * onCreate sends one request for the current calendar year, then sets up the adapter and the chart
 * style. onResponse stores the reply, gives its list to the adapter, installs an x-axis formatter
 * that looks item names up by index, and calls updateChart. updateChart plots one point per item,
 * either by replacing the values of the existing first data set or by building a styled data set
 * the first time. The stored response is shared with the axis formatter, which reads it whenever
 * the chart draws its labels.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.IndustryDistributeAdapter;
import cn.renvetia.model.entity.industry.IndustryDistributeVO;
import cn.renvetia.model.protocol.industry.IndustryDistributeRequest;
import cn.renvetia.model.protocol.industry.IndustryDistributeResponse;
import cn.renvetia.support.util.StringUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.DistributeActivityBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 产业分布
 */

public class IndustryDistributeActivity extends BaseYqActivity {

    /**
     * Built once in onCreate with the year set, then sent.
     */
    private IndustryDistributeRequest request;
    private IndustryDistributeAdapter adapter;
    private DistributeActivityBinding binding;
    /**
     * The axis label formatter reads this field at draw time, so labels follow the latest reply.
     */
    private IndustryDistributeResponse response;
    private LineChart chart;

    /**
     * Adds no extras, so toolBar falls back to the default title string.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, IndustryDistributeActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses a non-empty "app_title" extra as the title, otherwise the string resource.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ?
                getString(R.string.industry_distribute) : getIntent().getStringExtra("app_title"));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the RecyclerView is configured below.
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.yq_industry_distribute_activity);
        request = new IndustryDistributeRequest();
        // The year is sent as its decimal text.
        request.setYear("" + Calendar.getInstance().get(Calendar.YEAR));
        // onResponse uses adapter and chart, which are assigned further down in this method.
        sendRequest(request, IndustryDistributeResponse.class);

        adapter = new IndustryDistributeAdapter(this);
        // Horizontal orientation, so items scroll sideways under the chart.
        binding.charRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.charRecyclerView.setAdapter(adapter);

        // The chart is looked up by id rather than through the binding.
        chart = (LineChart) findViewById(R.id.chart1);

        //不显示描述作者
        chart.getDescription().setEnabled(false);

        //设置横坐标的位置并关闭网格线
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        //不要显示y轴右边数字
        chart.getAxisRight().setDrawLabels(false);
        // Both y-axis label sets are hidden; point values are shown as text on the line instead.
        chart.getAxisLeft().setDrawLabels(false);

        // Only the left axis draws horizontal grid lines; both axis lines are hidden.
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);
        //设置描述信息
        chart.setDescription(null);
        //设置图例不显示
        chart.getLegend().setEnabled(false);
        //通过动画的方式显示
        chart.animateX(1000);

    }

    /**
     * Every reply is cast to IndustryDistributeResponse, since this screen sends only that
     * request.
     */
    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        this.response = (IndustryDistributeResponse) response;
        adapter.setDistributeData(this.response.getList());
        // x values are list indexes, so the formatter truncates to int and returns that item's
        // name: value 2.0 gives the name of list item 2.
        chart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                return IndustryDistributeActivity.this.response.getList().get((int) value).getName();
            }
        });
        updateChart(this.response.getList());

    }

    /**
     * A null or empty list leaves the chart untouched. Each item becomes a point (index, parsed
     * output): outputs "12.5" and "30" give (0, 12.5) and (1, 30). The unit comes from the first
     * item only and is used for every label.
     */
    private void updateChart(List<IndustryDistributeVO> list) {
        if (list != null && !list.isEmpty()) {
            ArrayList<Entry> entityList = new ArrayList<>();
            final String unit = list.get(0).getOutputUnit();
            for (int i = 0; i < list.size(); i++) {
                entityList.add(new Entry(i, Float.parseFloat(list.get(i).getOutput())));
            }
            // Resets any zoom or pan before the new values are shown.
            chart.fitScreen();
            chart.clearAnimation();
            // On later replies the first data set gets new values, and both data and chart are
            // notified so ranges are recomputed. The value formatter, and with it the unit, is
            // only set in the else branch, so refreshes keep the unit from the first list.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(entityList);
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                final LineDataSet set1;
                set1 = new LineDataSet(entityList, "DataSet 1");
                set1.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                        // Value 12.5 with unit u is labelled "12.5u".
                        return value + unit;
                    }


                });
                // Dashes 10 long with gaps of 5, starting at phase 0.
                set1.enableDashedLine(10f, 5f, 0f);
                set1.setColor(Color.parseColor("#55c2d4"));
                set1.setLineWidth(2f);
                // Horizontal bezier mode smooths the line between points.
                set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set1.setFormLineWidth(1f);
                set1.setValueTextSize(9f);
                set1.setDrawValues(true);
                set1.setCircleRadius(3f);
                // Point circles are filled solid, with no hole.
                set1.setDrawCircleHole(false);
                set1.setCircleColor(Color.parseColor("#938eca"));
                ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(dataSets);
                chart.setData(data);
                // The x animation runs only when the data set is first built.
                chart.animateX(1000);
            }

        }
    }

}
