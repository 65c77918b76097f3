/*
 * Shows one month of service-analysis data as a list and a horizontal chart row, or an empty-state
 * panel when the month has no rows. onCreate formats the current date as yyyy-MM, shows it in the
 * date label and sends the first request. showDate opens a year-month picker that cannot go past
 * the current time. The picked month updates the label, the shared calendar and the same request
 * object before that object is sent again. Each response goes through onResponse, which either
 * stretches the empty panel or feeds both adapters from the same list.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.servicecenter.adapter.AnalyseListAdapter;
import cn.renvetia.function.servicecenter.adapter.ServiceAnalyseChartAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceAnalyseRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.util.StringUtils;

import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAnalyseActivityBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Monthly service-analysis screen. It implements the picker callback `onDateSet`, so each picked month
 * resends the same request with a new query month.
 */
public class ServiceAnalyseActivity extends BaseYqActivity implements OnDateSetListener {
    /**
     * Builds a launch intent with no extras, so the toolbar uses the string-resource title unless
     * the caller adds an app_title extra.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ServiceAnalyseActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        super.toolBar(feToolbar);
        // A non-empty app_title extra is used as the title; a missing or empty one falls back to
        // the service-analysis string resource.
        feToolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.service_main_service_analyse)
                : getIntent().getStringExtra("app_title"));
    }

    private ServiceAnalyseActivityBinding binding;
    private ServiceAnalyseRequest requestData;
    private ServiceAnalyseResponse responseData;
    private AnalyseListAdapter listAdapter;
    private ServiceAnalyseChartAdapter chartAdapter;
    public ArrayList<Integer> colorList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_analyse_activity);
        // currentMonth is set before the request is built, so the first query and the label carry
        // the same yyyy-MM text.
        currentMonth = monthFormat.format(new Date());
        binding.dataText.setText(currentMonth);

        // The request object is kept in a field and reused, so onDateSet only has to swap its
        // query month before sending it again.
        requestData = new ServiceAnalyseRequest();
        requestData.setQueryMonth(currentMonth);
        sendRequest(requestData, ServiceAnalyseResponse.class);
        binding.executePendingBindings();

        listAdapter = new AnalyseListAdapter(this);
        binding.dataList.setAdapter(listAdapter);

        chartAdapter = new ServiceAnalyseChartAdapter(this);
        // The chart row scrolls horizontally, and its layout manager takes its context from
        // InnerAPI.context rather than from this activity.
        binding.charRecyclerView.setLayoutManager(new LinearLayoutManager(InnerAPI.context, LinearLayoutManager.HORIZONTAL, false));
        binding.charRecyclerView.setAdapter(chartAdapter);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // This class sends only ServiceAnalyseRequest, so every response it handles is cast to the
        // matching response type.
        responseData = (ServiceAnalyseResponse)response;

        if (responseData.getList().size() == 0) {
            binding.charRecyclerContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = binding.charRecyclerContainer.getLayoutParams();
            // For an empty month the container's height becomes the screen height minus
            // ScreenUtils.dip2px(60), so the empty panel fills most of the screen while the list
            // and chart are hidden.
            params.height = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(60);
            binding.charRecyclerContainer.setLayoutParams(params);

            binding.dataList.setVisibility(View.GONE);
            binding.charRecyclerView.setVisibility(View.GONE);
        } else {
            binding.charRecyclerContainer.setVisibility(View.GONE);
            binding.dataList.setVisibility(View.VISIBLE);
            binding.charRecyclerView.setVisibility(View.VISIBLE);

            listAdapter.replaceItems(responseData.getList());

            // 刷新表格数据, 注意: 传入的范围
            int maxCount = 0;
            // maxCount ends as the largest totals value: totals "3", "12" and "7" give 12. Every
            // totals string must parse as an int, or Integer.parseInt throws
            // NumberFormatException.
            for (ServiceAnalyseResponse.ListBean bean : responseData.getList()) {
                maxCount = Math.max(maxCount, Integer.parseInt(bean.getTotals()));
            }
            // The adapter gets the maximum count itself, not a resource id, and it gets it before
            // replaceItems hands over the rows.
            chartAdapter.setTitleResId(maxCount);
            chartAdapter.replaceItems(responseData.getList());
        }

    }

    /**
     * 月份选择
     */
    private Calendar calendar = Calendar.getInstance();
    com.jzxiang.pickerview.TimePickerDialog datePicker;

    String currentMonth = "";
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * Bound from the layout. The picker opens on the calendar's month, which starts at the current
     * time and then follows the last pick.
     */
    public void showDate(View v) {
        datePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setCurrentMillseconds(calendar.getTimeInMillis())
                .setTitleStringId("月份选择")
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.yq_primary))
                .setCallBack(this)
                .build();
        datePicker.show(getSupportFragmentManager(), "year_month");
    }

    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millSeconds) {
        Date data = new Date(millSeconds);
        if (calendar != null) {
            // Keeping the calendar in step makes the next showDate open on the month just picked.
            calendar.setTime(data);
        }

        // Only the year and month are formatted, so any day or time carried in millSeconds is
        // dropped from the query.
        currentMonth = monthFormat.format(data);
        binding.dataText.setText(currentMonth);
        requestData.setQueryMonth(currentMonth);
        sendRequest(requestData, ServiceAnalyseResponse.class);
    }

}
