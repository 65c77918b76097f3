/*
 * Shows how the projects of one enterprise project type are spread across milestones for one
 * month, as a pie chart plus a count list. onCreate requests the type list, and the first type
 * response picks the first type and requests the analysis for the current month. Every later
 * change, a month from the picker or a type from the bottom dialog, edits the one shared
 * analysisRequest and sends it again. Each response that is not a type response is handled as an
 * analysis result: it rebuilds the slices, colours and list, or clears them when the result is
 * empty.
 */
package cn.renvetia.function.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.adapter.BusinessAnalysisAdapter;
import cn.renvetia.function.business.adapter.BusinessTypeAdapter;
import cn.renvetia.model.entity.business.BusinessAnalysisVO;
import cn.renvetia.model.entity.business.BusinessTypeVO;
import cn.renvetia.model.protocol.business.EnterpriseProSitAnalysisRequest;
import cn.renvetia.model.protocol.business.EnterpriseProSitAnalysisResponse;
import cn.renvetia.model.protocol.business.EnterpriseTypeRequest;
import cn.renvetia.model.protocol.business.EnterpriseTypeResponse;
import cn.renvetia.support.util.StringUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ProjectAnalisisActivityBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements both picker callbacks itself: onTypeSelected for the type dialog and onDateSet for
 * the month picker.
 */
public class BusinessAnalysisActivity extends BaseYqActivity implements BusinessTypeAdapter.OnTypeSelectListener, com.jzxiang.pickerview.listener.OnDateSetListener {

    private ProjectAnalisisActivityBinding binding;
    private PieChart chart;
    private Dialog typeDialog;
    private View typeDialogView;

    /**
     * A new dialog is built on each showDate call, and this field holds the latest one.
     */
    com.jzxiang.pickerview.TimePickerDialog datePicker;
    /**
     * Lower bound for the month picker, set in onCreate.
     */
    private Calendar minDate = Calendar.getInstance();
    /**
     * Where the picker opens; onDateSet moves it to the last month chosen.
     */
    private Calendar selectedDate = Calendar.getInstance();

    /**
     * Month sent to the server and shown in showDate, formatted by yearMonthFormat as a four-digit
     * year, a hyphen and a two-digit month.
     */
    String queryDate = "";
    /**
     * Month title for the chart centre. onCreate sets it to the current month; onDateSet updates it.
     */
    String displayDate = "";
    SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat monthTitleFormat = new SimpleDateFormat("yyyy年MM月");

    private String projectName = "";
    EnterpriseTypeResponse typeResponse;
    /**
     * Shared by every analysis send: project type and query date are set separately and both
     * persist, so changing one resends the other unchanged.
     */
    EnterpriseProSitAnalysisRequest analysisRequest;

    BusinessAnalysisAdapter projectAdapter;

    /**
     * No "app_title" extra is added here, so toolBar falls back to the default title string unless
     * the caller adds one.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BusinessAnalysisActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.business_project_analyse_detail) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_project_analisis_activity);

        // onResponse uses analysisRequest and typeAdapter, which are only assigned further down,
        // so the type response has to be handled after onCreate returns.
        sendRequest(new EnterpriseTypeRequest(), EnterpriseTypeResponse.class);

        // Calendar months are zero-based, so month 0 here is January.
        minDate.set(2016, 0, 1);
        queryDate = yearMonthFormat.format(new Date());
        displayDate = monthTitleFormat.format(new Date());
        analysisRequest = new EnterpriseProSitAnalysisRequest();

        typeAdapter = new BusinessTypeAdapter(this);
        typeAdapter.setListener(this);

        chart = binding.chart;
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        // projectName is still empty at this point, so the centre text shows only the month until
        // a type is chosen.
        chart.setCenterText(monthTitleFormat.format(new Date()) + "\n" + projectName + "项目分析");

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius, so the 58 and 61 leave a three-percent
        // translucent ring around the hole.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        Legend l = chart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        chart.setEntryLabelColor(Color.BLACK);
        chart.setEntryLabelTextSize(12f);

        projectAdapter = new BusinessAnalysisAdapter(this);
        binding.countList.setAdapter(projectAdapter);

    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Type response: the first type becomes the default selection, and its analysis is
        // requested for the current queryDate.
        if (request instanceof EnterpriseTypeRequest) {
            typeResponse = (EnterpriseTypeResponse) responseContent;
            // With an empty type list no analysis is requested, and projectName stays as it was.
            if (typeResponse.getList() != null && typeResponse.getList().size() > 0) {
                analysisRequest.setProjectType(typeResponse.getList().get(0).getSI01());
                analysisRequest.setQueryDate(queryDate);
                sendRequest(analysisRequest, EnterpriseProSitAnalysisResponse.class);
                projectName = typeResponse.getList().get(0).getSI02();
                typeAdapter.setTypes(typeResponse.getList());
            }
            binding.showDate.setText(queryDate);
            binding.showType.setText(projectName);
        } else {
            // Every other response is cast as an analysis response, so this holds only while these
            // two request kinds are the only ones handled here.
            EnterpriseProSitAnalysisResponse analysisResponse = (EnterpriseProSitAnalysisResponse) responseContent;
            // An empty result clears the chart data and list, then returns early.
            if (analysisResponse.getList() == null || analysisResponse.getList().size() == 0) {
                // The text is set before clear so that the emptied chart shows the no-data
                // message.
                chart.setNoDataText("该月份暂时无数据");
                chart.clear();
                projectAdapter.setItems(new ArrayList<BusinessAnalysisVO>());
                return;
            }
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            for (BusinessAnalysisVO vo : analysisResponse.getList()) {
                // A zero count would give a slice with no area, so it is skipped here.
                if (vo.getProjectCounts() == 0) {
                    continue;
                }
                // Because percent mode is on, the chart divides each value by the sum of the
                // values. With counts 3 and 1 and a total of 4, the entries 0.75 and 0.25 show as
                // 75% and 25%. A total of 0 makes the float division give Infinity rather than
                // throw.
                entries.add(new PieEntry((float) vo.getProjectCounts() / (float) analysisResponse.getProjectTotals(), vo.getMilestoneName()));
            }

            // The label would only appear in the legend, which is disabled.
            PieDataSet dataSet = new PieDataSet(entries, "");

            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            ArrayList<Integer> colors = new ArrayList<Integer>();

            // Five colours, cycled when there are more milestones than colours.
            colors.add(com.github.mikephil.charting.utils.ColorTemplate.rgb("#d87a80"));
            colors.add(com.github.mikephil.charting.utils.ColorTemplate.rgb("#2ec7c9"));
            colors.add(com.github.mikephil.charting.utils.ColorTemplate.rgb("#b6a2de"));
            colors.add(com.github.mikephil.charting.utils.ColorTemplate.rgb("#5ab1ef"));
            colors.add(com.github.mikephil.charting.utils.ColorTemplate.rgb("#ffb980"));

            // A milestone without projects has no slice; its colour is left out too, so each slice
            // keeps the colour of its row in the count list (for the first seven rows).
            ArrayList<Integer> sliceColors = new ArrayList<Integer>();
            // For counts of 2, 0 and 4, the colours kept are indexes 0 and 2, "#d87a80" and
            // "#b6a2de", for the two slices.
            for (int i = 0; i < analysisResponse.getList().size(); i++) {
                if (analysisResponse.getList().get(i).getProjectCounts() != 0) {
                    sliceColors.add(colors.get(i % colors.size()));
                }
            }
            dataSet.setColors(sliceColors);

            PieData data = new PieData(dataSet);
            // PercentFormatter adds the percent sign to values that percent mode has already
            // scaled to 0 to 100.
            data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
            chart.setNoDataText("该月份暂时无数据");
            // undo all highlights
            chart.highlightValues(null);
            chart.invalidate();

            // The list gets the full result, zero-count milestones included, so it can have more
            // rows than the pie has slices.
            projectAdapter.setItems(analysisResponse.getList());
        }
    }

    /**
     * The picker opens at selectedDate, spans minDate up to the current time, shows year and month
     * only, and reports back through onDateSet.
     */
    public void showDate(View v) {
        datePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder().setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH).setCurrentMillseconds(selectedDate.getTimeInMillis()).setTitleStringId("月份选择")
                .setMinMillseconds(minDate.getTimeInMillis()).setMaxMillseconds(System.currentTimeMillis()).setCyclic(false).setThemeColor(this.getResources().getColor(R.color.yq_primary)).setCallBack(this).build();
        datePicker.show(getSupportFragmentManager(), "year_month");
    }

    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millSeconds) {
        Date date = new Date(millSeconds);
        if (selectedDate != null) {
            selectedDate.setTime(date);
        }
        // queryDate feeds the request and the label, while displayDate feeds the chart title. Both
        // change together so they stay on the same month.
        queryDate = yearMonthFormat.format(date);
        binding.showDate.setText(queryDate);
        displayDate = monthTitleFormat.format(date);
        chart.setCenterText(displayDate + "\n" + projectName + "项目分析");
        analysisRequest.setQueryDate(queryDate);
        // Resends with the project type already held in analysisRequest.
        sendRequest(analysisRequest, EnterpriseProSitAnalysisResponse.class);
    }


    BusinessTypeAdapter typeAdapter;

    /**
     * A new dialog is built on every call and shares typeAdapter, which the type response filled.
     * typeDialog keeps the newest one so that onTypeSelected can dismiss it.
     */
    public void showType(View v) {
        typeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        typeDialogView = LayoutInflater.from(this).inflate(R.layout.yq_bus_type_select_dialog, null);

        RecyclerView recyclerView = (RecyclerView) typeDialogView.findViewById(R.id.type_list);
        recyclerView.setAdapter(typeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        typeDialog.setContentView(typeDialogView);
        Window dialogWindow = typeDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;// 新位置Y坐标
        // The window is stretched to the full screen width.
        lp.width = cn.renvetia.support.util.ScreenUtils.getScreenWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        typeDialog.show();
    }

    @Override
    public void onTypeSelected(BusinessTypeVO item) {
        projectName = item.getSI02();
        binding.showType.setText(projectName);
        chart.setCenterText(displayDate + "\n" + projectName + "项目分析");
        analysisRequest.setProjectType(item.getSI01());
        sendRequest(analysisRequest, EnterpriseProSitAnalysisResponse.class);
        typeDialog.dismiss();
    }
}
