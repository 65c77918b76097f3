// Stand-in for me.iwf PhotoPickUtils: turns the picker's activity result into the whole selection of photo paths for a PickHandler.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;

public class PhotoPickUtils {

    public interface PickHandler {
        void onPickSuccess(ArrayList<String> photos);

        void onPreviewBack(ArrayList<String> photos);

        void onPickFail(String error);

        void onPickCancle();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, PickHandler pickHandler) {
        if (requestCode != PhotoPicker.REQUEST_CODE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            pickHandler.onPickCancle();
            return;
        }
        if (data == null) {
            pickHandler.onPickFail("No photos were returned");
            return;
        }
        try {
            pickHandler.onPickSuccess(PhotoPicker.selectedPhotos(data));
        } catch (IOException e) {
            pickHandler.onPickFail(e.getMessage());
        }
    }
}
