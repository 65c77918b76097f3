/*
 * Shows how assets are spread across using departments as a pie chart with a list below. onCreate
 * sends one request with an empty year string and configures the chart. onResponse hands the
 * returned list to the adapter and to setPieData, which builds one slice per department and puts
 * the overall total in the hole. There is no date selection here, so the request from onCreate is
 * the only query the screen sends.
 */
package cn.renvetia.function.asset;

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
import cn.renvetia.function.asset.adapter.AssetDistributeAdapter;
import cn.renvetia.function.industry.adapter.ColorPalette;
import cn.renvetia.model.protocol.asset.AssetDistributeRequest;
import cn.renvetia.model.protocol.asset.AssetDistributeResponse;
import cn.renvetia.support.util.StringUtils;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetDistributeActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class AssetDistributeActivity extends BaseYqActivity {
    private AssetDistributeActivityBinding binding;
    private AssetDistributeResponse response;
    private AssetDistributeAdapter adapter;
    private AssetDistributeRequest request;

    public static Intent createIntent(Context context) {
        return new Intent(context, AssetDistributeActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.asset_main_distribute) : getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_asset_distribute_activity);

        request = new AssetDistributeRequest();
        // The year filter is sent empty and not changed afterwards.
        request.setYearstr("");
        sendRequest(request, AssetDistributeResponse.class);

        adapter = new AssetDistributeAdapter(this);
        binding.outList.setAdapter(adapter);


        binding.chart.setNoDataText("");
        binding.chart.setUsePercentValues(true);//每个饼块是否以百分比的形式来表示
        binding.chart.setRotationAngle(90);//顺时针旋转角度
        binding.chart.getLegend().setEnabled(false);
        binding.chart.setDrawCenterText(true);
        binding.chart.setCenterTextColor(Color.parseColor("#FFFFFF"));
        binding.chart.setBackgroundColor(Color.parseColor("#1f2a30"));
        binding.chart.setHoleColor(Color.BLACK);

        binding.chart.setTransparentCircleColor(Color.parseColor("#333e44"));
        binding.chart.setTransparentCircleAlpha(255);

        // Same geometry as the purchase chart: the hole covers 60 percent of the radius and an
        // opaque ring in the ring colour extends to 70 percent.
        binding.chart.setHoleRadius(60f);
        binding.chart.setTransparentCircleRadius(70f);

        binding.chart.getDescription().setEnabled(false);
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        // The adapter and the chart read the same list, so the rows and the slices come from one
        // reply; super.onResponse runs last, after the views are filled.
        response = (AssetDistributeResponse) responseContent;
        adapter.setDataList(response.getDetail().getDatasList());
        setPieData(response.getDetail().getDatasList(), "" + response.getDetail().getAllTotal());
        super.onResponse(requestContent, responseContent);
    }

    /**
     * Slices are labelled with the using department. Items whose total reads as "0" are skipped so
     * they take no angle, and the remaining totals are shown as percentages of their sum: totals 5
     * and 15 give 25 and 75 percent.
     */
    private void setPieData(List<AssetDistributeResponse.DetailBean.DatasListBean> datasList, String title) {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        for (int i = 0; i < datasList.size(); i++) {
            if (!StringUtils.isSameNonEmpty("0", "" + datasList.get(i).getTotals())) {
                yValues.add(new PieEntry(Float.valueOf(datasList.get(i).getTotals()), datasList.get(i).getUseDept()));
            }
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, "合集");
        pieDataSet.setSliceSpace(3f);//设置个饼状图之间的距离
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(ColorPalette.colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        binding.chart.setData(pieData);

        // The first line holds the total and is enlarged to 100 dip up to the first character of
        // the second line. For a total of 7 the text is "7\n" followed by the second line, index
        // is 2, and so "7" and the line break are enlarged.
        String center = title + "\n总数量";
        SpannableString s = new SpannableString(center);
        int index = center.indexOf("总");
        s.setSpan(new AbsoluteSizeSpan(100, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.chart.setCenterText(s);

        binding.chart.highlightValues(null);
        binding.chart.invalidate();

        // Animates both axes over 1400 ms each time new data is set.
        binding.chart.animateXY(1400, 1400);
    }
}
