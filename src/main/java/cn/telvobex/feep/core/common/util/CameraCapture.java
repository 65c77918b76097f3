/*
 * Launches the system camera to write a photo into the session's image directory, then turns that
 * photo into an upright, JPEG-compressed file. The constructor fixes a timestamped file name and
 * its file URI before capture. startCaptureForResult hands that URI to the camera, and
 * getOutputPath later runs compressImage on it. compressImage reads the EXIF orientation, decodes
 * a sampled bitmap and rotates it. It then writes the result at JPEG quality 50 under the source's
 * name in the image directory.
 */
package cn.telvobex.feep.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraCapture {

    private final Context context;
    private final Uri outputUri;
    private final String saveDir;
    private final int quality = 1;
    private String fileName;
    private final int sampleSize = 1;
    private int maxSize = 280;

    public CameraCapture(Context context) {
        this.context = context;
        this.saveDir = CoreConfig.getSessionProvider().getImagePath();
        new File(this.saveDir).mkdirs();
        // Names are stamped to the second, so two instances created within the same second target
        // the same file.
        this.fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        // The same URI serves both the capture and the later compression, so this instance must
        // still exist when the camera result comes back.
        this.outputUri = Uri.fromFile(new File(this.saveDir, this.fileName));
    }

    /**
     * 开启照相功能，接受回调时requestCode为200
     */
    public void startCapture() {
        startCaptureForResult(200);
    }

    /**
     * context must be an Activity, because the result is delivered to its onActivityResult with
     * this requestCode.
     */
    public void startCaptureForResult(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the raw capture path without compressing anything, unlike getOutputPath.
     */
    public String getFilePath() {
        return this.saveDir + "/" + this.fileName;
    }

    /**
     * Each call compresses the file again. Returns an empty string when the photo is missing,
     * cannot be decoded, or cannot be written.
     */
    public String getOutputPath() {
        File f = getPathFromUri(outputUri);
        return f == null ? "" : f.getPath();
    }

    private File getPathFromUri(Uri outputUri) {
        if (outputUri == null) return null;

        String path = outputUri.getPath();
        return compressImage(path);
    }

    public static File compressImage(String path) {
        if (TextUtils.isEmpty(path)) return null;

        File srcFile = new File(path);
        if (!srcFile.isFile()) return null;

        String name = srcFile.getName();
        String saveDir = CoreConfig.getSessionProvider().getImagePath();
        File dir = new File(saveDir);
        if (!dir.exists()) dir.mkdirs();

        int rotate = readExifRotation(path);
        Bitmap srcBitmap = BitmapUtils.decodeSampledFile(path);
        if (srcBitmap == null) return null;
        Bitmap rotaBitmap = rotateBitmap(rotate, srcBitmap);

        // The output keeps the source's name. A photo already in the image directory, as captured
        // here, is therefore overwritten with JPEG data even though its name ends in .png.
        File file = new File(dir, name);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            rotaBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure returns null, but both bitmaps are still recycled below.
            file = null;
        }

        // createBitmap may hand back the source bitmap itself when no rotation is applied, so each
        // bitmap is checked before it is recycled.
        if (!rotaBitmap.isRecycled()) {
            rotaBitmap.recycle();
        }
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        return file;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private static int readExifRotation(String path) {
        // Orientations other than the three plain rotations, including mirrored ones, give 0. So
        // does an unreadable EXIF header.
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return degree;
    }

    /**
     * A rotation of 90 or 270 swaps width and height in the returned bitmap. The source bitmap is
     * left unchanged.
     */
    private static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }
}
