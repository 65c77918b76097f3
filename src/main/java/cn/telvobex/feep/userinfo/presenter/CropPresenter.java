/*
 * Takes a cropped image URI, checks that the file exists, and uploads it as a user image
 * attachment under a fresh random GUID, sending percent progress to the view. On a response with
 * error code "0" that carries a user image path, it stores that path in the user session and posts
 * it on EventBus. The Context passed in must be a CropActivity, because it is cast to the view.
 * uploadTask holds the latest uploader, so onCropCancel can stop it.
 */
package cn.telvobex.feep.userinfo.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.telvobex.feep.event.ProjectListFragment;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.protocol.UserSessionStore;
import cn.telvobex.feep.userinfo.contract.AvatarContract;
import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.userinfo.modle.UserModifyData;
import cn.telvobex.feep.userinfo.views.CropActivity;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CropPresenter implements AvatarContract.AvatarCropListener {

    private Context context;
    private AvatarContract.AvatarView view;
    private String imagePath;
    /**
     * Null until the first upload starts, and replaced on each later upload; cancel only reaches
     * the most recent one.
     */
    private AttachmentUploader uploadTask;// 进行图片上传

    public CropPresenter(Context context) {
        // A Context that is not a CropActivity throws ClassCastException here.
        this.view = (CropActivity) context;
        this.context = context;
    }

    @Override
    public void onCropped(Uri uri) {
        // A null URI shows a toast only; no loading is shown and the view gets no failure
        // callback.
        if (uri != null) {
            imagePath = uri.getPath();
            checkAndUpload();
        } else {
            ToastUtil.showToast(context.getString(R.string.can_not_crop));
        }
    }

    @Override
    public void onCropCancel() {
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    /**
     * 校验图片并上传
     */
    private void checkAndUpload() {
        // Loading is shown before the file check, so the missing-file path reports onUploadFailure
        // while the loading is up.
        view.showLoading();
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
            uploadFile(imagePath);
        } else {
            ToastUtil.showToast(context.getString(R.string.modify_error));
            view.onUploadFailure();
        }
    }

    private void uploadFile(String filePath) {
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {

            final List<String> filePaths = new ArrayList<>();
            filePaths.add(filePath);
            final FileRequestContent requestContent = new FileRequestContent();
            // A new random GUID is made per attempt, so each upload is a separate attachment.
            requestContent.setAttachmentGUID(UUID.randomUUID().toString());
            requestContent.setFiles(filePaths);
            requestContent.setUpdateType("userImage");
            FileRequest request = new FileRequest();
            request.setFileContent(requestContent);
            request.setRequestContent(UserModifyData.getDetailRequest());
            uploadTask = new AttachmentUploader(context)
                    .setFileRequest(request)
                    .setTransferListener(new HandlerTransferListener() {
                        @Override
                        public void updateProgress(long progress, long total, boolean done) {
                            // The long division truncates before the multiply by 1.0F takes
                            // effect: 1023 of 2048 gives 102300 / 2048 = 49.
                            int percent = (int) (100L * progress / total * 1.0F);
                            view.updateProgress(percent);
                        }
                    })
                    .setCallback(new ContentCallback<CommonResponse>() {
                        @Override
                        public void onCompleted(CommonResponse responseContent) {
                            handleResponse(responseContent);
                        }

                        public void handleResponse(CommonResponse response) {
                            view.hideLoading();
                            String errorCode = response.getErrorCode();
                            CommonResponse.result result = response.result;
                            // Only the exact string "0" counts as success; any other code, null
                            // included, shows the error toast.
                            if (!TextUtils.equals("0", errorCode)) {
                                ToastUtil.showToast(context.getResources().getString(R.string.modify_info_error));
                            } else {
                                ToastUtil.showToast(context.getResources().getString(R.string.modify_info_success));
                                // A success response without a user image path shows the success
                                // toast but does not call onUploadSuccess.
                                if (result != null && !TextUtils.isEmpty(result.userImage)) {
                                    saveUserImage(result.userImage);
                                    view.onUploadSuccess();
                                }
                            }
                        }

                        @Override
                        public void onFailure(RequestError error) {
                            view.onUploadFailure();
                        }
                    });

            // Started only after the request, progress listener and callback are all set on the
            // builder.
            uploadTask.start();
        }
    }

    private void saveUserImage(String userImgUrl) {
        if (!TextUtils.isEmpty(userImgUrl)) {
            // Backslashes are converted to forward slashes, so img\a\b.png becomes img/a/b.png
            // before it is stored.
            if (userImgUrl.contains("\\")) {
                userImgUrl = userImgUrl.replace("\\", "/");
            }
            ((UserSessionStore) CoreConfig.getUserSession()).updateAvatar(userImgUrl);
            // A ProjectListFragment instance is used as the EventBus message, carrying the new
            // avatar path to subscribers.
            ProjectListFragment event = new ProjectListFragment();
            event.avatarUrl = userImgUrl;
            EventBus.getDefault().post(event);
        }
    }
}
