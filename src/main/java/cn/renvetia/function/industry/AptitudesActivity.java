package cn.renvetia.function.industry;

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
import cn.renvetia.function.industry.adapter.AwardAdapter;
import cn.renvetia.function.industry.adapter.CopyrightListAdapter;
import cn.renvetia.function.industry.adapter.IndustryPatentGridAdapter;
import cn.renvetia.function.industry.adapter.TradeMarkAdapter;
import cn.renvetia.model.entity.industry.IndustryAptitudesVO;
import cn.renvetia.model.protocol.industry.IndustryAptitudesRequest;
import cn.renvetia.model.protocol.industry.IndustryAptitudesResponse;
import cn.renvetia.model.protocol.industry.IndustryAwardsListRequest;
import cn.renvetia.model.protocol.industry.IndustryAwardsListResponse;
import cn.renvetia.model.protocol.industry.IndustryPatentListRequest;
import cn.renvetia.model.protocol.industry.IndustryPatentListResponse;
import cn.renvetia.model.protocol.industry.IndustryProductCopyrightListRequest;
import cn.renvetia.model.protocol.industry.IndustryProductCopyrightListResponse;
import cn.renvetia.model.protocol.industry.IndustryTradeMarkListRequest;
import cn.renvetia.model.protocol.industry.IndustryTradeMarkListResponse;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryAptitudesActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class AptitudesActivity extends BaseYqActivity {
    private IndustryAptitudesActivityBinding binding;

    /**
     * One adapter per list view, all created in onCreate before any request is sent.
     */
    IndustryPatentGridAdapter patentAdapter;
    CopyrightListAdapter copyrightAdapter;
    AwardAdapter awardAdapter;
    TradeMarkAdapter tradeMarkAdapter;

    /**
     * eid selects the aptitudes chart request; id is sent as qid with the four list requests and
     * is reused by the go methods.
     */
    public static Intent createIntent(Context context, String eid, String id) {
        Intent intent = new Intent(context, AptitudesActivity.class);
        intent.putExtra("eid", eid);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.industry_enterprise_intelligence));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_industry_aptitudes_activity);
        patentAdapter = new IndustryPatentGridAdapter(this);
        binding.patentList.setAdapter(patentAdapter);
        copyrightAdapter = new CopyrightListAdapter(this);
        binding.productList.setAdapter(copyrightAdapter);
        awardAdapter = new AwardAdapter(this);
        binding.awardsList.setAdapter(awardAdapter);
        tradeMarkAdapter = new TradeMarkAdapter(this);
        binding.trademarkList.setAdapter(tradeMarkAdapter);
        // Read under the key "id" but sent as qid below.
        String qid = getIntent().getStringExtra("id");
        String eid = getIntent().getStringExtra("eid");
        IndustryAptitudesRequest req = new IndustryAptitudesRequest();
        req.setEid(eid);
        // Each request is sent with the class its reply is parsed into; replies come back through
        // onResponse.
        sendRequest(req, IndustryAptitudesResponse.class);
        IndustryPatentListRequest request = new IndustryPatentListRequest();
        request.setQid(qid);
        sendRequest(request, IndustryPatentListResponse.class);
        IndustryProductCopyrightListRequest productCopyrightListRequest = new IndustryProductCopyrightListRequest();
        productCopyrightListRequest.setQid(qid);
        sendRequest(productCopyrightListRequest, IndustryProductCopyrightListResponse.class);
        IndustryAwardsListRequest awardsListRequest = new IndustryAwardsListRequest();
        awardsListRequest.setQid(qid);
        sendRequest(awardsListRequest, IndustryAwardsListResponse.class);
        IndustryTradeMarkListRequest tradeMarkListRequest = new IndustryTradeMarkListRequest();
        tradeMarkListRequest.setQid(qid);
        sendRequest(tradeMarkListRequest, IndustryTradeMarkListResponse.class);
        // Slices are drawn as percentages of their sum, which the PercentFormatter set in
        // showAptitudeChart labels with a percent sign.
        binding.chart.setUsePercentValues(true);
        binding.chart.setRotationAngle(90f);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.setDrawCenterText(true);
        binding.chart.setCenterTextColor(Color.parseColor("#FFFFFF"));
        binding.chart.setBackgroundColor(Color.parseColor("#1f2a30"));
        binding.chart.setHoleColor(Color.BLACK);
        binding.chart.setTransparentCircleColor(Color.parseColor("#333e44"));
        binding.chart.setTransparentCircleAlpha(255);
        // Radii are percentages of the chart radius, so the translucent ring shows as a band
        // between the hole at 60 and the circle at 70.
        binding.chart.setHoleRadius(60f);
        binding.chart.setTransparentCircleRadius(70f);
        binding.chart.getDescription().setEnabled(false);
        // Four slice colours; chartColors is created at its declaration, so these are added to a
        // list that already exists.
        chartColors.add(Color.parseColor("#60cbe9"));
        chartColors.add(Color.parseColor("#f7ae66"));
        chartColors.add(Color.parseColor("#f55458"));
        chartColors.add(Color.parseColor("#33d767"));
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Dispatches by request type; the first four branches treat their lists the same way.
        if (request instanceof IndustryPatentListRequest) {
            IndustryPatentListResponse response = (IndustryPatentListResponse) responseContent;
            // Only the final entry is flagged, so an empty list skips this and its adapter
            // receives the empty list.
            if (response.getList().size() > 0) {
                response.getList().get(response.getList().size() - 1).setLast(true);
            }
            patentAdapter.replaceItems(response.getList());
        } else if (request instanceof IndustryProductCopyrightListRequest) {
            IndustryProductCopyrightListResponse response = (IndustryProductCopyrightListResponse) responseContent;
            if (response.getList().size() > 0) {
                response.getList().get(response.getList().size() - 1).setLast(true);
            }
            copyrightAdapter.replaceItems(response.getList());
        } else if (request instanceof IndustryAwardsListRequest) {
            IndustryAwardsListResponse response = (IndustryAwardsListResponse) responseContent;
            if (response.getList().size() > 0) {
                response.getList().get(response.getList().size() - 1).setLast(true);
            }
            awardAdapter.replaceItems(response.getList());
        } else if (request instanceof IndustryTradeMarkListRequest) {
            IndustryTradeMarkListResponse response = (IndustryTradeMarkListResponse) responseContent;
            if (response.getList().size() > 0) {
                response.getList().get(response.getList().size() - 1).setLast(true);
            }
            tradeMarkAdapter.replaceItems(response.getList());
        } else {
            // Any request not matched above is taken as the aptitudes request, so its reply must
            // be an IndustryAptitudesResponse.
            IndustryAptitudesResponse response = (IndustryAptitudesResponse) responseContent;
            // getTotal() + "" turns the total into text for the chart centre, whatever its numeric
            // type.
            showAptitudeChart(response.getDetail().getCharts(), response.getDetail().getTotal() + "");
        }
    }

    /**
     * Shared with showAptitudeChart; filled in onCreate and given to each new data set.
     */
    public ArrayList<Integer> chartColors = new ArrayList<>();

    private void showAptitudeChart(List<IndustryAptitudesVO.ChartsBean> data, String centerText) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each slice value comes from parsing the content string as a float, so a non-numeric
            // value throws NumberFormatException; the title becomes the slice label.
            entries.add(new PieEntry(Float.valueOf(data.get(i).getContent()), data.get(i).getTitle()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "合集");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // With more slices than the four colours, the data set repeats them in order, so a fifth
        // slice reuses the first colour.
        dataSet.setColors(chartColors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        binding.chart.setData(pieData);
        String center = (centerText + "\n合计");
        SpannableString spannableString = new SpannableString(center);
        // enlarge the total shown above the label
        int prefix = center.indexOf("合");
        // centerText holds only the total, so the first "合" is the one after the newline. For a
        // total of 12 the text is "12\n合计", prefix is 3, and the 100dp span covers "12\n".
        spannableString.setSpan(new AbsoluteSizeSpan(100, true), 0, prefix, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.chart.setCenterText(spannableString);
        // Clears any slice selected by an earlier reply before the chart is redrawn.
        binding.chart.highlightValues(null);
        binding.chart.invalidate();
        // Animates both axes over 1400 ms each.
        binding.chart.animateXY(1400, 1400);
    }

    /**
     * Opens the full patent list; the four go methods differ only in the section key they pass
     * with the same id extra.
     */
    public void goPatent(View view) {
        Intent intent = IndustryBaseWrapActivity.createIntentWithItem(this, "aptitudes_1", getIntent().getStringExtra("id"));
        startActivity(intent);
    }

    public void goCopyright(View view) {
        Intent intent = IndustryBaseWrapActivity.createIntentWithItem(this, "aptitudes_2", getIntent().getStringExtra("id"));
        startActivity(intent);
    }

    public void goAward(View view) {
        Intent intent = IndustryBaseWrapActivity.createIntentWithItem(this, "aptitudes_3", getIntent().getStringExtra("id"));
        startActivity(intent);
    }

    public void goTradeMark(View view) {
        Intent intent = IndustryBaseWrapActivity.createIntentWithItem(this, "aptitudes_4", getIntent().getStringExtra("id"));
        startActivity(intent);
    }
}
