/*
 * Shows one month of service-distribution data as a list and a horizontal chart row, or an
 * empty-state panel when the month has no rows. onCreate formats the current date as yyyy-MM,
 * shows it in the label and sends the first request. The month picker writes the chosen month into
 * the label, the shared calendar and the stored request, then sends that request again. onResponse
 * switches between the empty panel and the two adapters.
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
import cn.renvetia.function.servicecenter.adapter.DistributeChartAdapter;
import cn.renvetia.function.servicecenter.adapter.DistributeListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceDistributeRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.util.StringUtils;

import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDistributeActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Monthly service-distribution screen. It follows the same flow as the analysis screen: one
 * request object, re-sent with a new month from the picker callback `onDateSet`.
 */
public class ServiceDistributeActivity extends BaseYqActivity implements OnDateSetListener {

    /**
     * Builds an intent with no extras, so the title falls back to the service-spread string
     * resource unless the caller adds app_title.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ServiceDistributeActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        super.toolBar(feToolbar);
        // A non-empty app_title extra is used as the title; otherwise the string resource is
        // shown.
        feToolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.service_main_service_spread)
                : getIntent().getStringExtra("app_title"));
    }

    private ServiceDistributeActivityBinding binding;
    private ServiceDistributeRequest request;
    private ServiceDistributeResponse response;
    private DistributeListAdapter listAdapter;
    private DistributeChartAdapter chartAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_distribute_activity);
        currentMonth = monthFormat.format(new Date());
        binding.dataText.setText(currentMonth);

        // Here the month goes in through the constructor. onDateSet later changes it on the same
        // object with setQueryMonth.
        request = new ServiceDistributeRequest(currentMonth);
        binding.executePendingBindings();
        sendRequest(request, ServiceDistributeResponse.class);

        listAdapter = new DistributeListAdapter(this);
        binding.listView.setAdapter(listAdapter);

        chartAdapter = new DistributeChartAdapter(this);
        // Horizontal chart row; its layout manager takes its context from InnerAPI.context, not
        // from the activity.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(InnerAPI.context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(chartAdapter);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Only ServiceDistributeRequest is sent, so each response is cast to
        // ServiceDistributeResponse and kept in the field.
        this.response = (ServiceDistributeResponse)response;

        if (this.response.getList().size() == 0) {
            binding.charRecyclerContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = binding.charRecyclerContainer.getLayoutParams();
            // For an empty month the panel is stretched to the screen height minus
            // ScreenUtils.dip2px(60), and the list and chart are hidden.
            params.height = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(60);
            binding.charRecyclerContainer.setLayoutParams(params);

            binding.listView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.charRecyclerContainer.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            listAdapter.replaceItems(this.response.getList());
            int maxCount = 0;
            // Finds the largest totals value: totals "3", "12" and "7" give 12. A totals string
            // that is not an int makes parseInt throw NumberFormatException.
            for (ServiceDistributeResponse.ListBean bean : this.response.getList()) {
                maxCount = Math.max(maxCount, Integer.parseInt(bean.getTotals()));
            }
            // setDataType receives the maximum count before replaceItems supplies the rows.
            chartAdapter.setDataType(maxCount);
            chartAdapter.replaceItems(this.response.getList());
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
     * Bound from the layout. The picker opens on the calendar's current month, and no month after
     * the present can be chosen.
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
            // Updating the calendar makes the next showDate start from the month just picked.
            calendar.setTime(data);
        }

        // The yyyy-MM format keeps only the year and month of the picked time.
        currentMonth = monthFormat.format(data);
        binding.dataText.setText(currentMonth);
        request.setQueryMonth(currentMonth);
        sendRequest(request, ServiceDistributeResponse.class);
    }
}
