/*
 * Draws how projects are spread across categories as a pie chart with a legend list. onCreate
 * sends one distribution request, sets up the legend adapter and styles the chart; onResponse
 * feeds the same category list to the legend and, through setPieData, to the chart, with the
 * overall total shown in the centre.
 */
package cn.renvetia.function.hatch;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.hatch.adapter.ProjectDistributeListAdapter;
import cn.renvetia.model.protocol.hatch.HatchProjectDistributeRequest;
import cn.renvetia.model.protocol.hatch.HatchProjectDistributeResponse;
import cn.renvetia.support.util.StringUtils;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchProjectDistributeActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class HatchProjectDistributeActivity extends BaseYqActivity {


    private HatchProjectDistributeActivityBinding binding;
    private ProjectDistributeListAdapter legendAdapter;
    private HatchProjectDistributeRequest distributeRequest;
    private HatchProjectDistributeResponse distributeResponse;

    public static Intent newIntent(Context context) {
        return new Intent(context, HatchProjectDistributeActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title"))?getString(R.string.hatch_main_project_distribute):getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_project_distribute_activity);


        distributeRequest = new HatchProjectDistributeRequest();

        binding.executePendingBindings();
        this.sendRequest(distributeRequest, HatchProjectDistributeResponse.class);

        legendAdapter = new ProjectDistributeListAdapter(this);
        binding.dataList.setAdapter(legendAdapter);


        //初始化图表
        sliceColors.add(Color.parseColor("#f7ae66"));
        sliceColors.add(Color.parseColor("#f2565c"));
        sliceColors.add(Color.parseColor("#3ed56c"));
        sliceColors.add(Color.parseColor("#60ceb9"));
        sliceColors.add(Color.parseColor("#c8e7e3"));

        binding.chart.setNoDataText("");
        // With percent values on, each slice is labelled with its share of the drawn slices, so
        // counts 30 and 10 show as 75% and 25%.
        binding.chart.setUsePercentValues(true);

        // Starts the first slice at 90 degrees.
        binding.chart.setRotationAngle(90f);

        binding.chart.getLegend().setEnabled(false);
        binding.chart.setDrawCenterText(true);
        binding.chart.setCenterTextColor(Color.parseColor("#FFFFFF"));
        binding.chart.setBackgroundColor(Color.parseColor("#1f2a30"));
        binding.chart.setHoleColor(Color.BLACK);
        binding.chart.setTransparentCircleColor(Color.parseColor("#333e44"));
        // Full alpha makes the ring around the hole opaque; it spans from 60% to 70% of the chart
        // radius as set below.
        binding.chart.setTransparentCircleAlpha(255);
        binding.chart.setHoleRadius(60f);
        binding.chart.setTransparentCircleRadius(70f);

        binding.chart.getDescription().setEnabled(false);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);

        // Every reply is cast to the distribution response, the only request this screen sends.
        distributeResponse = (HatchProjectDistributeResponse) responseContent;

        // The legend gets every category, including any the chart leaves out for a zero count.
        legendAdapter.replaceItems(distributeResponse.getDetail().getDataList());

        setPieData(distributeResponse.getDetail().getDataList(), distributeResponse.getDetail().getAlltotals() + "");

    }

    /**
     * Initialised when the activity object is built, so it exists before onCreate adds to it; it
     * is the colour list handed to the data set.
     */
    public ArrayList<Integer> sliceColors = new ArrayList<>();


    private void setPieData(List<HatchProjectDistributeResponse.DetailBean.DataListBean> dataList, String total) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (int i = 0; i < dataList.size(); i++) {
            // Categories whose totals text StringUtils.isSameNonEmpty matches with "0" get no
            // slice, so the pie and the legend can differ in length.
            if (!(StringUtils.isSameNonEmpty("0", dataList.get(i).getTotals() + ""))) {

                // Every category, the last included, is entered at its count.
                // Float.valueOf throws on non-numeric totals.
                entries.add(new PieEntry(Float.valueOf(dataList.get(i).getTotals()), dataList.get(i).getName()));
            }

        }

        // This label is not shown, since the chart legend is disabled in onCreate.
        PieDataSet set = new PieDataSet(entries, "合集");
        set.setSliceSpace(3f);
        set.setSelectionShift(5f);
        set.setColors(sliceColors);

        PieData data = new PieData(set);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        binding.chart.setData(data);

        String tital = total + "\n总数量";
        SpannableString spanString = new SpannableString(tital);
        // Enlarges only the part before "总" to 100 dp: for a total of "42" the text is "42\n总数量"
        // and the span covers indices 0 to 3, the number and the line break.
        spanString.setSpan(new AbsoluteSizeSpan(100, true), 0, tital.indexOf("总"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.chart.setCenterText(spanString);
        // Clears any slice highlight left from an earlier data set.
        binding.chart.highlightValues(null);

        binding.chart.invalidate();
        // Animates both axes over 1400 ms after the redraw is requested.
        binding.chart.animateXY(1400, 1400);


    }
}
