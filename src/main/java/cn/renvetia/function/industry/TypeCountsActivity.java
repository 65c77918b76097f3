/*
 * Shows enterprise counts in two modes, chosen with a two-segment control: rule mode (type "ONE")
 * and limit mode (type "TWO"). onCreate builds one IndustryTypeCountsListRequest and sends it.
 * Each segment change updates the request's type, rebinds it and sends it again. onResponse feeds
 * the two detail lists into two grid adapters and the three totals into showPieChart, which labels
 * and colours the slices by the current mode. The type and isRuleMode fields change together and
 * also decide where goUp and goDown lead.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.IndustryRuleGridAdapter;
import cn.renvetia.model.protocol.industry.IndustryTypeCountsListRequest;
import cn.renvetia.model.protocol.industry.IndustryTypeCountsListResponse;
import cn.renvetia.support.view.SegmentView;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryTypeCountActivityBinding;

import java.util.ArrayList;

/**
 * 产业类型统计
 *
 */

public class TypeCountsActivity extends BaseYqActivity {
    private IndustryTypeCountActivityBinding binding;

    /**
     * Starts as "ONE" to match isRuleMode being true and segment 0 being the default. The two
     * fields must always change together.
     */
    private String type = "ONE";
    private IndustryTypeCountsListResponse response;
    private IndustryTypeCountsListRequest request;
    //当前模式标示，true为规模模式，false为限额模式
    private boolean isRuleMode = true;

    private IndustryRuleGridAdapter oneAdapter;
    private IndustryRuleGridAdapter twoAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, TypeCountsActivity.class);
    }

    /**
     * Segment 0 selects "ONE" with rule mode and segment 1 selects "TWO" with limit mode. Tapping
     * the segment already in force changes nothing and sends no request.
     */
    protected void setupSegmentView() {
        binding.segmentView.setVisibility(View.VISIBLE);

        binding.segmentView.addSegment(getString(R.string.industry_type_one), 0);
        binding.segmentView.addSegment(getString(R.string.industry_type_two), 1);

        binding.segmentView.setSegmentDefault(0);

        binding.segmentView.setOnSegmentViewClickListener(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View v, int position) {
                boolean isTypeChanged = false;

                switch (position) {
                    case 0:
                        if (!"ONE".equals(type)) {
                            type = "ONE";
                            isRuleMode = true;

                            isTypeChanged = true;
                        }
                        break;

                    case 1:
                        if (!"TWO".equals(type)) {
                            type = "TWO";
                            isRuleMode = false;

                            isTypeChanged = true;
                        }
                        break;
                }

                if (isTypeChanged) {
                    // The same request object is updated, rebound so the layout shows the new
                    // type, and sent again. The mode has already switched, so the response is
                    // drawn with the new labels and colours.
                    request.setType(type);
                    binding.setRequest(request);
                    binding.executePendingBindings();

                    sendRequest(request, IndustryTypeCountsListResponse.class);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set before anything below runs, since setupSegmentView and the chart
        // setup both go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.yq_industry_typecount_activity);

        request = new IndustryTypeCountsListRequest();
        request.setPerPageNums("2");
        request.setType(type);

        binding.setRequest(request);
        binding.executePendingBindings();

        sendRequest(request, IndustryTypeCountsListResponse.class);


        setupSegmentView();

        oneAdapter = new IndustryRuleGridAdapter(this);
        binding.upList.setAdapter(oneAdapter);
        twoAdapter = new IndustryRuleGridAdapter(this);
        binding.dowmList.setAdapter(twoAdapter);

        binding.chart.setNoDataText("");
        // Percent values, together with the PercentFormatter set in showPieChart, make the slices
        // show shares of the whole instead of raw counts.
        binding.chart.setUsePercentValues(true);

        binding.chart.setRotationAngle(90);

        binding.chart.getLegend().setEnabled(false);

        binding.chart.setDrawCenterText(true);
        binding.chart.setCenterTextColor(Color.parseColor("#FFFFFF"));
        binding.chart.setBackgroundColor(Color.parseColor("#1f2a30"));

        binding.chart.setHoleColor(0xFF000000);
        binding.chart.setTransparentCircleColor(Color.parseColor("#333e44"));
        binding.chart.setTransparentCircleAlpha(255);

        // The hole at 60 and the translucent circle at 70 percent of the radius leave a ring band
        // around the centre text.
        binding.chart.setHoleRadius(60f);
        binding.chart.setTransparentCircleRadius(70f);

        binding.chart.getDescription().setEnabled(false);

    }

    @Override
    protected void onResponse(RequestContent tag, ResponseContent responseContent) {
        super.onResponse(tag, responseContent);
        // Every response is cast to the count type, since this is the only request sent in this
        // class.
        response = (IndustryTypeCountsListResponse) responseContent;


        // getLISTONE fills the upper grid and getLISTTWO fills the lower one.
        oneAdapter.setDataList(response.getDetail().getLISTONE());
        twoAdapter.setDataList(response.getDetail().getLISTTWO());


        showPieChart(response.getDetail().getTOTALONE(), response.getDetail().getTOTALTWO(), response.getDetail().getTOTAL());


    }


    /**
     * one and two must parse as floats: Float.valueOf throws NumberFormatException for non-numeric
     * text and NullPointerException on null. all is shown as given.
     */
    private void showPieChart(String one, String two, String all) {
        String inner = "";
        String outer = "";


        ArrayList<PieEntry> entries = new ArrayList<>();

        String inStrOld = "规上";
        String outStrOld = "规下";

        String inStrNow = "限上";
        String outStrNow = "限下";

        // Rule mode uses the first pair of labels and limit mode the second.
        if (isRuleMode) {
            inner = inStrOld;
            outer = outStrOld;
        } else {
            inner = inStrNow;
            outer = outStrNow;
        }


        // A zero count adds no slice and hides its wrapper view, so the chart may end up with
        // zero, one or two slices.
        if (Float.valueOf(one) != 0) {
            entries.add(new PieEntry(Float.valueOf(one), inner + one));
            binding.oneWrap.setVisibility(View.VISIBLE);
        } else {
            binding.oneWrap.setVisibility(View.GONE);
        }

        if (Float.valueOf(two) != 0) {
            entries.add(new PieEntry(Float.valueOf(two), outer + two));
            binding.twoWrap.setVisibility(View.VISIBLE);
        } else {
            binding.twoWrap.setVisibility(View.GONE);
        }


        PieDataSet dataSet = new PieDataSet(entries, "合计");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // 每种模式两种颜色
        ArrayList<Integer> colors = new ArrayList<>();


        if (isRuleMode) {
            colors.add(Color.rgb(192, 220, 0));
            colors.add(Color.rgb(255, 136, 39));

        } else {
            colors.add(Color.rgb(254, 70, 70));
            colors.add(Color.rgb(237, 186, 45));
        }


        // Colours pair with entries by position. If one is "0" and two is "5", the only entry is
        // the second count, so dropping the first colour gives it the mode's second colour. If two
        // is zero instead, the single entry simply takes the first colour.
        if (Float.valueOf(one) == 0) {
            colors.remove(0);
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        // The total is shown above the label in the hole. highlightValues(null) clears any earlier
        // selection before the redraw and the animation.
        binding.chart.setCenterText(all + "\n合计");
        binding.chart.highlightValues(null);
        binding.chart.invalidate();


        binding.chart.animateXY(1400, 1400);


    }

    /**
     * 根据类型返回背景图
     */
    public static Drawable getTypeDrawable(String type) {
        Drawable drawable = null;

        // "1" to "4" each pick their own background, and any other value falls back to the same
        // one as "2". A null type throws NullPointerException in this switch.
        switch (type) {

            case "1":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_production_bg);
                break;
            case "2":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_build_bg);
                break;
            case "3":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_prepare_bg);
                break;
            case "4":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_stop_bg);
                break;
            default:
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_build_bg);
                break;
        }


        return drawable;


    }

    /**
     * Opens IndustryBaseWrapActivity with "rule_up" in rule mode or "limit_up" in limit mode.
     */
    public void goUp(View view) {
        if (isRuleMode) {
            startActivity(IndustryBaseWrapActivity.createIntent(this, "rule_up"));

        } else {
            startActivity(IndustryBaseWrapActivity.createIntent(this, "limit_up"));

        }
    }

    /**
     * Makes the same mode choice as goUp, with the "down" keys.
     */
    public void goDown(View view) {
        if (isRuleMode) {
            startActivity(IndustryBaseWrapActivity.createIntent(this, "rule_down"));

        } else {
            startActivity(IndustryBaseWrapActivity.createIntent(this, "limit_down"));

        }
    }

}
