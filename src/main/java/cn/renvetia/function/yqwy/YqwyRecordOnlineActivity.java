/*
 * Meter-reading entry screen. onCreate asks for building-level entries (choosetype "0"). Their
 * reply fills the building list in the title popup and then asks for the first building's next
 * level ("1"). That reply fills the floor list, creates the rooms fragment once for the first
 * entry and sets the title. Picks in the rooms fragment open or refilter the meter list fragment.
 * Meter rows open an edit dialog, and addRecord sends a reading whose reply refreshes the meter
 * list. The scan icon asks for the camera, launches CaptureActivity and looks up the scanned code,
 * and the result opens the same dialog.
 */
package cn.renvetia.function.yqwy;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.yqwy.adapter.MeterBoxAdapter;
import cn.renvetia.function.yqwy.adapter.RecordCenterAdapter;
import cn.renvetia.function.yqwy.adapter.RoomListAdapter;
import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListResponse;
import cn.renvetia.model.protocol.yqwy.YqwyMeterListResponse;
import cn.renvetia.model.protocol.yqwy.YqwyRecordAddRequest;
import cn.renvetia.model.protocol.yqwy.YqwyRecordAddResponse;
import cn.renvetia.model.protocol.yqwy.YqwyRecordSearchRequest;
import cn.renvetia.model.protocol.yqwy.YqwyRecordSearchResponse;
import cn.renvetia.support.view.popup.PopupDialog;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RecordOnlineActivityBinding;

public class YqwyRecordOnlineActivity extends BaseYqActivity implements RecordCenterAdapter.OnRecordClickListener,RoomListAdapter.ItemSelectListener,MeterBoxAdapter.MeterListener{

    private RecordOnlineActivityBinding binding;
    /**
     * Assigned only in showPopup; the floor rows that dismiss it live inside that popup, so it is
     * set by the time they are clicked.
     */
    private PopupDialog popupHelper;
    private BuildingFilterFragment roomsFragment;
    private MeterBoxListFragment dataFragment;
    /**
     * A single request object is reused for both popup levels: choosetype and typeid are
     * overwritten before each resend, and onResponse reads choosetype back from the request.
     */
    private YqwyBuildingFilterTypeListRequest buildingFilterRequest ;
    private YqwyBuildingFilterTypeListResponse buildingFilterResponse;
    private View popupView;
    private YQToolbar toolbar;
    private RecordCenterAdapter buildingAdapter;
    private RecordCenterAdapter floorAdapter;

    public static Intent createIntent(Context context){
        return new Intent(context, YqwyRecordOnlineActivity.class);
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(getIntent().getStringExtra("app_title"));
        toolbar.setTitleIcons(new int[]{R.drawable.yq_checkdown_icon,R.drawable.yq_location_while_icon}
            ,new int[]{2,0});
        toolbar.setTitleTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_meterscan));
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 113 matches @PermissionGranted(113), so a grant leads to
                // onRecordPermissionGranted.
                PermissionHelper.with(YqwyRecordOnlineActivity.this)
                        .permissions(new String[]{"android.permission.CAMERA"}).rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_camera))
                        .requestCode(113).request();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_wy_record_online_activity);
        // onResponse fills buildingAdapter and floorAdapter, which initPopupViews creates, so they
        // must exist before this reply is delivered.
        buildingFilterRequest = new YqwyBuildingFilterTypeListRequest("0");
        sendRequest(buildingFilterRequest,YqwyBuildingFilterTypeListResponse.class);
        initPopupViews();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if(request instanceof YqwyBuildingFilterTypeListRequest){
            buildingFilterResponse = (YqwyBuildingFilterTypeListResponse)response;
            String choosetype = ((YqwyBuildingFilterTypeListRequest)request).getChoosetype();
            // "0" means building-level rows and "1" means the level below; any other value is
            // ignored.
            switch(choosetype){
                case "0":
                    buildingAdapter.replaceItems(buildingFilterResponse.getList());
                    // With no buildings no second request is sent, and the floor list and rooms
                    // fragment stay empty.
                    if(buildingFilterResponse.getList().size()>0){
                        buildingFilterRequest.setChoosetype("1");
                        buildingFilterRequest.setTypeid(((YqwyBuildingFilterTypeListResponse.ListBean) buildingFilterResponse.getList().get(0)).getMasterKey());
                        sendRequest(buildingFilterRequest,YqwyBuildingFilterTypeListResponse.class);
                    }
                    break;
                case "1":
                    floorAdapter.replaceItems(buildingFilterResponse.getList());
                    if(buildingFilterResponse.getList().size()>0) {
                        // The rooms fragment is created only once, for the first entry of the
                        // first "1" reply; later "1" replies (after choosing another building in
                        // the popup) only refill the floor list and title.
                        if(roomsFragment == null) {
                            roomsFragment = BuildingFilterFragment.newInstance(((YqwyBuildingFilterTypeListResponse.ListBean) buildingFilterResponse.getList().get(0)).getMasterKey());
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.rooms_list, roomsFragment);
                            transaction.commit();
                        }
                        toolbar.setTitle(((YqwyBuildingFilterTypeListResponse.ListBean) buildingFilterResponse.getList().get(0)).getName());

                    }
                    break;
            }
        } else if( request instanceof YqwyRecordAddRequest){
            YqwyRecordAddResponse recordResponse = (YqwyRecordAddResponse)response;
            // Null until showDataList has run, for example when a reading comes from a scan before
            // any meter list was opened.
            if(dataFragment != null) {
                dataFragment.refresh();
            }
            Log.d("dd",recordResponse.getDetail().getInformation());
        } else if(request instanceof YqwyRecordSearchRequest){
            YqwyRecordSearchResponse searchResponse = (YqwyRecordSearchResponse)response;
            showSearchDialog(searchResponse.getDetail());
        }
    }

    @Override
    public void onItemSelected(YqwyBuildingFilterTypeListResponse.ListBean bean, String choosetype, int pos) {
        // Called from the rooms list. At level "2", row 0 shows meters for the parent ("1",
        // parentId) and other rows drill down to level "3". At level "3", row 0 goes back to the
        // buildings, row 1 shows ("2", parentId), and any later row shows ("3", that row's
        // masterKey); for example pos 4 gives showDataList("3", masterKey).
        switch(choosetype){
            case "2":
                if(pos == 0)
                    showDataList("1",bean.getParentId());
                else
                    roomsFragment.selectFilter("3",bean);
                break;
            case "3":
                if(pos==0){
                    roomsFragment.backToBuildingList();
                }else if(pos == 1){
                    showDataList("2",bean.getParentId());
                }else{
                    showDataList("3",bean.getMasterKey());
                }
                break;
        }
    }

    @Override
    public void onRecordClick(YqwyBuildingFilterTypeListResponse.ListBean bean, String choosetype,int pos) {
        // Called from the popup. A building row reloads its lower level, which comes back through
        // onResponse case "1". A floor row filters the rooms fragment, closes the popup and sets
        // the title.
        switch(choosetype){
            case "0":
                buildingFilterRequest.setChoosetype("1");
                buildingFilterRequest.setTypeid(bean.getMasterKey());
                sendRequest(buildingFilterRequest,YqwyBuildingFilterTypeListResponse.class);
                break;
            case "1":
                // roomsFragment is non-null here: floor rows appear only after a non-empty "1"
                // reply, and that reply creates the fragment.
                roomsFragment.filterByTypeId(bean.getMasterKey());
                popupHelper.dismiss();
                toolbar.setTitle(bean.getName());
                break;
        }
    }

    private void showDataList(String choosetype, String typeId){
        // The first call adds the fragment with its filter; later calls change its filter instead
        // of replacing it.
        if(dataFragment ==null){
            dataFragment =  MeterBoxListFragment.newInstance(choosetype, typeId);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.data_list,dataFragment);
            transaction.commit();
        }else{
            dataFragment.applyFilter(choosetype,typeId);
        }
    }

    private void showPopup(View anchor) {
        // A new dialog is built on each tap, but it reuses the single popupView and its two
        // adapters, so list contents persist between openings.
        popupHelper = new PopupDialog.PopupBuilder(this)
                .setView(popupView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.7F)
                .create()
                .showAsDropDown(anchor, 0, 20);
    }
    private void initPopupViews(){
        // Inflated once without a parent so that each new popup can take the same view.
        popupView = LayoutInflater.from(this).inflate(R.layout.yq_wy_area_center_layout,null);
        RecyclerView buildingListView = (RecyclerView)popupView.findViewById(R.id.yq_xiaoqu_ly);
        LinearLayoutManager buildingLayoutManager = new LinearLayoutManager(this);
        buildingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        buildingListView.setLayoutManager(buildingLayoutManager);
        buildingAdapter = new RecordCenterAdapter(this);
        buildingAdapter.updateFootState(2);
        buildingAdapter.setTypeKey("0");
        buildingAdapter.setOnRecordClickListener(this);
        buildingListView.setAdapter(buildingAdapter);

        RecyclerView mFloorRecyclerView = (RecyclerView)popupView.findViewById(R.id.yq_loudong_ly);
        LinearLayoutManager floorLayoutManager = new LinearLayoutManager(this);
        floorLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFloorRecyclerView.setLayoutManager(floorLayoutManager);

        floorAdapter = new RecordCenterAdapter(this);
        floorAdapter.updateFootState(2);
        floorAdapter.setTypeKey("1");
        floorAdapter.setOnRecordClickListener(this);
        mFloorRecyclerView.setAdapter(floorAdapter);
    }

    @Override
    public void onPrimaryClick(YqwyMeterListResponse.ListBean meterBean) {
        // Opens the edit dialog for the tapped meter row; saving it goes through addRecord.
        showMeterDialog(meterBean);
    }

    @Override
    public void onSecondaryClick(YqwyMeterListResponse.ListBean meterBean) {

    }

    public void showMeterDialog(YqwyMeterListResponse.ListBean bean){
        MeterBoxEditDialog editDialog = MeterBoxEditDialog.newInstance(bean);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The tags "df1" and "df2" tell the meter-row dialog apart from the scan-result dialog.
        editDialog.show(transaction,"df1");
    }

    public void showSearchDialog(YqwyRecordSearchResponse.DetailBean bean){
        MeterBoxEditDialog editDialog = MeterBoxEditDialog.newInstance(bean);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        editDialog.show(transaction,"df2");
    }

    public void addRecord(YqwyMeterListResponse.ListBean meterBean,String readingthis){
        // Both overloads send the same request built from the row's readingId and the entered
        // reading; the reply goes to the YqwyRecordAddRequest branch of onResponse.
        YqwyRecordAddRequest recordRequest = new YqwyRecordAddRequest();
        recordRequest.setReadingid(meterBean.getReadingId());
        recordRequest.setReadingthis(readingthis);
        sendRequest(recordRequest,YqwyRecordAddResponse.class);
    }

    public void addRecord(YqwyRecordSearchResponse.DetailBean detailBean,String readingthis){
        YqwyRecordAddRequest recordRequest = new YqwyRecordAddRequest();
        recordRequest.setReadingid(detailBean.getReadingId());
        recordRequest.setReadingthis(readingthis);
        sendRequest(recordRequest,YqwyRecordAddResponse.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to PermissionHelper so that it can call the method annotated with
        // the matching code.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(113)
    public void onRecordPermissionGranted() {
        Intent intent = new Intent(YqwyRecordOnlineActivity.this, CaptureActivity.class);
        // Request code 1001 is the case handled in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled scan sends nothing.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 1001:
                    Bundle bundle = data.getExtras();
                    {
                        // The scanned text under "result" becomes a search request, and its reply
                        // opens showSearchDialog.
                        final String code = bundle.getString("result");
                        YqwyRecordSearchRequest recordBarCodeRequest = new YqwyRecordSearchRequest(code);
                        sendRequest(recordBarCodeRequest,YqwyRecordSearchResponse.class);

                    }
                    break;

            }
        }

    }

}
