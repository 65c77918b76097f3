/*
 * Lets the user compose and save a track record for one business intention: a track method from a
 * server-fetched list, free text, photos, other files, voice recordings, mentioned contacts and
 * the current address. onCreate requests the method list and takes the intention's project type,
 * id and milestone from the "item" or "vo" extra. The user's choices collect in picPaths,
 * binding.fileView, recordFiles and addRequest, filled by dialogs, activity results and permission
 * callbacks. submitTrack combines them into one FileRequest under a single attachment GUID and
 * hands it to AttachmentUploader. On success it posts TrackAddEvent and closes the screen.
 */
package cn.renvetia.function.business;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.addressbook.model.DataKeeper;
import cn.telvobex.feep.collaboration.model.FileInfo;
import cn.telvobex.feep.collaboration.model.FileManagerData;
import cn.telvobex.feep.collaboration.utility.DataStack;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.media.record.RecordActivity;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.BusinessTrackTypeVO;
import cn.renvetia.model.entity.business.BusinessTrackVO;
import cn.renvetia.model.entity.eventbus.TrackAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseTrackAddRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListResponse;
import cn.renvetia.support.util.FileUtils;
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

public class BusinessTrackPublishActivity2 extends BaseYqActivity implements TrackVoiceAdapter.OnItemClickListener, AMapLocationListener {

    /**
     * Lists the checked voice recordings; a click on an item reaches onItemClick, which removes
     * it.
     */
    TrackVoiceAdapter fileAdapter;

    private TrackPublishActivityBinding binding;
    /**
     * Filled from DataKeeper when the contact picker returns with code 8001, then shown by
     * refreshMembers.
     */
    private List<ContactInfo2> selectedUsers;
    private Dialog typeDialog;
    private DataStack dataStack;

    /**
     * 存放照片的地址
     */
    ArrayList<String> picPaths = new ArrayList<>();

    private static FileManagerData tempFiles = new FileManagerData();
    /**
     * Static, so it is shared by all instances of this screen and outlives any one of them. Its
     * checked files are the recordings that submitTrack attaches.
     */
    private static FileManagerData recordFiles = new FileManagerData();

    private FileManagerData pickedFiles = new FileManagerData();

    /**
     * 定位
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Built up across the whole session: showType sets the track type, refreshMembers and
     * clearUser set the members, and submitTrack fills in the rest just before upload.
     */
    EnterpriseTrackAddRequest addRequest = new EnterpriseTrackAddRequest();

    /**
     * Stays null until the method-list response arrives; until then showType returns without
     * opening anything.
     */
    EnterpriseTrackMethodListResponse methodListResponse;

    MultiPickResultView pickResultView;

    /**
     * Created on the first submit and reused on later ones, so a retry after a failed upload sends
     * the same attachment id for the files and for the track record.
     */
    private String attachmentGuid;


    /**
     * 地理位置
     */
    Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Only what == 1 carries a fix, put in obj by onLocationChanged; other codes fall
            // through the switch.
            switch (msg.what) {
                case 1:
                    AMapLocation amapLocation = (AMapLocation) msg.obj;
                    if (amapLocation != null) {
                        binding.addressText.setText("地址：" + amapLocation.getAddress());
                        binding.addressClear.setVisibility(View.VISIBLE);
                        // Stopping after the first non-null fix means only that one address is
                        // shown, even though configureLocation sets a 1000 ms interval.
                        locationClient.stopLocation();
                    }
                    break;
            }
        }
    };
    private String projectType;
    private String intentionId;
    private String milestone;

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle(getString(R.string.business_track_add));
        toolbar.setRightText(getResources().getString(R.string.yq_save));
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_toolbar_title));
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save starts submitTrack, which first checks that a track method was chosen.
                submitTrack();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_track_publish_activity);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The response arrives in onResponse and is stored in methodListResponse, which enables
        // showType.
        sendRequest(new EnterpriseTrackMethodListRequest(), EnterpriseTrackMethodListResponse.class);

        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //地理位置监听
        locationClient.setLocationListener(this);


        BusinessTrackVO trackVO = getIntent().getParcelableExtra("item");
        // If both extras are present, the "vo" values below overwrite those taken from "item".
        BusinessMyFollowVO followVO = getIntent().getParcelableExtra("vo");

        if (trackVO != null) {
            projectType = trackVO.getProjectType();
            intentionId = trackVO.getIntentionId();
            milestone = trackVO.getMilestone();
        }

        if (followVO != null) {
            projectType = followVO.getProjecttype();
            intentionId = followVO.getId();
            milestone = followVO.getMilestoneName();
        }

        // With neither extra, milestone is null and string concatenation shows the word "null"
        // after the colon.
        binding.trackStage.setText(getString(R.string.business_track_stage) + ": " + milestone);

        pickResultView = (MultiPickResultView) findViewById(R.id.recycler_view);
        pickResultView.init(this, MultiPickResultView.ACTION_SELECT, null);

        fileAdapter = new TrackVoiceAdapter(this);
        fileAdapter.setOnItemClickListener(this);
        binding.voiceList.setAdapter(fileAdapter);

        // Only a fresh start gets a new recording container, registered under "YUANQUAN_RECORD".
        // On recreation neither the static field nor the DataStack entry is reset here, so
        // recordings made earlier are kept.
        if (savedInstanceState == null) {
            recordFiles = new FileManagerData();
            DataStack.getInstance().put("YUANQUAN_RECORD", recordFiles);
        }
        dataStack = DataStack.getInstance();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AMap client created in onCreate.
        locationClient.onDestroy();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Any response other than the method list is handled as a finished add: listeners get a
        // TrackAddEvent and the screen closes.
        if (request instanceof EnterpriseTrackMethodListRequest) {
            methodListResponse = (EnterpriseTrackMethodListResponse) response;
        } else {
            TrackAddEvent event = new TrackAddEvent();
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * Builds a bottom sheet with one text row per track method, each row tagged with its method
     * id.
     */
    public void showType(View view) {
        if (methodListResponse == null) {
            return;
        }
        typeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.yq_com_buttom_sheet_layout, null);

        for (BusinessTrackTypeVO vo : methodListResponse.getList()) {
            View child = LayoutInflater.from(this).inflate(R.layout.yq_com_sheet_text_item, null);
            TextView itemText = (TextView) child.findViewById(R.id.item);
            itemText.setTag(vo.getMethodId());
            itemText.setText(vo.getMethodName());
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag carries the method id. The request gets that id, the visible field
                    // gets the method name, and submitTrack treats a non-empty field as a chosen type.
                    addRequest.setTrackType((String) v.getTag());
                    binding.trackType.setText(((TextView) v).getText());
                    typeDialog.dismiss();
                }
            });
            layout.addView(child);
        }

        //将布局设置给Dialog
        typeDialog.setContentView(layout);
        //获取Dialog的窗体
        Window dialogWindow = typeDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Because gravity is BOTTOM, y is the gap in pixels between the sheet and the bottom edge.
        lp.y = 20;//设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //显示对话框
        typeDialog.show();
    }

    /**
     * 处理 选择联系人、录音、选择照片、文件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8001 is both the request code and the DataKeeper key passed to ContactPicker in action.
        if (requestCode == 8001) {
            selectedUsers = (List<ContactInfo2>) DataKeeper.getInstance().getKeepDatas(8001);
            refreshMembers();
        } else if (requestCode == 20) {
            // 20 is the code used when the recorder is started in onRecordPermissionGranted. The
            // adapter is refilled from whatever FileManagerData is stored under the key.
            if ( DataStack.getInstance().containsKey("YUANQUAN_RECORD")){
                recordFiles = (FileManagerData) DataStack.getInstance().get("YUANQUAN_RECORD");
                fileAdapter.setFiles(recordFiles.getCheckedFiles());
            }
        } else if (requestCode == 30) {
            // A cancelled pick is ignored.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // The resolved path is added to fileView, whose getAllFile list submitTrack later
                // attaches.
                String path = FileUtils.getFilePathFromUri(this, uri);
                binding.fileView.addFile(path);
            }
        } else {
            /** 处理照片的逻辑   begin **/
            me.iwf.photopicker.PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new me.iwf.photopicker.PhotoPickUtils.PickHandler() {
                @Override
                public void onPreviewBack(ArrayList<String> photos) {

                }

                @Override
                public void onPickSuccess(ArrayList<String> photos) {
                    // The result view shows the pick, and picPaths now refers to the picker's
                    // list, replacing any earlier selection.
                    pickResultView.onActivityResult(requestCode, resultCode, data);
                    picPaths.clear();
                    picPaths=photos;

                }

                @Override
                public void onPickCancle() {

                }

                @Override
                public void onPickFail(String photo) {

                }
            });
            /** 处理照片的逻辑   end **/
        }
    }

    /**
     * 提交跟踪内容
     */
    public void submitTrack() {
        // The track method is the only field checked before upload.
        if (StringUtils.isEmpty(binding.trackType.getText().toString())){
            ToastUtils.showToast("请选择跟踪方式");
            return;
        }
        FileRequest request = new FileRequest();
        FileRequestContent content = new FileRequestContent();
        if (attachmentGuid == null) {
            attachmentGuid = UUID.randomUUID().toString();
        }
        content.setAttachmentGUID(attachmentGuid);

        // Attachments are ordered photos, then other files, then recordings. Example: 2 photos, 1
        // file and 1 recording give 4 paths in that order.
        ArrayList<String> files = new ArrayList<>();
        if (picPaths.size() != 0) {
            files.addAll(picPaths);
        }

        List<String> otherFiles = binding.fileView.getAllFile();
        if (otherFiles != null && otherFiles.size() > 0) {
            for (String item : otherFiles) {
                files.add(item);
            }
        }

        for (FileInfo item : recordFiles.getCheckedFiles()){
            files.add(item.getPath());
        }

        content.setFiles(files);

        // The same GUID is set on the file content and on the record, which links the uploaded
        // files to the track.
        addRequest.setTrackAttaId(attachmentGuid);

        addRequest.setProjectType(projectType);
        addRequest.setIntentionId(intentionId);
        addRequest.setRequestType(EnterpriseTrackAddRequest.ADD);
        addRequest.setTrackContent(binding.trackContent.getText().toString());
        // The text sent is exactly what is shown, including the "地址：" prefix added by the handler,
        // or an empty string after cleanDress.
        addRequest.setTrackPlace(binding.addressText.getText().toString());

        request.setRequestContent(addRequest);
        request.setFileContent(content);

        final AttachmentUploader uploader = new AttachmentUploader(InnerAPI.context, true);
        uploader.setFileRequest(request).setTransferListener(new HandlerTransferListener() {
            @Override
            public void onStarted() {
                // Once the upload starts, a key press on the loading dialog cancels it.
                LoadingDialog.setKeyListener((keyCode, event) -> uploader.cancel());
            }

            @Override
            public void updateProgress(long byteSent, long byteCount, boolean completed) {
                // Percent is computed in long arithmetic before the float multiply. Example: 512
                // of 2048 bytes gives 51200 / 2048 = 25, so 25.
                LoadingDialog.setProgress((int) (byteSent * 100 / byteCount * 1.0f));
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the user is told and the screen stays open, so the user can submit
                // again.
                throwable.printStackTrace();
                ToastUtils.showToast("保存失败");
            }
        }).setCallback(new ContentCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent content) {
                // Does the same as the non-list branch of onResponse: notify listeners, then
                // close.
                TrackAddEvent event = new TrackAddEvent();
                EventBus.getDefault().post(event);
                finish();
            }
        }).start();
    }

    /**
     * “@”、语音和文件事件监听
     */
    public void action(View view) {
        // The intent is only filled and used in the file case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.icon_aite:
                // Opens the multi-select contact picker; code and data key 8001 match the branch
                // in onActivityResult.
                new ContactPicker(this).requestCode(8001).dataKey(8001).multiSelect().title("通知人员").enableSearch().start();
                break;
            case R.id.icon_voice:
                // Asks for the microphone with code 115, which matches @PermissionGranted(115) on
                // onRecordPermissionGranted.
                PermissionHelper.with(this).permissions(new String[]{Manifest.permission.RECORD_AUDIO}).rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_record)).requestCode(115).request();
                break;
            case R.id.icon_file:
                // Asks for any openable content of any MIME type through a chooser. If nothing can
                // handle it, a toast asks the user to install a file manager.
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//无类型限制
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, "文件选择"), 30);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "请安装文件管理APP", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    private void refreshMembers() {
        StringBuilder userName = new StringBuilder();
        StringBuilder userHint = new StringBuilder();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            for (ContactInfo2 info : selectedUsers) {
                userHint.append("@" + info.name);
                userName.append(info.name + ",");
            }
            addRequest.setTrackMember(userName.toString());
            if ("".equals(userHint.toString())) {
                binding.memberLayout.setVisibility(View.GONE);
            } else {
                binding.memberLayout.setVisibility(View.VISIBLE);
            }
            binding.memberText.setText(userHint);
        }
    }

    /**
     * Clears the local list, the request's members and the shown names together, so they stay
     * consistent.
     */
    public void clearUser(View view) {
        selectedUsers.clear();
        addRequest.setTrackMember(null);
        binding.memberText.setText("");
        binding.memberLayout.setVisibility(View.GONE);
    }

    /**
     * 获取定位授权
     */
    public void startLocation(View view) {
        // Code 114 matches @PermissionGranted(114) on onLocationermissionGrated.
        PermissionHelper.with(this).permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}).rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location)).requestCode(114).request();
    }

    /**
     * 开始定位
     */
    @PermissionGranted(114)
    public void onLocationermissionGrated() {
        // The options are configured first, then applied, then location starts; setting them after
        // startLocation would leave the client on its previous options.
        configureLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        locationHandler.sendEmptyMessage(0);
    }

    /**
     * 定位配置
     */
    private void configureLocation() {
        // setNeedAddress(true) gives the fix an address for the handler to show. GPS is not
        // preferred, and the interval is 1000 ms.
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setInterval(1000);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            // Null fixes are dropped. A valid fix is passed to locationHandler, which was created
            // with the activity, so the views are updated from there.
            Message msg = locationHandler.obtainMessage();
            msg.obj = location;
            msg.what = 1;
            locationHandler.sendMessage(msg);
        }
    }

    /**
     * 清除定位
     */
    public void cleanDress(View view) {
        // Clearing the text also means the next submit sends an empty track place.
        binding.addressText.setText("");
        binding.addressClear.setVisibility(View.GONE);
    }

    @PermissionGranted(115)
    public void onRecordPermissionGranted() {
        // 20 links this launch to the recording branch of onActivityResult.
        startActivityForResult(new Intent(this, RecordActivity.class), 20);
    }

    @Override
    public void onItemClick(FileInfo fileInfo, int position) {
        // Removes the same position from the shared checked-file list and from the adapter, so the
        // list that is submitted matches what is shown.
        recordFiles.getCheckedFiles().remove(position);
        fileAdapter.removeItem(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper so the matching @PermissionGranted method can
        // run.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
