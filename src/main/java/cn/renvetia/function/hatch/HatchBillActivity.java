/*
 * Shows a project's costs either in total or for one month. A single HatchCostRequest is mutated
 * in place by the toolbar segments and the month arrows, and it is re-sent after each change.
 * onResponse fills the head figures and the list, and sets list highlighting from the request's
 * current type. offsetMonth moves a shared Calendar, so the arrow steps add up from wherever the
 * calendar already points.
 */
package cn.renvetia.function.hatch;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.hatch.adapter.CostListAdapter;
import cn.renvetia.model.protocol.hatch.HatchCostRequest;
import cn.renvetia.model.protocol.hatch.HatchCostResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.SegmentView;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchBillActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HatchBillActivity extends BaseYqActivity {
    /**
     * The yyyy-MM pattern matches the month strings the request carries and the title formatting
     * expects.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private HatchCostResponse costResponse;
    private HatchCostRequest request;
    private HatchBillActivityBinding binding;
    private CostListAdapter costAdapter;
    private int selectedSegment = 0;
    private String currentMonth;
    private Calendar calendar;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, HatchBillActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void styleToolbar(YQToolbar mToolBar) {
        super.styleToolbar(mToolBar);
        mToolBar.setTitle(getString(R.string.industry_module));
        mToolBar.showSegments(getString(R.string.industry_pay_total), getString(R.string
                .industry_pay_month), 0);

        mToolBar.setSegmentViewClick(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View view, int index) {
                // A tap on the segment that is already selected sends no request.
                if (selectedSegment == index) return;

                if (index == 0) {
                    selectedSegment = 0;
                    request.setType("TOTAL");
                    binding.setRequest(request);
                    binding.executePendingBindings();
                } else {
                    selectedSegment = 1;
                    request.setType("MONTHLY");
                    // On the first switch to monthly, the month starts at the calendar's current
                    // month. Later switches keep the last month picked with the arrows.
                    if (StringUtils.isEmpty(currentMonth))
                        currentMonth = offsetMonth(0);

                    request.setDateMonth(currentMonth);
                    binding.setRequest(request);
                    binding.executePendingBindings();
                    // Replacing '-' with 年 turns yyyy-MM into yyyy年MM, followed by 月费用总计.
                    binding.titleText.setText(currentMonth.replace('-', '年') + "月费用总计");
                }
                sendRequest(request, HatchCostResponse.class);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_bill_activity);
        super.bindToolbar();

        request = new HatchCostRequest();
        request.setMasterKey(getIntent().getStringExtra("id"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        // The first request covers the current month but with type TOTAL. currentMonth stays null
        // until the monthly segment or an arrow sets it.
        request.setDateMonth(simpleDateFormat.format(date));
        request.setType("TOTAL");
        sendRequest(request, HatchCostResponse.class);

        costAdapter = new CostListAdapter(this);
        costAdapter.setHighlighted(true);
        binding.payList.setAdapter(costAdapter);
        binding.setRequest(request);
        binding.executePendingBindings();
    }

    public void changeMonth(View view) {
        switch (view.getId()) {
            case R.id.show_up_img:
                // Each arrow moves the shared calendar one month, so two taps back go two months
                // back. An id that matches neither case re-sends the current month unchanged.
                currentMonth = offsetMonth(-1);
                break;
            case R.id.show_next_img:
                currentMonth = offsetMonth(1);
                break;
        }
        request.setDateMonth(currentMonth);
        binding.titleText.setText(currentMonth.replace('-', '年') + "月费用总计");
        sendRequest(request, HatchCostResponse.class);
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        // Highlighting follows the request's type at the moment the response arrives: on for
        // TOTAL, off for MONTHLY.
        if ("TOTAL".equals(request.getType())) {
            costAdapter.setHighlighted(true);
        } else {
            costAdapter.setHighlighted(false);
        }
        costResponse = (HatchCostResponse) responseContent;
        binding.setHeadDatas(costResponse.getDetail().getHeadDatas());
        costAdapter.setItems(costResponse.getDetail().getListDatas());
    }

    /**
     * The calendar is created on first use. An offset of 0 reads the month without moving it.
     * Calendar.add rolls the year over, so January minus one gives December of the previous year.
     */
    private String offsetMonth(int offset) {
        if (calendar == null)
            calendar = Calendar.getInstance();

        if (offset != 0)
            calendar.add(Calendar.MONTH, offset);
        return monthFormat.format(calendar.getTime());
    }
}
