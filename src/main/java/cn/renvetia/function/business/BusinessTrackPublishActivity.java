/*
 * Builds a new track record for a project intention and uploads it together with its attachments.
 * onCreate takes projectType, intentionId and milestone from an "item" or "vo" extra, with "vo"
 * winning when both are present. It also requests the track-method list, prepares an AMap location
 * client and creates a fresh shared FileManagerData for recordings. The user fills the form
 * through separate entry points: showType, action and startLocation. Their results come back
 * through onActivityResult, the @PermissionGranted methods and a Handler. submit gathers photo,
 * file and recording paths under one attachment GUID, attaches the filled
 * EnterpriseTrackAddRequest and uploads both through AttachmentUploader, then posts TrackAddEvent
 * and finishes on completion.
 */
package cn.renvetia.function.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.addressbook.model.DataKeeper;
import cn.telvobex.feep.collaboration.model.FileInfo;
import cn.telvobex.feep.collaboration.model.FileManagerData;
import cn.telvobex.feep.collaboration.utility.DataStack;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.common.FilePicker;
import cn.telvobex.feep.media.record.RecordActivity;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.BusinessTrackTypeVO;
import cn.renvetia.model.entity.business.BusinessTrackVO;
import cn.renvetia.model.entity.eventbus.TrackAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseTrackAddRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackPublishActivityBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.iwf.photopicker.widget.MultiPickResultView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnItemClickListener to remove recordings from the list and AMapLocationListener to
 * receive location fixes.
 */
public class BusinessTrackPublishActivity extends BaseYqActivity implements TrackVoiceAdapter.OnItemClickListener, AMapLocationListener {

    //==============================================================================================弹出框选择方式
    private Dialog typeDialog;
    /**
     * Null until the method-list response arrives; until then showType shows nothing.
     */
    EnterpriseTrackMethodListResponse methodListResponse;


    //==============================================================================================选择跟进对象
    private static final int REQUEST_CODE_GET_MEMBERS = 8001;
    /**
     * Copied from the launch extras in onCreate; submit sends projectType and intentionId, and
     * milestone is shown only in the stage label.
     */
    private String projectType;
    private String intentionId;
    private String milestone;

    //定位
    private AMapLocationClient locationClient = null;
    /**
     * Set to high accuracy in onCreate; configureLocationOption adds the remaining settings before
     * each start.
     */
    private AMapLocationClientOption locationOption = null;

    /**
     * One request filled in stages. showType sets the track type and refreshMembers sets the
     * member names; submit fills the remaining fields.
     */
    EnterpriseTrackAddRequest addRequest = new EnterpriseTrackAddRequest();

    /**
     * Replaced by the photo picker's result list; submit copies its contents into the upload.
     */
    ArrayList<String> selectedPhotoPaths = new ArrayList<>();

    MultiPickResultView pickResultView;

    /**
     * Generated on the first submit and then kept. A second submit from the same screen therefore
     * reuses the GUID for both the file content and trackAttaId.
     */
    private String attachmentGuid;

    private FileManagerData checkedFiles = new FileManagerData();

    private static FileManagerData tempFiles = new FileManagerData();

    /**
     * Static; reset with the recorder's DataStack entry when the screen is first created (not when
     * it is rebuilt), and replaced by onActivityResult from DataStack.
     */
    private static FileManagerData recordFiles = new FileManagerData();


    private TrackPublishActivityBinding binding;

    /**
     * Sets only "vo"; onCreate also accepts a BusinessTrackVO under "item".
     */
    public static Intent newIntent(Context context, BusinessMyFollowVO item) {
        Intent intent = new Intent(context, BusinessTrackPublishActivity.class);
        intent.putExtra("vo", item);
        return intent;
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle(getString(R.string.business_track_add));
        toolbar.setRightText(getResources().getString(R.string.yq_save));
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_toolbar_title));
        // The right-hand toolbar text is the save action, and it runs submit.
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_track_publish_activity);
        // The window resizes when the soft keyboard opens, so the lower fields stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //弹出框选择方式
        sendRequest(new EnterpriseTrackMethodListRequest(), EnterpriseTrackMethodListResponse.class);

        //定位
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);

        BusinessTrackVO trackVO = getIntent().getParcelableExtra("item");
        BusinessMyFollowVO followVO = getIntent().getParcelableExtra("vo");

        if (trackVO != null) {
            projectType = trackVO.getProjectType();
            intentionId = trackVO.getIntentionId();
            milestone = trackVO.getMilestone();
        }

        // Checked after trackVO, so when both extras are present the follow item's values
        // overwrite the track's.
        if (followVO != null) {
            projectType = followVO.getProjecttype();
            intentionId = followVO.getId();
            milestone = followVO.getMilestoneName();
        }


        // The label is the stage string, then ": ", then the milestone name.
        binding.trackStage.setText(getString(R.string.business_track_stage) + ": " + milestone);

        pickResultView = (MultiPickResultView) findViewById(R.id.recycler_view);
        pickResultView.init(BusinessTrackPublishActivity.this, MultiPickResultView.ACTION_SELECT, null);

        // A null savedInstanceState means a first creation. This is when the DataStack slot
        // "YUANQUAN_RECORD" is refilled, and onActivityResult reads the recorder's result back
        // from that slot under request code 20.
        if (savedInstanceState == null) {
            recordFiles = new FileManagerData();
            DataStack.getInstance().put("YUANQUAN_RECORD", recordFiles);
        }
        attachmentAdapter = new TrackVoiceAdapter(this);
        attachmentAdapter.setOnItemClickListener(BusinessTrackPublishActivity.this);
        binding.voiceList.setAdapter(attachmentAdapter);
        dataStack = DataStack.getInstance();
    }

    @Override
    protected void onDestroy() {
        // stopLocation comes before onDestroy so the client is halted before it is released.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Drops queued location messages, so the handler never updates views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        //弹出框选择方式
        if (requestContent instanceof EnterpriseTrackMethodListRequest) {
            methodListResponse = (EnterpriseTrackMethodListResponse) responseContent;
        } else {

            TrackAddEvent event=new TrackAddEvent();
            EventBus.getDefault().post(event);
            finish();
        }

    }

    /**
     * Builds a bottom-sheet dialog with one row per method. Each row stores its methodId as the
     * tag and shows its methodName as the text.
     */
    public void showType(View view) {
        typeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.yq_com_buttom_sheet_layout, null);
        if (methodListResponse == null) {
            return;
        }
        for (BusinessTrackTypeVO vo : methodListResponse.getList()) {
            View v = LayoutInflater.from(this).inflate(R.layout.yq_com_sheet_text_item, null);
            TextView textView = (TextView) v.findViewById(R.id.item);
            textView.setTag(vo.getMethodId());
            textView.setText(vo.getMethodName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag becomes the request's track type; the name shown in trackMethod is
                    // what submit checks is not empty.
                    addRequest.setTrackType((String) v.getTag());
                    binding.trackMethod.setText(((TextView) v).getText());
                    typeDialog.dismiss();
                }
            });
            linearLayout.addView(v);
        }
        typeDialog.setContentView(linearLayout);
        Window dialogWindow = typeDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With BOTTOM gravity, y offsets the sheet 20 pixels up from the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        typeDialog.show();
    }

    /**
     * Set from the file picker's result (request code 30) and passed back to FilePicker.start on
     * the next pick; submit uploads only localFiles.
     */
    protected List<NetworkAttachment> networkFiles;
    protected List<String> localFiles;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Codes: 8001 is the contact picker, 20 the recorder, 30 the file picker; any other code
        // goes to the photo picker.
        if (requestCode == REQUEST_CODE_GET_MEMBERS) {
            // The contact picker was started with dataKey equal to the request code, so the
            // selection is read from DataKeeper under 8001 rather than from the intent.
            selectedMembers = (List<ContactInfo2>) DataKeeper.getInstance().getKeepDatas(REQUEST_CODE_GET_MEMBERS);
            refreshMembers();
        } else if (requestCode == 20) {
            // The recorder's files come back through DataStack, not through the result intent.
            // Without the key, the current list is left unchanged.
            if (DataStack.getInstance().containsKey("YUANQUAN_RECORD")) {
                recordFiles = (FileManagerData) DataStack.getInstance().get("YUANQUAN_RECORD");
                attachmentAdapter.setFiles(recordFiles.getCheckedFiles());
            }
        } else if (requestCode == 30) {
            // Only a RESULT_OK with data replaces the chosen files; cancelling keeps the earlier
            // choice.
            if (resultCode == Activity.RESULT_OK && data != null) {
                localFiles = data.getStringArrayListExtra("extra_local_file");
                networkFiles = data.getParcelableArrayListExtra("extra_network_file");
                Log.d("dd", "===" + localFiles.size() + "===" + localFiles.toString());
            }
        } else {
            me.iwf.photopicker.PhotoPickUtils.onActivityResult(requestCode, resultCode, data,
                    new me.iwf.photopicker.PhotoPickUtils.PickHandler() {
                        @Override
                        public void onPickSuccess(ArrayList<String> fileList) {
                            // The result view is updated only on success, and selectedPhotoPaths
                            // then becomes the picker's list.
                            pickResultView.onActivityResult(requestCode, resultCode, data);
                            selectedPhotoPaths.clear();
                            selectedPhotoPaths = fileList;
                        }

                        @Override
                        public void onPreviewBack(ArrayList<String> files) {

                        }

                        @Override
                        public void onPickFail(String file) {

                        }

                        @Override
                        public void onPickCancle() {

                        }
                    });


        }
    }

    /**
     * Only a chosen track method is required; description, place, members and attachments may all
     * be empty.
     */
    public void submit() {
        if (StringUtils.isEmpty(binding.trackMethod.getText().toString())) {
            ToastUtils.showToast("请选择跟踪方式");
        } else {

            FileRequest request = new FileRequest();
            FileRequestContent content = new FileRequestContent();

            if (attachmentGuid == null)
                attachmentGuid = UUID.randomUUID().toString();
            content.setAttachmentGUID(attachmentGuid);

            // Paths are uploaded in this order: photos, picked local files, recordings. For
            // example, 2 photos, 1 file and 1 recording give 4 paths in that order.
            ArrayList<String> files = new ArrayList<>();
            if (selectedPhotoPaths.size() != 0) {
                files.addAll(selectedPhotoPaths);
            }

            if (localFiles != null && localFiles.size() > 0) {
                files.addAll(localFiles);
            }


            for (FileInfo f : recordFiles.getCheckedFiles()) {
                files.add(f.getPath());
            }

            content.setFiles(files);

            addRequest.setTrackAttaId(attachmentGuid);
            addRequest.setProjectType(projectType);
            addRequest.setIntentionId(intentionId);
            // Always ADD.
            addRequest.setRequestType(EnterpriseTrackAddRequest.ADD);
            addRequest.setTrackContent(binding.trackDescribe.getText().toString());
            // The place is the field's full text, including the "地址：" prefix the handler writes,
            // or empty after cleanDress.
            addRequest.setTrackPlace(binding.dressDescription.getText().toString());
            request.setRequestContent(addRequest);
            request.setFileContent(content);
            AttachmentUploader uploader = new AttachmentUploader(InnerAPI.context, true);
            uploader.setFileRequest(request).setTransferListener(new HandlerTransferListener() {

                        @Override
                        public void onStarted() {
                            // While the loading dialog is up, any key event cancels this upload.
                            LoadingDialog.setKeyListener((keyCode, event) -> {
                                uploader.cancel();
                            });
                        }

                        @Override
                        public void updateProgress(long current, long total, boolean done) {
                            // Uses integer division before the float multiply. For example,
                            // current 512 and total 2048 give 51200 / 2048 = 25 percent.
                            LoadingDialog.setProgress((int) (100L * current / total * 1.0F));
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // The stack trace is printed and the user is told; the screen closes
                            // only in onCompleted.
                            throwable.printStackTrace();
                            ToastUtils.showToast("保存失败");
                        }
                    })
                    .setCallback(new ContentCallback<ResponseContent>() {
                        @Override
                        public void onCompleted(ResponseContent content) {

                            TrackAddEvent event=new TrackAddEvent();
                            EventBus.getDefault().post(event);
                            finish();


                        }
                    }).start();
        }
    }

    /**
     * Shows recordFiles' checked files; onItemClick removes rows from it.
     */
    TrackVoiceAdapter attachmentAdapter;

    private DataStack dataStack;

    public void action(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.icon_aite:
                // requestCode and dataKey are both 8001, which lets onActivityResult find the
                // selection in DataKeeper.
                new ContactPicker(BusinessTrackPublishActivity.this)
                        .requestCode(REQUEST_CODE_GET_MEMBERS)
                        .dataKey(REQUEST_CODE_GET_MEMBERS)
                        .allowMultiSelect()
                        .title("通知人员")
                        .allowSelectSelf()
                        .start();

                break;

            case R.id.icon_voice:
                // Request code 115 pairs with onRecordPermissionGranted, which opens
                // RecordActivity under result code 20.
                PermissionHelper.with(BusinessTrackPublishActivity.this).permissions(new String[]{android.Manifest.permission.RECORD_AUDIO}).rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_record)).requestCode(115).request();
                break;
            case R.id.icon_file:
                // Previously chosen local and network files are passed in, and the result returns
                // under code 30.
                FilePicker.start(BusinessTrackPublishActivity.this, localFiles, networkFiles, 30);
                break;

        }
    }


    /**
     * Null until the first contact-picker result; clearUser calls clear on it, so it needs a prior
     * selection.
     */
    private List<ContactInfo2> selectedMembers;

    private void refreshMembers() {

        StringBuilder names = new StringBuilder();
        StringBuilder mentions = new StringBuilder();

        if (selectedMembers != null && selectedMembers.size() > 0) {
            for (ContactInfo2 vo : selectedMembers) {

                mentions.append("@" + vo.name);
                names.append(vo.name + ",");

            }
            addRequest.setTrackMember(names.toString());

            if ("".equals(mentions.toString())) {
                binding.perWrap.setVisibility(View.GONE);
            } else {
                binding.perWrap.setVisibility(View.VISIBLE);
            }

            binding.peList.setText(mentions);
        }

    }

    public void clearUser(View view) {

        // Resets the list, the request's member field and the label together, so submit sends no
        // members.
        selectedMembers.clear();
        addRequest.setTrackMember(null);
        binding.peList.setText("");
        binding.perWrap.setVisibility(View.GONE);
    }

    public void startLocation(View view) {

        // Request code 114 pairs with onLocationermissionGrated.
        PermissionHelper.with(BusinessTrackPublishActivity.this)
                .permissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION})
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location))
                .requestCode(114)
                .request();
    }

    @PermissionGranted(114)
    public void onLocationermissionGrated() {
        // Options are applied before startLocation: an address is wanted, GPS is not forced first,
        // and the interval is 1000 ms.
        configureLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        handler.sendEmptyMessage(0);
    }

    private void configureLocationOption() {
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setInterval(1000L);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // The fix is handed to the handler as what = 1, and the views are updated in its
            // dispatchMessage.
            Message msg = handler.obtainMessage();
            msg.obj = location;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    public void cleanDress(View view) {
        // With the text cleared, submit sends an empty trackPlace.
        binding.dressDescription.setText("");
        binding.dressWrap.setVisibility(View.GONE);
    }


    // 消息处理
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // 定位结果
                case 1:
                    AMapLocation lo = (AMapLocation) msg.obj;
                    if (lo != null) {
                        binding.dressDescription.setText("地址：" + lo.getAddress());
                        binding.dressWrap.setVisibility(View.VISIBLE);
                        // Location stops after the first non-null fix, so the address is filled in
                        // once per startLocation.
                        locationClient.stopLocation();

                    }
            }
        }
    };

    @PermissionGranted(115)
    public void onRecordPermissionGranted() {
        startActivityForResult(new Intent(this, RecordActivity.class), 20);
    }

    @Override
    public void onItemClick(FileInfo v, int pos) {
        // Removes the recording from recordFiles' checked list, which submit reads, then tells the
        // adapter that row is gone.
        recordFiles.getCheckedFiles().remove(pos);
        attachmentAdapter.notifyRemoved(pos);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper, which pairs with the @PermissionGranted(114)
        // and (115) methods.
        PermissionHelper.onRequestPermissionsResult(BusinessTrackPublishActivity.this, requestCode, permissions, grantResults);
    }
}
