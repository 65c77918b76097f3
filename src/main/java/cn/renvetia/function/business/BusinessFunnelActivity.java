/*
 * Draws a yearly project funnel for one project type and lets the user change the year or the
 * type. onCreate requests the list of types; its response picks the first type, sends the funnel
 * request for the current year and fills the type picker. After that, the year picker and the type
 * sheet each change one field of the shared plotRequest and send it again, so the other field
 * keeps its last value. Each funnel response rebuilds the chart's labels and counts and refreshes
 * the list adapter.
 */
package cn.renvetia.function.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import cn.renvetia.function.business.adapter.BusinessFunnelAdapter;
import cn.renvetia.function.business.adapter.BusinessTypeAdapter;
import cn.renvetia.model.entity.business.BusinessFunnelVO;
import cn.renvetia.model.entity.business.BusinessTypeVO;
import cn.renvetia.model.protocol.business.EnterpriseProFunnelPlotRequest;
import cn.renvetia.model.protocol.business.EnterpriseProFunnelPlotResponse;
import cn.renvetia.model.protocol.business.EnterpriseTypeRequest;
import cn.renvetia.model.protocol.business.EnterpriseTypeResponse;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.util.StringUtils;

import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FunnelActivityBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BusinessFunnelActivity extends BaseYqActivity implements BusinessTypeAdapter.OnTypeSelectListener, OnDateSetListener {
    private FunnelActivityBinding binding;
    private Dialog typeDialog;
    private View typeDialogView;
    /**
     * Lower bound for the year picker; onCreate changes only its year field, so the picker cannot
     * go back further than that year.
     */
    private Calendar minCalendar = Calendar.getInstance();
    /**
     * Starts at now and follows the last picked year; it seeds the picker and supplies the year in
     * the title after a type change.
     */
    private Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Four-digit year string from yearFormat, sent as the plot request's query date.
     */
    String queryDate = "";
    /**
     * Shared by all three paths that send it, so project type and query date persist between
     * requests.
     */
    EnterpriseProFunnelPlotRequest plotRequest;
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    SimpleDateFormat yearTitleFormat = new SimpleDateFormat("yyyy年");
    com.jzxiang.pickerview.TimePickerDialog datePicker;
    BusinessFunnelAdapter adapter;
    /**
     * Stays empty when the type list is empty, and then the labels show only the year part.
     */
    private String typeName = "";
    EnterpriseTypeResponse typeResponse;
    BusinessTypeAdapter typeAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, BusinessFunnelActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_funnel_activity);
        sendRequest(new EnterpriseTypeRequest(), EnterpriseTypeResponse.class);
        plotRequest = new EnterpriseProFunnelPlotRequest();
        // Starts as the current year, matching selectedCalendar.
        queryDate = yearFormat.format(new Date());
        minCalendar.set(Calendar.YEAR, 2000);
        adapter = new BusinessFunnelAdapter(this);
        binding.countList.setAdapter(adapter);
        typeAdapter = new BusinessTypeAdapter(this);
        typeAdapter.setListener(this);
    }

    @Override
    protected void toolBar(FEToolbar navigatorBar) {
        super.toolBar(navigatorBar);
        navigatorBar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title"))
                ? getString(R.string.business_project_funnel)
                : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        if (requestContent instanceof EnterpriseTypeRequest) {
            typeResponse = (EnterpriseTypeResponse) responseContent;
            // The first project type is queried by default
            if (typeResponse.getList() != null && typeResponse.getList().size() > 0) {
                plotRequest.setProjectType(typeResponse.getList().get(0).getSI01());
                plotRequest.setQueryDate(queryDate);
                sendRequest(plotRequest, EnterpriseProFunnelPlotResponse.class);
                typeName = typeResponse.getList().get(0).getSI02();
                typeAdapter.setTypes(typeResponse.getList());
            }
            binding.showTitle.setText(yearTitleFormat.format(new Date()) + typeName + "项目分析");
            binding.showDate.setText(queryDate + "年");
            binding.showType.setText(typeName);
        } else {
            // Any response not for the type request is treated as a funnel response, since
            // plotRequest is the only other request this screen sends.
            EnterpriseProFunnelPlotResponse response = (EnterpriseProFunnelPlotResponse) responseContent;
            // projectTotal is compared as a string: "0" swaps the chart for the tip, yet the chart
            // data below is still rebuilt.
            if ("0".equals(response.getProjectTotal())) {
                binding.showTip.setVisibility(View.VISIBLE);
                binding.funnelView.setVisibility(View.GONE);
            } else {
                binding.showTip.setVisibility(View.GONE);
                binding.funnelView.setVisibility(View.VISIBLE);
            }
            // Example: milestones with counts 5, 3 and 2 give counts [5, 3, 2], a total of 10 and
            // labels such as "name(5)个"; the funnel view gets each count together with the total.
            ArrayList<Integer> counts = new ArrayList<>();
            Integer total = 0;
            ArrayList<String> titles = new ArrayList<>();
            for (BusinessFunnelVO vo : response.getList()) {
                counts.add(vo.getProjectCounts());
                total += vo.getProjectCounts();
                titles.add(vo.getMilestoneName() + "(" + vo.getProjectCounts() + ")个");
            }
            binding.funnelView.setText(titles);
            binding.funnelView.setData(counts, total);
            binding.funnelView.startAnimation();
            adapter.setItems(response.getList());
        }
    }

    public void showDate(View view) {
        // The picker works in whole years, opens at selectedCalendar and runs from minCalendar up
        // to the current moment; its title text is a fixed string.
        datePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setCurrentMillseconds(selectedCalendar.getTimeInMillis())
                .setType(Type.YEAR)
                .setTitleStringId("月份选择")
                .setMinMillseconds(minCalendar.getTimeInMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.yq_primary))
                .setCallBack(this).build();

        datePicker.show(getSupportFragmentManager(), "year_month");
    }

    /**
     * Only the query date changes; the project type chosen earlier stays in plotRequest, and the
     * title is rebuilt from the picked year.
     */
    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millSeconds) {
        Date date = new Date(millSeconds);
        if (selectedCalendar != null) {
            selectedCalendar.setTime(date);
        }
        queryDate = yearFormat.format(date);
        binding.showDate.setText(queryDate + "年");
        plotRequest.setQueryDate(queryDate);
        sendRequest(plotRequest, EnterpriseProFunnelPlotResponse.class);
        binding.showTitle.setText(yearTitleFormat.format(date) + typeName + "项目分析");
    }

    public void showType(View view) {
        // A new dialog and view are built on each call, but they share typeAdapter, whose list
        // came from the type response and whose listener is this activity.
        typeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        typeDialogView = LayoutInflater.from(this).inflate(R.layout.yq_bus_type_select_dialog, null);
        RecyclerView typeList = (RecyclerView) typeDialogView.findViewById(R.id.type_list);
        typeList.setAdapter(typeAdapter);
        typeList.setLayoutManager(new LinearLayoutManager(this));

        typeDialog.setContentView(typeDialogView);
        // Full-width sheet anchored at the bottom of the screen
        Window dialogWindow = typeDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y is the offset from the bottom edge, so the sheet sits 20 pixels
        // above it.
        lp.y = 20;
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        typeDialog.show();
    }

    /**
     * Relies on typeDialog from showType, the only place the type list is shown; the query date
     * stays as it was, and the title takes its year from selectedCalendar, which holds the same
     * year as queryDate.
     */
    @Override
    public void onTypeSelected(BusinessTypeVO typeVO) {
        typeName = typeVO.getSI02();
        binding.showType.setText(typeName);
        binding.showTitle.setText(yearTitleFormat.format(selectedCalendar.getTime()) + typeName + "项目分析");
        plotRequest.setProjectType(typeVO.getSI01());
        sendRequest(plotRequest, EnterpriseProFunnelPlotResponse.class);
        typeDialog.dismiss();
    }
}
