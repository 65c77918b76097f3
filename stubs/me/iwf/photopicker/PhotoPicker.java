// Stand-in for me.iwf PhotoPicker: its builder opens the system image picker and turns the picked images into local file paths.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private static Context appContext;
    private static ArrayList<String> selectedBefore = new ArrayList<>();
    private static int maxCount = 9;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static ArrayList<String> selectedPhotos(Intent data) throws IOException {
        ArrayList<String> photos = data.getStringArrayListExtra(KEY_SELECTED_PHOTOS);
        if (photos != null) {
            return photos;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        photos = new ArrayList<>(selectedBefore);
        File dir = new File(appContext.getCacheDir(), "photopicker");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (photos.size() >= maxCount) {
                break;
            }
            if ("file".equals(uri.getScheme())) {
                photos.add(uri.getPath());
                continue;
            }
            File file = new File(dir, System.currentTimeMillis() + "_" + photos.size() + ".jpg");
            InputStream in = appContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            photos.add(file.getAbsolutePath());
        }
        data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, photos);
        return photos;
    }

    public static class PhotoPickerBuilder {

        private int photoCount = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected != null ? selected : new ArrayList<String>();
            return this;
        }

        public void start(Activity activity) {
            appContext = activity.getApplicationContext();
            selectedBefore = new ArrayList<>(selected);
            maxCount = photoCount;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount - selected.size() > 1);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
