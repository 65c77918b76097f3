/*
 * Runs an on-site sign-in screen. It reads a JSON SignInfo from the launching intent, fills the
 * view from it, and keeps a clock running from the given sign time. A one-second TimerTask posts
 * message 1102 to the Handler, which adds a second to serverTime and shows the matching attendance
 * tag. The camera result sets photoPath, photoBitmap, hasPhoto and photoTakenTime, and
 * validateSign checks all of them before submitSign uploads the photo with one of two request
 * bodies that share a random GUID. A "0" error code posts a LocationSignEvent, and openNext then
 * picks the next screen.
 */
package cn.telvobex.feep.location.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.LocationRequest;
import cn.telvobex.android.protocol.entity.OnsiteSignRequest;
import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.event.LocationSignEvent;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.location.ShowNetPhotoActivity;
import cn.telvobex.feep.location.contract.PhotoContract;
import cn.telvobex.feep.location.bean.SignInfo;
import cn.telvobex.feep.location.bean.SignRecord;
import cn.telvobex.feep.location.bean.LocationTag;
import cn.telvobex.feep.location.util.AttendanceRecordFactory;
import cn.telvobex.feep.location.util.PoiHistoryCache;
import cn.telvobex.feep.location.util.LocationStore;
import cn.telvobex.feep.location.views.LocationSearchPoiActivity;
import cn.telvobex.feep.location.views.LocationSignActivity;
import cn.telvobex.feep.location.views.OnSiteSignActivity;
import cn.telvobex.feep.robot.view.RobotUnderstanderActivity;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.form.util.IntentHelper;
import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.library.util.PhotoHelper;
import cn.telvobex.android.shared.utility.DateUtils2;
import cn.telvobex.feep.location.bean.SignStatus;

import com.renvetia.parksonline.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class OnsiteSignPresenter implements PhotoContract.PhotoPresenter {

    /**
     * The hosting activity itself, cast in the constructor, so the Context given to the presenter
     * must be an OnSiteSignActivity or construction fails with a ClassCastException.
     */
    private PhotoContract.PhotoView2 view;
    private Context context;
    /**
     * Copied from SignInfo in handleIntent; submitSign uses it to choose between the
     * LocationRequest body and the OnsiteSignRequest body.
     */
    private boolean isLocationRequest = false;
    private SignInfo signInfo;
    private PhotoHelper photoHelper;
    /**
     * Wall-clock millis set when a new photo is accepted; validateSign compares it with the photo
     * file's last-modified time.
     */
    private long photoTakenTime = 0;
    /**
     * Filled by restoreState and read by onActivityResult only when this instance has no
     * PhotoHelper of its own.
     */
    private String savedPhotoPath = "";
    private boolean hasPhoto = false;
    private String photoPath = "";
    private Bitmap photoBitmap = null;
    /**
     * Seeded from signInfo.signTime in startServerTimer and afterwards moved forward only by the
     * one-second ticks.
     */
    private Calendar serverTime;
    private Timer timer = new Timer();
    private TimerTask refreshTask;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so
     * ticks from the Timer thread reach serverTime and the view on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The tick code sent by TimeTickTask; it must match the code removed in release.
                case 1102:
                    advanceServerTime();
                    // When no tag is found for the current time, the previous text stays on
                    // screen.
                    LocationTag tag = AttendanceRecordFactory.getAttendanceTag(serverTime);
                    if (tag != null) {
                        view.showTime(tag.label + " " + AttendanceRecordFactory.getTagDescription(tag));
                    }
                    break;
            }
        }
    };

    public OnsiteSignPresenter(Context context) {
        super();
        this.context = context;
        this.view = (OnSiteSignActivity) context;
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            String json = intent.getStringExtra("LOCATION_PHOTO_ITEM");
            if (!TextUtils.isEmpty(json)) {
                // A null parse result leaves isLocationRequest false, and applySignInfo then
                // returns at once.
                this.signInfo = JsonHelper.getInstance().fromJson(
                        json, SignInfo.class);
                this.isLocationRequest = signInfo == null ? false : signInfo.isLocationRequest;
                applySignInfo(this.signInfo);
            }
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Only a presenter that has not started a capture takes the saved path, because a live
        // PhotoHelper already knows its own file.
        if (photoHelper == null) {
            savedPhotoPath = savedInstanceState.getString("save_instance_state");
        }
    }

    @Override
    public void saveState(Bundle outState) {
        // Saves the helper's file path so a rebuilt presenter can find the capture; if no photo
        // was requested, nothing is saved.
        if (photoHelper != null) {
            outState.putString("save_instance_state", photoHelper.getFilePath());
        }
    }

    @Override
    public void submit(String etContent) {
        submitSign(etContent);
    }

    @Override
    public void takePhoto() {
        // A fresh helper for each capture, so onActivityResult reads the output path of the latest
        // request.
        photoHelper = new PhotoHelper(context);
        photoHelper.takePhoto();
    }

    @Override
    public void release() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        // Drops any tick already queued, so the handler does not update the view after release.
        handler.removeMessages(1102);
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
        }
        deletePhoto();
        view.showPhoto(null);
        view.setDeleteVisible(false);
        hasPhoto = false;
    }

    @Override
    public void deletePhoto() {
        File f = new File(photoPath);
        if (f.exists()) {
            f.delete();
        }
        if (photoBitmap == null) {
            return;
        }
        if (photoBitmap.isRecycled()) {
            photoBitmap.recycle(); // 回收图片所占的内存
            view.showPhoto(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The previous path is kept so it can be restored if the new image fails to decode, or
        // deleted once a new image replaces it.
        String oldPath = photoPath;
        if (photoHelper != null) {
            photoPath = photoHelper.getOutputPath();
        } else {
            // With no helper, the saved path is compressed and the result's path is used; a null
            // result leaves photoPath empty.
            photoPath = PhotoHelper.compressImage(savedPhotoPath) == null ? ""
                    : PhotoHelper.compressImage(savedPhotoPath).getPath();
        }
        photoBitmap = PhotoHelper.compressBitmap(photoPath);
        // A null bitmap restores the old path and takes the bitmap back from what the view is
        // showing, so an earlier photo stays in place.
        if (photoBitmap == null) {
            photoPath = oldPath;
            BitmapDrawable gd = view.getPhoto();
            if (gd == null) {
                return;
            }
            photoBitmap = gd.getBitmap();
            view.showPhoto(photoBitmap);
            return;
        } else {
            // The earlier capture is deleted only when one existed and its path differs, so the
            // file now shown is never removed.
            if (!"".equals(oldPath) && !oldPath.equals(photoPath)) {
                PhotoHelper.deleteFile(oldPath);
            }
            // validateSign later requires the file's modification time to fall within 10 seconds
            // of this timestamp.
            photoTakenTime = new Date().getTime();
            view.showPhoto(photoBitmap);
            hasPhoto = true;
            view.setDeleteVisible(true);
        }
    }

    /**
     * 成功跳转下一页
     */
    @Override
    public void openNext() {
        if (signInfo == null) {
            ToastUtil.showToast(context.getResources().getString(
                    R.string.location_sign_error));
            return;
        }

        // If no status is stored, the user is sent home.
        SignStatus status = LocationStore.getInstance().loadCurrentLocation();
        boolean returnHome = status == null ? true : status.returnHome;
        // Going home opens the robot screen when fromRobot is set, else the main activity.
        // Otherwise signWhere 602 opens POI search, and any other value goes to
        // LocationSignActivity.
        if (returnHome) {
            if (signInfo.fromRobot) {
                context.startActivity(IntentHelper.newIntent(context, RobotUnderstanderActivity.class));
            } else {
                Intent in = IntentHelper.newIntent(context, FEMainActivity.class);
                context.startActivity(in);
            }
        } else if (signInfo.signWhere == 602) {
            context.startActivity(IntentHelper.newIntent(context, LocationSearchPoiActivity.class));
        } else {
            Intent intent = IntentHelper.newIntent(context,
                    LocationSignActivity.class);
            // For photo error types 1204 and 1205, the intent is returned as this activity's
            // result with take_photo_error and the activity finishes instead of starting a new
            // screen.
            if (signInfo.photoErrorType == 1204
                    || signInfo.photoErrorType == 1205) {
                intent.putExtra("take_photo_error", true);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            } else {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void previewPhoto() {
        // Without a photo, the button asks the view for camera permission instead of opening a
        // preview.
        if (!hasPhoto) {
            view.requestCameraPermission();
        } else {
            Intent intent = new Intent(context, ShowNetPhotoActivity.class);
            // Sends the current title, content and photo, plus the address and time from signInfo,
            // as JSON under location_detail_data; signInfo must be non-null here.
            SignRecord bean = new SignRecord();
            bean.title = view.getTitleInput();
            bean.address = signInfo.address;
            bean.content = view.getContent();
            bean.photoPath = this.photoPath;
            bean.signTime = signInfo.signTime;
            intent.putExtra("location_detail_data", JsonHelper.getInstance().toJson(bean));
            context.startActivity(intent);
        }
    }

    /**
     * 应用签到地址信息
     */
    private void applySignInfo(SignInfo signInfo) {
        if (signInfo == null) return;
        // 应用时间
        if (!TextUtils.isEmpty(signInfo.signTime)) {
            // The first tick runs at once, adds a second and, if a tag matches, replaces the raw
            // signTime text with the tag label.
            startServerTimer(signInfo.signTime);
            view.showTime(signInfo.signTime);
        } else {
            view.setTimeVisible(false);
        }
        // 应用地址
        view.showTitle(signInfo.title);
        view.showAddress(signInfo.address);
        // The title is read-only by default; resetPhotoView makes it editable for the two photo
        // error types.
        view.setTitleEnabled(false);
        // 拍照失败或异常时加载的界面UI样式
        if (signInfo.photoErrorType == 1205) {
            resetPhotoView();
        } else if (signInfo.photoErrorType == 1204) {
            resetPhotoView();
            view.setTimeVisible(false);
        }
    }

    /**
     * 重置照片上传信息
     */
    private void resetPhotoView() {
        // Hides the address, clears the title and makes it editable, shows its character counter,
        // and asks the view to watch title edits.
        view.setAddressVisible(false);
        view.setTitleEnabled(true);
        view.showTitle("");
        view.setTitleCountVisible(true);
        view.watchTitle();
    }

    /**
     * 验证签到信息
     */
    private boolean validateSign() {
        // Checks run in order and stop at the first failure with its own toast: title, content,
        // photo flag, file on disk, file age, then coordinates.
        if (TextUtils.isEmpty(view.getTitleInput())) {
            ToastUtil.showToast(context.getResources().getString(
                    R.string.onsite_hint_sign_title));
            return false;
        }
        if (TextUtils.isEmpty(view.getContent())) {
            ToastUtil.showToast(context.getResources().getString(
                    R.string.onsite_edit_hint));
            return false;
        }
        if (!hasPhoto) {
            ToastUtil.showToast(context.getResources().getString(
                    R.string.onsite_sign_nophoto_toast));
            return false;
        }
        File photo = new File(photoPath);
        if (!photo.exists()) {
            ToastUtil.showToast(context.getResources().getString(
                    R.string.lbl_text_pic_not_exist));
            return false;
        }

        long lastModified = photo.lastModified();
        // The absolute difference counts skew in either direction; for example, taken at 1,000,000
        // and modified at 1,012,000 gives 12,000, which is over the limit, so the sign is
        // rejected.
        long time = Math.abs(photoTakenTime - lastModified);
        if (time > 10000) {
            // 10s
            ToastUtil.showToast(context.getResources().getString(
                    R.string.lbl_text_check_not_modify));
            return false;
        }

        // Coordinates stored as the string "0.0" count as no fix; this is also the only null check
        // on signInfo in the validation.
        if (signInfo == null || "0.0".equals(signInfo.latitude)
                || "0.0".equals(signInfo.longitude)) {
            ToastUtil.showToast(context.getResources().getString(
                    R.string.location_sign_error));
            return false;
        }

        return true;

    }

    private void submitSign(String etContent) {
        if (!validateSign()) return;
        // One GUID ties the attachment to whichever request body is sent.
        final String guid = UUID.randomUUID().toString();
        OnsiteSignRequest requestContent = new OnsiteSignRequest();
        // An empty description is replaced by a localized placeholder; a null one is passed
        // through unchanged.
        if ("".equals(etContent)) {
            etContent = context.getResources().getString(
                    R.string.onsite_no_description);
        }
        requestContent.setName(etContent);
        requestContent.setGUID(guid);
        requestContent.setLatitude("" + signInfo.latitude);
        requestContent.setLongitude("" + signInfo.longitude);
        // The placeholder name is used only when the view returns null; an empty title never gets
        // this far because validateSign rejects it.
        String address = view.getTitleInput() == null ? "未知名称" : view.getTitleInput();
        LocationRequest request = new LocationRequest();
        request.setSendType(signInfo.sendType);
        request.setLatitude("" + signInfo.latitude);
        request.setLongitude("" + signInfo.longitude);
        request.setGuid(guid);
        request.setPdesc(etContent);
        request.setName(address);
        // Prefers the address from signInfo and falls back to the typed title.
        request.setAddress(!TextUtils.isEmpty(signInfo.address) ? signInfo.address : address);
        FileRequest fileRequest = new FileRequest();
        FileRequestContent fileRequestContent = new FileRequestContent();
        fileRequestContent.setAttachmentGUID(guid);
        List<String> filePaths = new ArrayList<>();
        filePaths.add(photoPath);
        fileRequestContent.setFiles(filePaths);
        fileRequestContent.setDeleteFileIds(null);
        fileRequest.setFileContent(fileRequestContent);
        // LocationRequest carries the send type, name and address; OnsiteSignRequest carries only
        // name, GUID and coordinates.
        fileRequest.setRequestContent(isLocationRequest ? request : requestContent);
        new AttachmentUploader(context)
                .setFileRequest(fileRequest)
                .setTransferListener(new HandlerTransferListener() {
                    @Override
                    public void onStarted() {
                        LoadingDialog.show(context);
                    }

                    @Override
                    public void updateProgress(long progress, long total, boolean done) {
                        // Integer arithmetic runs before the float multiply: 300 of 1200 bytes
                        // gives 100*300/1200 = 25.
                        LoadingDialog.setProgress((int) (100L * progress / total * 1.0f));
                    }
                }).setCallback(new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent t) {
                LoadingDialog.dismiss();
                String err = t.getErrorCode();
                String errMsg = t.getErrorMessage();
                // Only the error code "0" counts as success; any other code shows the server's own
                // message.
                if (!TextUtils.equals("0", err)) {
                    ToastUtil.showToast(errMsg);
                } else {
                    if (signInfo.signWhere == 602) {
                        if (!TextUtils.isEmpty(signInfo.poiId)) {
                            // 如果是搜索，保存到历史访问地址
                            PoiHistoryCache.addHistory(signInfo.poiId, signInfo.title, signInfo.address);
                        }
                    }

                    LocationSignEvent signEvent = new LocationSignEvent();
                    // fromSearch repeats the 602 check so subscribers can tell a sign made through
                    // search.
                    signEvent.fromSearch = signInfo.signWhere == 602;
                    org.greenrobot.eventbus.EventBus.getDefault().post(signEvent);
                    // After a successful sign, the view is asked for location permission.
                    view.requestLocationPermission();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                // On failure the dialog closes and an error message is shown.
                LoadingDialog.dismiss();
                ToastUtil.showToast(context.getResources().getString(
                        R.string.message_operation_fail));
            }
        }).start();
    }

    private void startServerTimer(String time) {
        // Each call replaces serverTime with a new Calendar parsed from the sign time.
        serverTime = Calendar.getInstance();
        serverTime.setTime(new Date(DateUtils2.parseDate(time).getTime()));
        if (timer != null) {
            // Cancelling the old task first keeps one task ticking at a time; the new one starts
            // with no delay and repeats every 1000 ms.
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            refreshTask = new TimeTickTask();
            timer.schedule(refreshTask, 0, 1000);
            Logger.logVerbose("ddd", "ddd走考勤时间");
        }
    }

    private void advanceServerTime() {
        // Adds exactly the schedule period, so each tick moves the clock by one second.
        if (serverTime != null)
            serverTime.setTime(new Date(serverTime.getTimeInMillis() + 1000));
    }

    private class TimeTickTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread and only posts a message, so serverTime and the view are
            // touched on the handler's thread.
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1102;
                handler.sendMessage(message);
            }
        }
    }

}
