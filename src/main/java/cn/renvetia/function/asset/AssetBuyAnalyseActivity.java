/*
 * Shows asset purchase figures for a chosen period as a pie chart plus a list. onCreate sends the
 * first request for the current year-month, and every later query reuses the same request object
 * with a new datestr. showDate opens a drop-down menu, and onClick then either clears the date and
 * re-queries or opens a year or year-month picker. onDateSet formats the picked time, shows it and
 * re-queries. onResponse switches between an empty tip and the chart and list, filling both from
 * one data list. isYearMode and calendar carry state from the menu to the picker callback.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.asset.adapter.AssetBuyAnalyseAdapter;
import cn.renvetia.function.industry.adapter.ColorPalette;
import cn.renvetia.model.protocol.asset.AssetBuyAnalyseRequest;
import cn.renvetia.model.protocol.asset.AssetBuyAnalyseResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.popup.PopupDialog;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetBugAnalyseActivityBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AssetBuyAnalyseActivity extends BaseYqActivity
        implements View.OnClickListener, OnDateSetListener {
    private AssetBugAnalyseActivityBinding binding;
    private AssetBuyAnalyseResponse response;
    private AssetBuyAnalyseRequest request;
    private AssetBuyAnalyseAdapter adapter;

    /**
     * Starts at the current time. onDateSet moves it to each picked date, so the next picker opens
     * on the last choice instead of today.
     */
    private Calendar calendar = Calendar.getInstance();
    TimePickerDialog datePicker;
    PopupDialog datePopup;
    String selectedDate = "";
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Set by the menu before a picker opens, and read in onDateSet to choose between the "yyyy"
     * and "yyyy-MM" formats.
     */
    boolean isYearMode = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, AssetBuyAnalyseActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.asset_main_distribute) : getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_asset_bug_analyse_activity);

        request = new AssetBuyAnalyseRequest();

        // The first query covers the current month in "yyyy-MM" form, the same form the month
        // picker later produces, and the label shows it unchanged.
        String datatStr = new SimpleDateFormat("yyyy-MM").format(new Date());
        binding.dataText.setText(datatStr);
        request.setDatestr(datatStr);

        sendRequest(request, AssetBuyAnalyseResponse.class);

        adapter = new AssetBuyAnalyseAdapter(this);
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

        // The hole covers 60 percent of the radius and the ring extends to 70 percent; with the
        // alpha of 255 set above, the ring is drawn opaque in its colour.
        binding.chart.setHoleRadius(60f);
        binding.chart.setTransparentCircleRadius(70f);

        binding.chart.getDescription().setEnabled(false);
    }


    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        response = (AssetBuyAnalyseResponse) responseContent;
        // A "NO" flag hides both chart and list behind the empty tip; any other value, including
        // null, takes the data branch.
        if ("NO".equals(response.getDetail().getHaveDatas())) {
            binding.emptyTip.setVisibility(View.VISIBLE);
            binding.chart.setVisibility(View.GONE);
            binding.outList.setVisibility(View.GONE);
        } else {
            binding.emptyTip.setVisibility(View.GONE);
            binding.chart.setVisibility(View.VISIBLE);
            binding.outList.setVisibility(View.VISIBLE);

            // A null list empties the adapter. Only the chart build is guarded against null.
            adapter.setDataList(response.getDetail().getDatasList());
            if (response.getDetail().getDatasList() != null) {
                setPieData(response.getDetail().getDatasList(),
                        "" + response.getDetail().getAllTotal());
            }
        }
    }

    /**
     * Builds one slice per item and puts the overall total in the centre. Items whose total reads
     * as "0" are dropped so they take no angle. With percent values and PercentFormatter, each
     * label is that slice's share of the remaining sum: totals 3, 1 and 0 give two slices labelled
     * 75 and 25 percent.
     */
    private void setPieData(List<AssetBuyAnalyseResponse.DetailBean.DatasListBean> datasList, String title) {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        for (int i = 0; i < datasList.size(); i++) {
            if (!StringUtils.isSameNonEmpty("0", "" + datasList.get(i).getTotals())) {
                yValues.add(new PieEntry(Float.valueOf(datasList.get(i).getTotals()), datasList.get(i).getTypeName()));
            }
        }

        // The data set label does not appear on screen, because the legend is disabled in
        // onCreate.
        PieDataSet pieDataSet = new PieDataSet(yValues, "合集");
        pieDataSet.setSliceSpace(3f);//设置个饼状图之间的距离
        pieDataSet.setSelectionShift(5f);
        // Colours are taken from the shared palette in order and repeat when there are more slices
        // than colours.
        pieDataSet.setColors(ColorPalette.colors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        binding.chart.setData(pieData);

        // The index of the first character of the second line marks where the large span ends. For
        // a title "42", center is "42\n" followed by the second line and index is 3, so "42" and
        // the line break get the 100 dip size while the second line keeps the chart's default
        // size.
        String center = title + "\n总数量";
        SpannableString s = new SpannableString(center);
        int index = center.indexOf("总");
        s.setSpan(new AbsoluteSizeSpan(100, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.chart.setCenterText(s);

        // Clears any slice left highlighted from the previous data before the redraw.
        binding.chart.highlightValues(null);
        binding.chart.invalidate();

        binding.chart.animateXY(1400, 1400);
    }

    /**
     * Built on the first showDate call and reused afterwards; each call wraps it in a new popup.
     */
    LinearLayout popupContent;

    public void showDate(View view) {
        if (popupContent == null) {
            popupContent = new LinearLayout(this);
            popupContent.setOrientation(LinearLayout.VERTICAL);
            popupContent.setBackgroundColor(getResources().getColor(R.color.yq_black_percent50));
            popupContent.setDividerDrawable(getResources().getDrawable(R.drawable.yq_com_linearlayout_divider_bg));
            popupContent.setPadding(30, 20, 20, 20);

            TextView year_month = createMenuItem("全部");
            TextView year = createMenuItem("年份");
            TextView moon = createMenuItem("月份");
            year_month.setOnClickListener(this);
            year.setOnClickListener(this);
            moon.setOnClickListener(this);

            popupContent.addView(year_month);
            popupContent.addView(year);
            popupContent.addView(moon);
        }
        // A new popup is created on every call and kept in datePopup, which onClick dismisses; the
        // menu items built above are the views registered with that listener.
        datePopup = new PopupDialog.PopupBuilder(this)
                .setView(popupContent)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .setBackgroundAlpha(0.7f)
                .create().showAsDropDown(binding.dataText, 0, 20);
    }

    /**
     * The tag is set to the same text as the label because onClick switches on the tag to tell the
     * three items apart.
     */
    private TextView createMenuItem(String text) {
        TextView menuItem = new TextView(this);
        menuItem.setTextColor(getResources().getColor(R.color.yq_while));
        menuItem.setTextSize(16);
        menuItem.setGravity(4);
        menuItem.setHeight((int) getResources().getDimension(R.dimen.yq_tip_normal_height));
        menuItem.setText(text);
        menuItem.setTag(text);
        return menuItem;
    }

    /**
     * Syncs calendar with the picked time, then formats it by the mode chosen in onClick. Year
     * mode sends only the year and adds a year suffix to the label; month mode sends and shows
     * "yyyy-MM". The shared request is then sent again with that datestr.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);
        if (calendar != null) {
            calendar.setTime(date);
        }
        if (isYearMode) {
            selectedDate = yearFormat.format(date);
            binding.dataText.setText(selectedDate + "年");
        } else {
            selectedDate = yearMonthFormat.format(date);
            binding.dataText.setText(selectedDate);
        }
        request.setDatestr(selectedDate);
        sendRequest(request, AssetBuyAnalyseResponse.class);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            switch ((String) t.getTag()) {

                case "全部":
                    datePopup.dismiss();
                    // An empty datestr replaces any earlier date before the query is resent, and
                    // the label shows this item's own text instead of a date.
                    request.setDatestr("");
                    binding.dataText.setText("全部");
                    sendRequest(request, AssetBuyAnalyseResponse.class);
                    break;
                case "年份":
                    // The mode flag must be set before the picker is shown because onDateSet reads
                    // it when the user confirms.
                    isYearMode = true;
                    datePopup.dismiss();
                    // Capping at the current time keeps future years out of the picker, and
                    // setCurrentMillseconds opens it on the last date chosen.
                    datePicker = new TimePickerDialog.Builder()
                            .setType(Type.YEAR)
                            .setCurrentMillseconds(calendar.getTimeInMillis())
                            .setTitleStringId("年份选择")
                            .setMaxMillseconds(System.currentTimeMillis())
                            .setCyclic(false)
                            .setThemeColor(getResources().getColor(R.color.yq_primary))
                            .setCallBack(this)
                            .build();

                    datePicker.show(getSupportFragmentManager(), "year");
                    break;
                case "月份":
                    isYearMode = false;
                    datePopup.dismiss();
                    // Same picker as the year case but with year and month wheels; isYearMode is
                    // cleared so onDateSet formats the result as "yyyy-MM".
                    datePicker = new TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH)
                            .setCurrentMillseconds(calendar.getTimeInMillis())
                            .setTitleStringId("月份选择")
                            .setMaxMillseconds(System.currentTimeMillis())
                            .setCyclic(false)
                            .setThemeColor(getResources().getColor(R.color.yq_primary))
                            .setCallBack(this)
                            .build();

                    datePicker.show(getSupportFragmentManager(), "year_month");
                    break;
            }
        }
    }
}
