package cn.telvobex.feep.location.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

/**
 * Photo screen contract. PhotoPresenter takes lifecycle and user actions, and PhotoView2 exposes
 * the photo, note and button state.
 */
public interface PhotoContract {

    interface PhotoPresenter {

        void onCancel();
        void onDestroy();
        void onCreate();
        void onConfirm();
        void onTakePhoto();
        void onNewIntent(Intent intent);
        void onRestoreState(Bundle savedInstanceState);
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Pairs with onRestoreState to carry state across recreation.
         */
        void onSaveState(Bundle outState);

        void onPhotoSelected(String path);
    }

    interface PhotoView2 {
        void setSaveEnabled(boolean b);

        void setDeleteEnabled(boolean b);

        void setShareEnabled(boolean b);

        void showLoading();

        void showPhoto(Bitmap bitmap);

        void showError();

        void finishView();

        void setTitle(String title);

        BitmapDrawable getPhotoDrawable();

        String getPhotoPath();

        void setPhotoPath(String photoPath);

        void setEditable(boolean b);

        String getNote();

        void setNote(String note);

        void setProgressVisible(boolean b);
    }
}
