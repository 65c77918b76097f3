/*
 * Two callback contracts for changing the avatar. The crop listener takes the crop result or a
 * cancel. The view is told to show loading, update percent progress and report upload success or
 * failure. CropPresenter implements the listener and drives the view.
 */
package cn.telvobex.feep.userinfo.contract;

import android.net.Uri;

public interface AvatarContract {


    interface AvatarCropListener {

        /**
         * 将裁好的图片上传
         *
         * @param uri 文件的路径
         */
        void onCropped(Uri uri);

        /**
         * 取消裁剪
         */
        void onCropCancel();
    }

    interface AvatarView {
        /**
         * loading框
         */
        void showLoading();

        /**
         * @param progress 百分比
         *                 更新进度
         */
        void updateProgress(int progress);

        /**
         * 隐藏loading框
         */
        void hideLoading();

        /**
         * 头像上传成功
         */
        void onUploadSuccess();

        /**
         * 头像上传失败
         */
        void onUploadFailure();
    }

}
