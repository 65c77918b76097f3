/*
 * Shows the park's output value for the current year as a grid and a pie chart. onCreate sends a
 * request with the year formatted as "yyyy", sets up the grid adapter, fills a five-colour palette
 * and styles the chart. onResponse gives the detail's data list to the grid and its chart list and
 * total to updatePieChart. updatePieChart builds the slices, formats their values as percentages
 * and writes the total large in the chart centre.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.IndustryOutputGridAdapter;
import cn.renvetia.model.entity.industry.IndustryOutputWrapVO;
import cn.renvetia.model.protocol.industry.IndustryOutputRequest;
import cn.renvetia.model.protocol.industry.IndustryOutputResponse;
import cn.renvetia.support.util.PieChartStyler;
import cn.renvetia.support.util.StringUtils;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryOutputActivityBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 产值
 */

public class OutputActivity extends BaseYqActivity {

    private IndustryOutputActivityBinding binding;
    private IndustryOutputRequest request;
    private IndustryOutputGridAdapter adapter;

    private IndustryOutputResponse response;
    /**
     * Five colours; the chart library cycles the list, so a sixth slice reuses the first colour.
     */
    public ArrayList<Integer> colors = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, OutputActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ?
                getString(R.string.industry_parks_gdp) : getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.yq_industry_output_activity);

        request = new IndustryOutputRequest();
        // Four-digit year text, formatted in the device's default locale.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        request.setYear(year);
        sendRequest(request, IndustryOutputResponse.class);

        adapter = new IndustryOutputGridAdapter(this);
        binding.outList.setAdapter(adapter);

        // An empty no-data text keeps the chart blank until the reply arrives.
        binding.chart.setNoDataText("");

        // The palette must be filled before the first updatePieChart call, which hands it to the
        // data set.
        colors.add(Color.parseColor("#f7ae66"));
        colors.add(Color.parseColor("#f2565c"));
        colors.add(Color.parseColor("#3ed56c"));
        colors.add(Color.parseColor("#60ceb9"));
        colors.add(Color.parseColor("#c8e7e3"));


        PieChartStyler.styleChart(binding.chart);

    }


    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        // Every reply is cast to IndustryOutputResponse, since this screen sends only that
        // request.
        super.onResponse(request, response);
        this.response = (IndustryOutputResponse) response;
        adapter.setItems(this.response.getDetail().getDatasList());

        // The total is turned into text here so it can be placed in the centre label.
        updatePieChart(this.response.getDetail().getChartsList(), "" + this.response.getDetail().getTotal());
    }


    /**
     * Slices whose total is exactly "0" are skipped. Totals 0, 5, 3 give slices 5 and 3.
     */
    private void updatePieChart(List<IndustryOutputWrapVO.ChartsListBean> list, String total) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!StringUtils.isSameNonEmpty("0", "" + list.get(i).getTotal())) {
                // Each slice value is parsed from the total's text, and the item name becomes its
                // label.
                entries.add(new PieEntry(Float.valueOf(list.get(i).getTotal()), list.get(i).getName()));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "合集");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);
        // Values are shown with one decimal place and a percent sign.
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        binding.chart.setData(pieData);

        String platformCountText = total + "\n" + "企业总数";
        SpannableString ss2 = new SpannableString(platformCountText);
        // Enlarges everything before "企" to 100 dp: total "42" gives "42\n企业总数", and the span
        // covers "42\n".
        ss2.setSpan(new AbsoluteSizeSpan(100, true), 0, platformCountText.indexOf("企"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.chart.setCenterText(ss2);
        // Clears any selected slice, redraws, then animates both axes over 1400 ms.
        binding.chart.highlightValues(null);
        binding.chart.invalidate();
        binding.chart.animateXY(1400, 1400);


    }
}
