/*
 * Shows how enterprises spread across service-quality levels, as a list and a ring-shaped pie
 * chart with the total count in the centre. onCreate sends one request, sets up the list adapter,
 * fills the five-colour palette and fixes the chart's look. onResponse passes the level list to
 * both the adapter and showPieChart. The chart shows each non-zero level as a percentage of all
 * the non-zero levels.
 */
package cn.renvetia.function.servicecenter;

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
import cn.renvetia.function.servicecenter.adapter.QualityListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceQualityRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceQualityResponse;
import cn.renvetia.support.util.StringUtils;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceQualityActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-request screen: there is no month picker, so the data is loaded once in onCreate.
 */
public class ServiceQualityActivity extends BaseYqActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, ServiceQualityActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        super.toolBar(feToolbar);
        feToolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.service_main_service_quality)
                : getIntent().getStringExtra("app_title"));
    }

    private ServiceQualityActivityBinding binding;
    private ServiceQualityRequest request;
    private ServiceQualityResponse response;
    private QualityListAdapter adapter;
    public ArrayList<Integer> colorList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_quality_activity);
        request = new ServiceQualityRequest();
        binding.executePendingBindings();
        // This class sends only ServiceQualityRequest, so onResponse casts every reply to
        // ServiceQualityResponse.
        sendRequest(request, ServiceQualityResponse.class);

        adapter = new QualityListAdapter(this);
        binding.dataList.setAdapter(adapter);

        // Five slice colors, in list order. showPieChart gives each level the colour at its
        // position.
        colorList.add(Color.parseColor("#f7ae66"));
        colorList.add(Color.parseColor("#f2565c"));
        colorList.add(Color.parseColor("#3ed56c"));
        colorList.add(Color.parseColor("#60ceb9"));
        colorList.add(Color.parseColor("#c8e7e3"));

        // An empty no-data text keeps the chart blank until the first response arrives.
        binding.chart.setNoDataText("");
        // With percent values on, PercentFormatter shows each slice's share: totals 30 and 10 show
        // 75 % and 25 %.
        binding.chart.setUsePercentValues(true);
        binding.chart.setRotationAngle(90);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.setDrawCenterText(true);
        binding.chart.setCenterTextColor(Color.parseColor("#FFFFFF"));
        binding.chart.setBackgroundColor(Color.parseColor("#1f2a30"));
        binding.chart.setHoleColor(Color.BLACK);
        binding.chart.setTransparentCircleColor(Color.parseColor("#333e44"));
        binding.chart.setTransparentCircleAlpha(255);
        // The hole fills 60 of the radius and the transparent circle 70, which leaves a band
        // between them drawn in #333e44 at full alpha 255.
        binding.chart.setHoleRadius(60);
        binding.chart.setTransparentCircleRadius(70);
        binding.chart.getDescription().setEnabled(false);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);

        this.response = (ServiceQualityResponse)response;
        adapter.replaceItems(this.response.getDetail().getLevelList());
        // Concatenating with "" turns the totals value into centre-text input, whatever its type.
        showPieChart(this.response.getDetail().getLevelList(), "" + this.response.getDetail().getTotals());
    }

    /**
     * 绘制饼图
     */
    private void showPieChart(List<ServiceQualityResponse.DetailBean.LevelListBean> levelList, String totals) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Each slice keeps its level's colour, as the list's colour tips do.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            // A level whose totals read exactly "0" gets no slice and no colour, but i still
            // advances. With totals 5, 0 and 3, the slices use colours 0 and 2.
            if (StringUtils.isSameNonEmpty("0", ""+levelList.get(i).getTotals())) {
                continue;
            }
            // i % colorList.size() wraps the palette, so a sixth level reuses the first colour.
            colors.add(colorList.get(i % colorList.size()));
            // The totals text must parse as a float, or Float.valueOf throws
            // NumberFormatException. The level name becomes the slice label.
            entries.add(new PieEntry(Float.valueOf(levelList.get(i).getTotals()), levelList.get(i).getLevel()));
        }
        PieDataSet set = new PieDataSet(entries, "合集");
        set.setSliceSpace(3f);
        set.setSelectionShift(5f);
        set.setColors(colors);
        PieData data = new PieData(set);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        // 中心文字
        String centerText = totals + "\n企业总数";
        SpannableString ss = new SpannableString(centerText);
        // The 100 dp span covers everything before the first 企, that is the totals and the line
        // break: "42\n企业总数" enlarges "42\n".
        ss.setSpan(new AbsoluteSizeSpan(100, true), 0, centerText.indexOf("企"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.chart.setCenterText(ss);

        // Clears any highlighted slice from the previous data before the redraw and a 1400 ms
        // animation on both axes.
        binding.chart.highlightValues(null);
        binding.chart.invalidate();
        binding.chart.animateXY(1400, 1400);
    }
}
