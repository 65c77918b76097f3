/*
 * Loads an enterprise's staff education breakdown and shows it twice: as a list through
 * EducationAdapter and as a pie chart. onCreate sends one IndustryEducationRequest for the "id"
 * extra and sets up the chart's look. onResponse feeds the same list to the adapter and to
 * showChart, together with the total head count for the centre text. Slice colours come from the
 * colors list filled in onCreate.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.EducationAdapter;
import cn.renvetia.model.entity.industry.IndustryEducationVO;
import cn.renvetia.model.protocol.industry.IndustryEducationRequest;
import cn.renvetia.model.protocol.industry.IndustryEducationResponse;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.EducationActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 学历构成
 */

public class EducationActivity extends BaseYqActivity {
    private EducationActivityBinding binding;
    private IndustryEducationRequest request;
    private IndustryEducationResponse response;
    private EducationAdapter adapter;
    /**
     * Five fixed slice colours. PieDataSet reuses them in turn when there are more than five
     * entries.
     */
    public ArrayList<Integer> colors = new ArrayList<>();

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, EducationActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.industry_enterprise_people));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_industry_education_activity);
        request = new IndustryEducationRequest();
        request.setEid(getIntent().getStringExtra("id"));
        sendRequest(request, IndustryEducationResponse.class);
        adapter = new EducationAdapter(this);
        binding.eduList.setAdapter(adapter);


        colors.add(Color.parseColor("#f7ae66"));
        colors.add(Color.parseColor("#f2565c"));
        colors.add(Color.parseColor("#3ed56c"));
        colors.add(Color.parseColor("#60ceb9"));
        colors.add(Color.parseColor("#c8e7e3"));

        // With percent values on, each slice shows its share of the sum instead of the raw count.
        // The PercentFormatter set in showChart then renders that share with a percent sign.
        binding.chart.setUsePercentValues(true);
        binding.chart.setRotationAngle(90);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.setDrawCenterText(true);
        binding.chart.setCenterTextColor(Color.parseColor("#FFFFFF"));
        binding.chart.setBackgroundColor(Color.parseColor("#1f2a30"));
        binding.chart.setHoleColor(Color.BLACK);
        binding.chart.setTransparentCircleColor(Color.parseColor("#333e44"));
        binding.chart.setTransparentCircleAlpha(255);
        // Both radii are percentages of the pie radius, which leaves a dark ring from 60 to 70
        // around the centre text.
        binding.chart.setHoleRadius(60f);
        binding.chart.setTransparentCircleRadius(70f);
        binding.chart.getDescription().setEnabled(false);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // No request check is made here because this activity sends only its one education
        // request.
        this.response = (IndustryEducationResponse) response;
        adapter.replaceItems(this.response.getDetail().getList());

        showChart(this.response.getDetail().getList(), this.response.getDetail().getTotal() + "");

    }

    private void showChart(List<IndustryEducationVO> list, String total) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Each item's content must parse as a float, otherwise Float.valueOf throws
            // NumberFormatException. The item's title becomes the slice label.
            entries.add(new PieEntry(Float.valueOf(list.get(i).getContent()), list.get(i).getTitle()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "合集");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        // The span covers everything before 人, which is the total and the line break. The number
        // is enlarged to 100 dp while 人员总数 keeps the default size. For example, a total of 42
        // gives "42\n人员总数", and the span covers indices 0 to 3.
        String str = total + "\n人员总数";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(100, true), 0, str.indexOf("人"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.chart.setCenterText(spannableString);

        // Clears any slice highlighted from earlier data before redrawing.
        binding.chart.highlightValues(null);
        binding.chart.invalidate();
        // Each axis animates over 1400 ms.
        binding.chart.animateXY(1400, 1400);

    }
}
