/*
 * Declares a submission screen pairing a photo with text. PhotoPresenter takes the starting
 * intent, saved state, activity results and user actions such as taking, previewing or deleting
 * the photo and submitting content. PhotoView2 shows time, title, address and the photo bitmap,
 * exposes the typed title and content, and asks for location and camera permissions.
 */
package cn.telvobex.feep.location.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

public interface PhotoContract {

    /**
     * saveState and restoreState pair with the host's Bundle handling so presenter state outlives
     * recreation; release is the hook for freeing held resources.
     */
    interface PhotoPresenter {

        void handleIntent(Intent intent);
        void restoreState(Bundle savedInstanceState);
        void saveState(Bundle outState);
        void submit(String content);
        void takePhoto();
        void release();
        void deletePhoto();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void openNext();
        void previewPhoto();
    }

    interface PhotoView2 {
        void showTime(String timeText);
        void showTitle(String titleText);
        String getTitleInput();
        String getContent();
        void watchTitle();
        void setTitleCountVisible(boolean toShow);
        void showAddress(String address);
        void setTitleEnabled(boolean enabled);
        void setTimeVisible(boolean visible);
        void setAddressVisible(boolean visible);
        void showPhoto(Bitmap bitmap);
        BitmapDrawable getPhoto();
        void setDeleteVisible(boolean visible);
        void requestLocationPermission();
        void requestCameraPermission();
    }
}
