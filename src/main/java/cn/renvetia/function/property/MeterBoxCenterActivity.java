/*
 * Screen for meter box readings: a date fragment on top decides which list fragment fills the
 * lower pane, and dialogs handle editing, deleting and recording readings. The date fragment calls
 * onDateSelected, which builds a new MeterBoxListFragment and keeps it in contentFragment, while
 * list adapter callbacks come here to open the edit dialog or confirm a delete. A scanned id
 * arrives either as an activity result or as a ScanResultEvent on the event bus; both fetch the
 * old data for that id, and onResponse shows it in a detail dialog. Answers to update and delete
 * refresh contentFragment.
 */
package cn.renvetia.function.property;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionDialog;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.property.adapter.MeterBoxDateAdapter;
import cn.renvetia.function.property.adapter.MeterBoxListAdapter;
import cn.renvetia.model.entity.eventbus.ScanResultEvent;
import cn.renvetia.model.protocol.property.PropertyAmmeterDeleteRequest;
import cn.renvetia.model.protocol.property.PropertyAmmeterUpdateRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxListResponse;
import cn.renvetia.model.protocol.property.PropertyMeterBoxOldDataRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxOldDataResponse;
import cn.renvetia.model.protocol.property.PropertyMeterBoxSaveDataRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxSaveDataResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MeterBoxActivityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeterBoxCenterActivity extends BaseYqActivity implements MeterBoxDateAdapter.OnDateSelectListener, MeterBoxListAdapter.OnMeterBoxClickListener {
    /**
     * Set only in onDateSelected, so it stays null until the first date is selected.
     */
    MeterBoxListFragment contentFragment;
    private MeterBoxActivityBinding binding;


    /**
     * "type" goes to every list fragment, "title" to the toolbar and "defaultdate" to the date
     * fragment.
     */
    public static Intent newIntent(Context context, String type, String title, String defaultDate) {
        Intent intent = new Intent(context, MeterBoxCenterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("defaultdate", defaultDate);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_meter_box_activity);

        // The date fragment gets the default date so it can pick its first selection.
        MeterBoxDateFragment dateFragment = MeterBoxDateFragment.newInstance(getIntent().getStringExtra("defaultdate"));

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(R.id.date_list, dateFragment);
        ft.commit();
        // Registration lets onMessageEvent receive ScanResultEvent; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super means the bus stops delivering to this activity before it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Tied to permission request code 113. If the camera still is not usable, a dialog explains
     * the failure and offers a way to settings.
     */
    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        if (!DeviceUtils.isCameraAvailable(this)) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10009 that carry data are handled; the scanned id is read
        // from the "result" extra.
        if (requestCode == 10009 && data != null) {
            String result = data.getExtras().getString("result");

            PropertyMeterBoxOldDataRequest request = new PropertyMeterBoxOldDataRequest();
            request.setId(result);
            sendRequest(request, PropertyMeterBoxOldDataResponse.class);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanResultEvent event) {
        // The same old-data lookup as onActivityResult, for ids delivered as events on the main
        // thread.
        PropertyMeterBoxOldDataRequest request = new PropertyMeterBoxOldDataRequest();
        request.setId(event.getResult());
        sendRequest(request, PropertyMeterBoxOldDataResponse.class);
    }

    @Override
    public void onDateSelected(String buildingId, int postion) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Every selection builds a fresh list fragment for that building and replaces the previous
        // one, carrying the selected position through.
        contentFragment = MeterBoxListFragment.newInstance(getIntent().getStringExtra("type"),buildingId);
        contentFragment.setPosition(postion);
        ft.replace(R.id.list_frg, contentFragment);
        ft.commit();
    }

    public void showListDialog(PropertyMeterBoxListResponse.ListBean item) {
        MeterBoxEditDialog dialog = MeterBoxEditDialog.newInstance(item);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The two dialog kinds use different tags, "df1" here and "df2" for old data.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(ft, "df1");
    }

    public void showDetailDialog(PropertyMeterBoxOldDataResponse.DetailBean detail) {
        // Built from the fetched old-data detail rather than from a list row.
        MeterBoxEditDialog dialog = MeterBoxEditDialog.newOldDataInstance(detail);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(ft, "df2");
    }

    @Override
    public void onListEdit(PropertyMeterBoxListResponse.ListBean item) {
        showListDialog(item);
    }

    @Override
    public void confirmDelete(final PropertyMeterBoxListResponse.ListBean item) {
        // The delete request is sent only from the positive button; the negative button just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PropertyAmmeterDeleteRequest request = new PropertyAmmeterDeleteRequest();
                // A row is identified by its ZWMR00 and ZWMR08 pair, the same pair updateAmmeter
                // sends.
                request.setZWMR00(item.getZWMR00());
                request.setZWMR08(item.getZWMR08());
                // Only completion matters here, so the plain ResponseContent class is used;
                // onResponse then refreshes the list.
                sendRequest(request, ResponseContent.class);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends the entered code as ZWMR04 for an existing row; when answered, the list is refreshed.
     */
    public void updateAmmeter(PropertyMeterBoxListResponse.ListBean item,String code){
        PropertyAmmeterUpdateRequest request = new PropertyAmmeterUpdateRequest();
        request.setZWMR00(item.getZWMR00());
        request.setZWMR08(item.getZWMR08());
        request.setZWMR04(code);
        sendRequest(request, ResponseContent.class);
    }

    /**
     * Copies the fetched old-data fields and puts the entered code in ZWMR04; onResponse does
     * nothing extra for this reply.
     */
    public void saveMeterBox(PropertyMeterBoxOldDataResponse.DetailBean item,String code){
        PropertyMeterBoxSaveDataRequest request = new PropertyMeterBoxSaveDataRequest();
        request.setZWMR01(item.getZWMR01());
        request.setZWMR02(item.getZWMR02());
        request.setZWMR03(item.getZWMR03());
        request.setZWMR04(code);
        request.setZWMR08(item.getZWMR08());
        request.setZWMR09(item.getZWMR09());
        sendRequest(request, PropertyMeterBoxSaveDataResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Delete and update assume onDateSelected has already set contentFragment, since the items
        // come from that list.
        if (request instanceof PropertyAmmeterDeleteRequest) {
            contentFragment.refresh();
        } else if (request instanceof PropertyAmmeterUpdateRequest) {
            contentFragment.refresh();
        }else if (request instanceof PropertyMeterBoxOldDataRequest){
            PropertyMeterBoxOldDataResponse oldDataResponse = (PropertyMeterBoxOldDataResponse)response;
            // The reply's detail becomes a new old-data dialog for the user to complete.
            showDetailDialog(oldDataResponse.getDetail());
        }
    }
}
