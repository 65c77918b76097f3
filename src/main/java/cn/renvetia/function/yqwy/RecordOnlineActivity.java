/*
 * Meter-reading screen with a horizontal strip of meter types, a bar chart and history list of
 * readings for the chosen type, and a scan button that opens a meter box for entry. onCreate
 * requests the type list; its response selects the first type and calls loadRecords, whose
 * response fills the list and, through showChart and buildBarData, the chart. A scan reaches this
 * class two ways, the capture activity's result and a ScanResultEvent on EventBus; both send an
 * old-data request whose response opens MeterBoxEditDialog. All server replies arrive in
 * onResponse and are dispatched by request class.
 */
package cn.renvetia.function.yqwy;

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
import cn.renvetia.function.property.MeterBoxEditDialog;
import cn.renvetia.function.property.adapter.RecordOnlineArrayAdapter;
import cn.renvetia.function.yqwy.adapter.MeterTypeAdapter;
import cn.renvetia.model.entity.eventbus.ScanResultEvent;
import cn.renvetia.model.protocol.property.PropertyMeterBoxOldDataRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxOldDataResponse;
import cn.renvetia.model.protocol.property.PropertyMeterBoxSaveDataRequest;
import cn.renvetia.model.protocol.property.PropertyRecordOnlineRequest;
import cn.renvetia.model.protocol.property.PropertyRecordOnlineResponse;
import cn.renvetia.model.protocol.yqwy.YqwyMeterTypeListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyMeterTypeListResponse;
import cn.renvetia.support.util.ToastUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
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
 * 在线抄表-列表页
 */
public class RecordOnlineActivity extends BaseYqActivity {

    /**
     * Data-binding object for the layout, set in onCreate and used by every later view update.
     */
    private PropertyRecordOnlineActivityBinding binding;

    /**
     * 抄表列表
     */
    private YqwyMeterTypeListRequest meterTypeRequest;
    private YqwyMeterTypeListResponse meterTypeResponse;
    private MeterTypeAdapter meterTypeAdapter;

    /**
     * 抄表记录
     */
    private PropertyRecordOnlineRequest recordRequest;
    private PropertyRecordOnlineResponse recordResponse;
    private RecordOnlineArrayAdapter historyAdapter;

    /**
     * Type id currently shown; null until the type list arrives or the user taps a type, and
     * reused by pull-to-refresh.
     */
    private String selectedTypeId;

    public static Intent newIntent(Context context) {
        return new Intent(context, RecordOnlineActivity.class);
    }

    /**
     * 设置标题栏
     */
    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.property_yidongchaobiao));
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_meterscan));
        // Tapping the scan icon asks for CAMERA with request code 113, which must match the
        // @PermissionGranted(113) method below.
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Forwards the result to PermissionHelper so it can invoke the method annotated with the
        // matching request code.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        if (DeviceUtils.isCameraAvailable(this)) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1001);
        } else {
            new PermissionDialog.PermissionDialogBuilder(this)
                    .setTitle(getResources().getString(com.hyphenate.chatui.R.string.permission_title_confirm))
                    .setMessage(getResources().getString(com.hyphenate.chatui.R.string.permission_msg_request_failed_camera))
                    .setConfirmText(getResources().getString(com.hyphenate.chatui.R.string.permission_text_i_know))
                    .setDefaultText(getResources().getString(com.hyphenate.chatui.R.string.permission_text_go_setting))
                    .build()
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_record_online_activity);

        historyAdapter = new RecordOnlineArrayAdapter(this);
        binding.contentList.setAdapter(historyAdapter);

        meterTypeAdapter = new MeterTypeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.titleWrap.setLayoutManager(layoutManager);
        binding.titleWrap.setAdapter(meterTypeAdapter);

        // Tapping a type reloads records for it and points the history adapter at the same id.
        meterTypeAdapter.setOnMeterTypeClickListener(new MeterTypeAdapter.OnMeterTypeClickListener() {
            @Override
            public void onMeterTypeClick(YqwyMeterTypeListResponse.ListBean bean) {
                selectedTypeId = bean.getTypeId();
                loadRecords(selectedTypeId);
                historyAdapter.setMeterBoxId(bean.getTypeId());
            }
        });

        // Sends the type list request; its response drives the first records load in onResponse.
        if (meterTypeRequest == null) {
            meterTypeRequest = new YqwyMeterTypeListRequest();
        }
        sendRequest(meterTypeRequest, YqwyMeterTypeListResponse.class);
        // An empty no-data text keeps the chart blank instead of showing a message before data
        // arrives.
        binding.chart.setNoDataText("");

        //EventBus注册
        EventBus.getDefault().register(this);

        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads only the records for the selected type, not the type list; if no
                // type has been chosen yet, the request carries a null type.
                loadRecords(selectedTypeId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before any request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1001:
                // The capture activity returns the scanned text under the result key, and that
                // text is sent as the meter box id.
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                PropertyMeterBoxOldDataRequest request = new PropertyMeterBoxOldDataRequest();
                request.setId(scanResult);
                sendRequest(request, PropertyMeterBoxOldDataResponse.class);
                break;
        }
    }

    /**
     * The request is created once with the current year and then reused, so later loads keep that
     * year and change only the type.
     */
    private void loadRecords(String typeId) {
        if (recordRequest == null) {
            recordRequest = new PropertyRecordOnlineRequest();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            recordRequest.setYear(year + "");
        }
        recordRequest.setType(typeId);
        sendRequest(recordRequest, PropertyRecordOnlineResponse.class);
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);

        // Each branch is chosen by the class of the request that produced the response, so the
        // casts match the response classes passed to sendRequest.
        if (requestContent instanceof YqwyMeterTypeListRequest) {
            meterTypeResponse = (YqwyMeterTypeListResponse) responseContent;
            meterTypeAdapter.setItems(meterTypeResponse.getList());
            // An empty list leaves the selection unchanged and loads no records, but the refresh
            // spinner and loading mask are still ended.
            if (!meterTypeResponse.getList().isEmpty()) {
                selectedTypeId = meterTypeResponse.getList().get(0).getTypeId();
                historyAdapter.setMeterBoxId(selectedTypeId);

                loadRecords(selectedTypeId);
            }
            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else if (requestContent instanceof PropertyRecordOnlineRequest) {
            recordResponse = (PropertyRecordOnlineResponse) responseContent;
            historyAdapter.setDataList(recordResponse.getDetail().getHistoryList());
            binding.setChartsListItem(recordResponse.getDetail().getChartsList());
            binding.executePendingBindings(); // must call after set the item

            // The chart is built after the binding update, from the same response's chart data.
            showChart(recordResponse);

            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else if (requestContent instanceof PropertyMeterBoxOldDataRequest) {
            PropertyMeterBoxOldDataResponse response = (PropertyMeterBoxOldDataResponse) responseContent;
            showMeterBox(response.getDetail());
        } else if (requestContent instanceof PropertyMeterBoxSaveDataRequest) {
            // Confirms a saved reading; no other state is changed.
            ToastUtils.showToast("抄表成功");
        }
    }


    /**
     * Styles the chart and its axes and sets the data built by buildBarData; the x-axis animation
     * lasts 1000 ms.
     */
    private void showChart(PropertyRecordOnlineResponse recordResponse) {
        com.github.mikephil.charting.data.BarData barData = buildBarData(recordResponse);

        // set bar labels color
        barData.setValueTextColor(Color.BLACK);

        // set bar labels value formatter: only show the not '0'
        barData.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                            ViewPortHandler viewPortHandler) {

                // hide '0'
                if (Math.round(entry.getY()) == 0)
                    return "";

                return value + "";
            }
        });

        binding.chart.getDescription().setEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.animateX(1000);

        // set x-axis
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Entries use their list index as x, so index 0 is labelled 1月 and index 11 is
                // labelled 12月; the label comes from the index, not from each entry's month field.
                return Math.round(value) + 1 + "月";
            }
        });

        // set y-axis: left and right
        YAxis yAxisL = binding.chart.getAxisLeft();
        // Both y-axes are hidden, leaving only the bars, their value labels and the bottom month
        // axis.
        yAxisL.setEnabled(false);
        yAxisL.setDrawGridLines(true);
        yAxisL.setGridColor(Color.parseColor("#E8E8E8"));

        YAxis yAxisR = binding.chart.getAxisRight();
        yAxisR.setEnabled(false);
        yAxisR.setDrawGridLines(true);
        yAxisR.setGridColor(Color.parseColor("#E8E8E8"));

        binding.chart.setData(barData);
    }

    /**
     * Makes one bar per data item: x is the item's position, y is its amount parsed as a float,
     * and the month is kept as the entry's data. An amount that is not a number makes
     * Float.parseFloat throw NumberFormatException; an empty list gives a chart with no bars.
     */
    private com.github.mikephil.charting.data.BarData buildBarData(PropertyRecordOnlineResponse recordResponse) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        List<PropertyRecordOnlineResponse.DetailBean.ChartsListBean.DataListBean> data = recordResponse.getDetail().getChartsList().getDataList();
        for (int i = 0; i < data.size(); i++) {
            barEntries.add(new BarEntry(i, Float.parseFloat(data.get(i).getAmount()), data.get(i).getMonth()));
        }

        com.github.mikephil.charting.data.BarDataSet dataSet = new com.github.mikephil.charting.data.BarDataSet(barEntries, "表");
        dataSet.setColor(Color.parseColor("#1ac88d"));
        dataSet.setHighLightColor(Color.rgb(203, 203, 203));

        ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSets);
        // A bar width of 0.9 on unit x spacing leaves a 0.1 gap between neighbouring bars.
        barData.setBarWidth(0.9f);
        barData.setValueTextSize(9f);
        return barData;
    }

    /**
     * EventBus事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanResultEvent event) {
        // This is the same request as the 1001 result path, so a scan delivered by event opens the
        // meter box dialog the same way.
        PropertyMeterBoxOldDataRequest request = new PropertyMeterBoxOldDataRequest();
        request.setId(event.getResult());
        sendRequest(request, PropertyMeterBoxOldDataResponse.class);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows the edit dialog seeded with the meter box's previous data, using a fade transition and
     * the tag df2.
     */
    public void showMeterBox(PropertyMeterBoxOldDataResponse.DetailBean detailBean) {
        MeterBoxEditDialog dialog = MeterBoxEditDialog.newOldDataInstance(detailBean);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(ft, "df2");
    }
}
