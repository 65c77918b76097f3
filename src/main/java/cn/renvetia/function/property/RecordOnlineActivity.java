/*
 * Remote meter reading screen. It requests the list of meter types, then loads the current year's
 * records for the first type, or for any type the user taps. It shows those records as a history
 * list and a monthly bar chart. A meter box is identified either by scanning through the toolbar
 * icon after the camera permission is granted, or by a ScanResultEvent on the event bus. Either
 * way the app fetches that box's previous data, opens an edit dialog, and saveMeterBox posts the
 * new reading. Every response returns through onResponse and is routed by the class of the request
 * that produced it.
 */
package cn.renvetia.function.property;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionDialog;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.property.adapter.MeterTypeListAdapter;
import cn.renvetia.function.property.adapter.RecordOnlineArrayAdapter;
import cn.renvetia.model.entity.eventbus.ScanResultEvent;
import cn.renvetia.model.protocol.property.PropertyMeterBoxOldDataRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxOldDataResponse;
import cn.renvetia.model.protocol.property.PropertyMeterBoxSaveDataRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxSaveDataResponse;
import cn.renvetia.model.protocol.property.PropertyMeterTypeListRequest;
import cn.renvetia.model.protocol.property.PropertyMeterTypeListResponse;
import cn.renvetia.model.protocol.property.PropertyRecordOnlineRequest;
import cn.renvetia.model.protocol.property.PropertyRecordOnlineResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineActivityBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 远程在线抄表
 *
 */

public class RecordOnlineActivity extends BaseYqActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, RecordOnlineActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses the "app_title" extra as the title when present, otherwise the default
        // meter-reading title.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_yidongchaobiao) : getIntent().getStringExtra("app_title"));
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_meterscan));
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the camera permission under code 113. On grant, PermissionHelper calls
                // the method annotated @PermissionGranted(113).
                PermissionHelper.with(RecordOnlineActivity.this)
                        .permissions(new String[]{Manifest.permission.CAMERA})
                        .rationaleMessage(RecordOnlineActivity.this.getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_camera))
                        .requestCode(113)
                        .request();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionHelper can invoke the annotated grant method.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs only after the camera permission is granted. It opens the shared CaptureActivity under
     * request 1001 if a camera is available, and otherwise shows a dialog offering to go to
     * settings.
     */
    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        if (DeviceUtils.isCameraAvailable(RecordOnlineActivity.this)) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            new PermissionDialog.PermissionDialogBuilder(this)
                    .setTitle(getResources().getString(com.hyphenate.chatui.R.string.permission_title_confirm))
                    .setMessage(getResources().getString(com.hyphenate.chatui.R.string.permission_msg_request_failed_camera))
                    .setDefaultText(getResources().getString(com.hyphenate.chatui.R.string.permission_text_i_know))
                    .setConfirmText(getResources().getString(com.hyphenate.chatui.R.string.permission_text_go_setting))
                    .build().show();
        }
    }

    private PropertyRecordOnlineActivityBinding binding;

    /**
     * Created once and reused for the single type-list request made in onCreate.
     */
    private PropertyMeterTypeListRequest typeListRequest;
    private PropertyMeterTypeListResponse typeListResponse;
    private MeterTypeListAdapter typeAdapter;

    /**
     * Created once in loadRecords and reused; only its type changes between calls.
     */
    private PropertyRecordOnlineRequest recordRequest;
    private PropertyRecordOnlineResponse recordResponse;
    private RecordOnlineArrayAdapter meterAdapter;

    /**
     * The type whose records are shown, set from the first listed type or from a tap. It is still
     * null if a refresh happens before the type list arrives.
     */
    private String selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_record_online_activity);


        meterAdapter = new RecordOnlineArrayAdapter(this);
        binding.contentList.setAdapter(meterAdapter);

        typeAdapter = new MeterTypeListAdapter(this);
        LinearLayoutManager meterTypeLM = new LinearLayoutManager(this);
        meterTypeLM.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.titleWrap.setLayoutManager(meterTypeLM);
        binding.titleWrap.setAdapter(typeAdapter);
        // Tapping a type reloads records for it and gives the meter adapter the type id as its box
        // id.
        typeAdapter.setTypeSelectListener(new MeterTypeListAdapter.OnMeterTypeSelectListener() {
            @Override
            public void onMeterTypeSelected(PropertyMeterTypeListResponse.ListBean typeObj) {
                selectedType = typeObj.getTypeId();
                loadRecords(selectedType);
                meterAdapter.setMeterBoxId(typeObj.getTypeId());
            }
        });

        if (typeListRequest == null) {
            typeListRequest = new PropertyMeterTypeListRequest();
        }
        // The response arrives later in onResponse, which selects the first type and loads its
        // records.
        super.sendRequest(typeListRequest, PropertyMeterTypeListResponse.class);
        // An empty no-data text keeps the chart blank until records arrive.
        binding.chart.setNoDataText("");

        // Must be registered for onMessageEvent to receive scan events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(selectedType);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 1001:
                // The scan result is read from the "result" extra. On RESULT_OK the intent and its
                // extras are used without null checks.
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                Log.d("dd", scanResult);
                PropertyMeterBoxOldDataRequest request = new PropertyMeterBoxOldDataRequest();
                request.setId(scanResult);
                super.sendRequest(request, PropertyMeterBoxOldDataResponse.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The year is set only when the request is first created. Later loads keep that year, even if
     * the calendar year changes while the screen is open.
     */
    private void loadRecords(String selectedType) {
        if (recordRequest == null) {
            recordRequest = new PropertyRecordOnlineRequest();
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            recordRequest.setYear(currentYear + "");
        }
        recordRequest.setType(selectedType);
        super.sendRequest(recordRequest, PropertyRecordOnlineResponse.class);
    }


    @Override
    protected void onResponse(RequestContent request, ResponseContent content) {
        super.onResponse(request, content);
        // Each branch casts content to the response class matching the request type.
        if (request instanceof PropertyMeterTypeListRequest) {
            typeListResponse = (PropertyMeterTypeListResponse) content;
            typeAdapter.setMeterTypes(typeListResponse.getList());
            // With an empty type list, no type is selected and no records are requested, so the
            // list and chart stay empty.
            if (!typeListResponse.getList().isEmpty()) {
                selectedType = typeListResponse.getList().get(0).getTypeId();
                meterAdapter.setMeterBoxId(selectedType);
                loadRecords(selectedType);
            }
        } else if (request instanceof PropertyRecordOnlineRequest) {
            // Fills the history list, chart header binding and bar chart from one response. It
            // then stops the pull-to-refresh spinner and hides the loading mask.
            recordResponse = (PropertyRecordOnlineResponse) content;
            meterAdapter.setDataList(recordResponse.getDetail().getHistoryList());
            binding.setChartsListItem(recordResponse.getDetail().getChartsList());
            binding.executePendingBindings();

            showChart(recordResponse);

            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else if (request instanceof PropertyMeterBoxOldDataRequest) {
            PropertyMeterBoxOldDataResponse res = (PropertyMeterBoxOldDataResponse) content;
            showMeterBoxDialog(res.getDetail());
        } else if (request instanceof PropertyMeterBoxSaveDataRequest) {
            // The save response carries nothing else that is used; only a success toast is shown.
            ToastUtils.showToast("抄表成功");
        }
    }

    /**
     * Formats the bar chart: no description, legend or grid background, both y axes disabled, and
     * a one-second animation along x.
     */
    private void showChart(PropertyRecordOnlineResponse recordResponse) {
        BarData data = buildBarData(recordResponse);
        data.setValueTextColor(Color.BLACK);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Bars whose value rounds to 0 get no label. For example, 0.4 shows nothing, while
                // 12.5 shows "12.5".
                return Math.round(entry.getY()) == 0 ? "" : value + "";
            }
        });

        binding.chart.getDescription().setEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.getLegend().setEnabled(false);

        binding.chart.animateX(1000);
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is the bar's list index from buildBarData, so index 0 is labelled 1月
                // and index 11 is labelled 12月. The labels depend on position, not on the month
                // stored in each entry.
                return (Math.round(value) + 1) + "月";
            }
        });

        YAxis yAxisLeft = binding.chart.getAxisLeft();
        yAxisLeft.setEnabled(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(Color.parseColor("#E8E8E8"));

        YAxis yAxisRight = binding.chart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setGridColor(Color.parseColor("#E8E8E8"));

        binding.chart.setData(data);
    }

    /**
     * Builds one bar per data item, at x = list index and with y = the amount parsed as a float.
     * The month is attached as the entry's data. A null or non-numeric amount makes parseFloat
     * throw.
     */
    private BarData buildBarData(PropertyRecordOnlineResponse recordResponse) {
        ArrayList<BarEntry> values = new ArrayList<>();
        List<PropertyRecordOnlineResponse.DetailBean.ChartsListBean.DataListBean> dataList = recordResponse.getDetail().getChartsList().getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            values.add(new BarEntry(i, Float.parseFloat(dataList.get(i).getAmount()), dataList.get(i).getMonth()));
        }
        BarDataSet barDataSet = new BarDataSet(values, "表");
        barDataSet.setColor(Color.parseColor("#1ac88d"));
        barDataSet.setHighLightColor(Color.rgb(203, 203, 203));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        // With one bar per unit of x, a width of 0.9 leaves a 0.1 gap between bars.
        barData.setBarWidth(0.9f);
        barData.setValueTextSize(9f);
        return barData;
    }

    /**
     * Delivered on the main thread. It sends the same previous-data request as the camera path
     * under request 1001.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanResultEvent event) {
        PropertyMeterBoxOldDataRequest request = new PropertyMeterBoxOldDataRequest();
        request.setId(event.getResult());
        super.sendRequest(request, PropertyMeterBoxOldDataResponse.class);
    }

    /**
     * The previous-data response is shown in an edit dialog added under the tag "df2".
     */
    public void showMeterBoxDialog(PropertyMeterBoxOldDataResponse.DetailBean detail) {
        MeterBoxEditDialog dialog2 = MeterBoxEditDialog.newOldDataInstance(detail);
        FragmentTransaction ft2 = getFragmentManager()
                .beginTransaction();
        ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        dialog2.show(ft2, "df2");
    }

    /**
     * Copies the box's identifying fields from the previous-data detail and puts the entered
     * reading into ZWMR04. The success toast comes from onResponse.
     */
    public void saveMeterBox(PropertyMeterBoxOldDataResponse.DetailBean detail, String digit) {
        PropertyMeterBoxSaveDataRequest saveRequest = new PropertyMeterBoxSaveDataRequest();
        saveRequest.setZWMR01(detail.getZWMR01());
        saveRequest.setZWMR02(detail.getZWMR02());
        saveRequest.setZWMR03(detail.getZWMR03());
        saveRequest.setZWMR04(digit);
        saveRequest.setZWMR08(detail.getZWMR08());
        saveRequest.setZWMR09(detail.getZWMR09());
        super.sendRequest(saveRequest, PropertyMeterBoxSaveDataResponse.class);
    }
}
