/*
 * Shows an enterprise's pay figures, either as a running total or for one month picked with step
 * buttons. onCreate sends a TOTAL request for the enterprise id in the launching Intent. A segment
 * switch replaces payRequest with a fresh request of the other type, while changeMonth edits the
 * date of the current request and resends it. The fields payRequest, date and c are shared by
 * these paths: date holds the last chosen yyyy-MM month and c is the Calendar it was stepped from.
 * onResponse draws only the answer to whichever request payRequest holds when that answer arrives.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.IndustryPayGridAdapter;
import cn.renvetia.model.protocol.industry.IndustryPayRequest;
import cn.renvetia.model.protocol.industry.IndustryPayResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.SegmentView;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BillMainActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows an enterprise's pay figures in two segments: a running total (type "TOTAL") and a single
 * month (type "MONTHLY"). A new IndustryPayRequest is made on each segment switch; month steps
 * change it in place.
 */
public class BillMainActivity extends BaseYqActivity {

    /**
     * Index of the segment on screen. It starts at 0 to match the segment preselected in
     * styleToolbar.
     */
    private int tabIndex = 0;
    private BillMainActivityBinding binding;
    private IndustryPayGridAdapter adapter;
    private IndustryPayRequest payRequest;
    private IndustryPayResponse payResponse;
    /**
     * Created on first use in getMonthLabel and then kept, so month steps add up on it.
     */
    private Calendar c;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Last month label in yyyy-MM form. It stays null until the monthly segment or a month button
     * first sets it.
     */
    private String date;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, BillMainActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle(getString(R.string.industry_module));
        toolbar.showSegments(getString(R.string.industry_pay_total), getString(R.string.industry_pay_month), 0);
        toolbar.setSegmentViewClick(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View v, int index) {
                // Tapping the segment already shown sends nothing.
                if (BillMainActivity.this.tabIndex == index) return;
                if (index == 0) {
                    BillMainActivity.this.tabIndex = 0;

                    // A new object is made rather than editing payRequest, so onResponse's
                    // identity check drops any answer to the old request that is still in flight.
                    BillMainActivity.this.payRequest = newPayRequest("TOTAL");
                    BillMainActivity.this.binding.setRequest(BillMainActivity.this.payRequest);
                    BillMainActivity.this.binding.executePendingBindings();

                } else {
                    BillMainActivity.this.tabIndex = 1;

                    BillMainActivity.this.payRequest = newPayRequest("MONTHLY");
                    // The first visit to the monthly segment starts at the month c holds, which is
                    // the current month when c is created here.
                    if (StringUtils.isEmpty(BillMainActivity.this.date)) {
                        BillMainActivity.this.date = getMonthLabel(0);
                    }
                    BillMainActivity.this.payRequest.setDate(BillMainActivity.this.date);
                    BillMainActivity.this.binding.setRequest(BillMainActivity.this.payRequest);
                    BillMainActivity.this.binding.executePendingBindings();
                    // The title replaces the dash, so yyyy-MM becomes yyyy年MM, and then appends
                    // 月费用总计.
                    binding.titleView.setText(BillMainActivity.this.date.replace('-', '年') + "月费用总计");
                }
                sendRequest(payRequest, IndustryPayResponse.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_industry_bill_main_activity);
        super.bindToolbar();

        payRequest = new IndustryPayRequest();
        payRequest.setEid(getIntent().getStringExtra("id"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        java.util.Date date = new Date();
        payRequest.setDate(sdf.format(date));
        payRequest.setType("TOTAL");
        sendRequest(payRequest, IndustryPayResponse.class);

        adapter = new IndustryPayGridAdapter(this);
        adapter.setSelected(true);
        binding.payList.setAdapter(adapter);

        binding.setRequest(payRequest);
        binding.executePendingBindings();
    }

    /**
     * show_up_img moves c one month back and show_next_img one month forward. payRequest is edited
     * in place and resent, so it keeps its type. Any other view leaves date as it was.
     */
    public void changeMonth(final View view) {
        switch (view.getId()) {
            case R.id.show_up_img:
                date = getMonthLabel(-1);
                break;
            case R.id.show_next_img:
                date = getMonthLabel(1);
                break;
        }
        payRequest.setDate(date);
        binding.titleView.setText(BillMainActivity.this.date.replace('-', '年') + "月费用总计");
        sendRequest(payRequest, IndustryPayResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request != payRequest) return;
        // Only the answer to the current payRequest is shown; its type sets the adapter's mode.
        if ("TOTAL".equals(payRequest.getType())) {
            adapter.setSelected(true);
        } else {
            adapter.setSelected(false);
        }
        payResponse = (IndustryPayResponse) response;
        // Header figures go to the layout binding and row data goes to the grid adapter.
        binding.setHeadDatas(payResponse.getDetail().getHeadDatas());
        adapter.replaceItems(payResponse.getDetail().getListDatas());

    }

    private IndustryPayRequest newPayRequest(String type) {
        IndustryPayRequest r = new IndustryPayRequest();
        r.setEid(getIntent().getStringExtra("id"));
        // Falls back to the current month when no month has been chosen. A TOTAL request made
        // after visiting the monthly segment therefore carries that chosen month.
        r.setDate(StringUtils.isEmpty(date) ? sdf.format(new Date()) : date);
        r.setType(type);
        return r;
    }

    private String getMonthLabel(int n) {
        if (c == null) {
            c = Calendar.getInstance();
        }
        if (n != 0) {
            // Calendar.add rolls the year over, so stepping back one month from January lands on
            // December of the year before. With n of 0, c is read unchanged.
            c.add(Calendar.MONTH, n);
        }

        return sdf.format(c.getTime());
    }
}
