/*
 * Shows an asset type analysis for one year as a list and a horizontal chart, with a year picker.
 * onCreate formats the current year, shows it on the label, puts it in typeRequest and sends the
 * request. onResponse shows an empty tip when no items come back; otherwise it fills both adapters
 * and gives the chart adapter the largest total. Picking a year updates calendar, year, the label
 * and the same typeRequest, then resends it.
 */
package cn.renvetia.function.asset;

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
import cn.renvetia.function.asset.adapter.AssetChartAdapter;
import cn.renvetia.function.asset.adapter.AssetTypeAdapter2;
import cn.renvetia.model.protocol.asset.AssetTypeAnalysetRequest;
import cn.renvetia.model.protocol.asset.AssetTypeAnalysetResponse;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.util.StringUtils;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetTypeActivityBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AssetTypeActivity extends BaseYqActivity implements OnDateSetListener {
    private AssetTypeActivityBinding binding;

    private AssetTypeAdapter2 adapter;
    private AssetChartAdapter statAdapter;
    public ArrayList<Integer> yearList = new ArrayList<>();
    private AssetTypeAnalysetRequest typeRequest;
    private AssetTypeAnalysetResponse typeResponse;
    TimePickerDialog datePicker;
    /**
     * Four-digit year string from yearFormat, sent as yearstr and shown with "年" appended.
     */
    String year = "";// 当前日期
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    /**
     * Starts at the current time and follows each picked date, so the picker reopens on the last
     * chosen year.
     */
    private Calendar calendar = Calendar.getInstance();

    public static Intent createIntent(Context context) {
        return new Intent(context, AssetTypeActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.asset_main_type) : getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_asset_type_activity);
        year = yearFormat.format(new Date());//当前日期
        binding.dataText.setText(year + "年");
        typeRequest = new AssetTypeAnalysetRequest();
        typeRequest.setYearstr(year);
        sendRequest(typeRequest, AssetTypeAnalysetResponse.class);
        binding.executePendingBindings();
        adapter = new AssetTypeAdapter2(this);
        binding.dataList.setAdapter(adapter);

        statAdapter = new AssetChartAdapter(this);
        // A horizontal layout, so the chart items scroll sideways.
        binding.charRecyclerView.setLayoutManager(new LinearLayoutManager(InnerAPI.context, LinearLayoutManager.HORIZONTAL, false));
        binding.charRecyclerView.setAdapter(statAdapter);
    }

    @Override
    protected void onResponse(RequestContent request, cn.telvobex.feep.core.network.request.ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        typeResponse = (AssetTypeAnalysetResponse) responseContent;
        // typeRequest is the only request sent here, so each response is cast to the type-analysis
        // response.
        if (typeResponse.getList().size() == 0) {
            binding.emptyTip.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = binding.emptyTip.getLayoutParams();
            // The height is the screen height less 60 dp, with dip2px converting the 60 dp to
            // pixels before the subtraction.
            layoutParams.height = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(60);//这里的单位是px

            binding.emptyTip.setLayoutParams(layoutParams);

            binding.dataList.setVisibility(View.GONE);
            binding.charRecyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyTip.setVisibility(View.GONE);
            binding.dataList.setVisibility(View.VISIBLE);
            binding.charRecyclerView.setVisibility(View.VISIBLE);

            adapter.setDataList(typeResponse.getList());
            // Example: totals "3", "12" and "7" give maxCount 12, and a list of all "0" gives 0.
            // Each total must parse as an integer, or parseInt throws NumberFormatException.
            int maxCount = 0;
            for (AssetTypeAnalysetResponse.ListBean bean : typeResponse.getList()) {
                maxCount = Math.max(maxCount, Integer.parseInt(bean.getTotals()));
            }
            statAdapter.setChartType(maxCount);
            statAdapter.replaceItems(typeResponse.getList());
        }
    }

    public void showDate(View view) {
        // A year-only picker that starts at calendar's time and allows no date later than the
        // current time.
        datePicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR)
                .setCurrentMillseconds(calendar.getTimeInMillis())
                .setTitleStringId("年份选择")
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.yq_primary))
                .setCallBack(this)
                .build();
        datePicker.show(getSupportFragmentManager(), "year_month");
    }

    @Override
    public void onDateSet(TimePickerDialog picker, long millseconds) {
        Date date = new Date(millseconds);
        if (null != calendar) {
            calendar.setTime(date);
        }
        // The same typeRequest is reused, so only its yearstr changes between requests.
        year = yearFormat.format(date);
        binding.dataText.setText(year + "年");
        typeRequest.setYearstr(year);
        sendRequest(typeRequest, AssetTypeAnalysetResponse.class);
    }
}
