/*
 * Loads an image file as a downsampled Bitmap and turns it upright from its EXIF orientation.
 * loadBitmap reads the size first, picks a sample factor and decodes. It then passes the result
 * and getExifRotation's angle to rotateBitmap, which may recycle the bitmap it is given.
 */
package cn.telvobex.feep.commonality.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {

    public static Bitmap loadBitmap(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only pass: it fills outWidth and outHeight without allocating pixels, and the
        // flag must be cleared before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);

        opts.inJustDecodeBounds = false;
        float imgWidth = opts.outWidth;
        float imgHeight = opts.outHeight;

        // 缩放
        int be = 1;
        // A landscape image wider than 720 or a portrait one taller than 1280 is divided down,
        // with the result truncated: 3000x2000 gives 3000/720 = 4.16 → 4. Square images and images
        // within the limits keep 1.
        if (imgWidth > imgHeight && imgWidth > 720f) {
            be = (int) (imgWidth / 720f);
        } else if (imgWidth < imgHeight && imgHeight > 1280f) {
            be = (int) (imgHeight / 1280f);
        }

        opts.inSampleSize = be > 0 ? be : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        // A file that cannot be decoded yields null here, and no rotation is tried.
        if (bitmap == null)
            return null;
        return rotateBitmap(bitmap, getExifRotation(imagePath));
    }

    private static int getExifRotation(String imageFile) {
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif == null)
            return digree;
        // Only the three plain rotations give an angle; normal, mirrored or unknown orientations
        // and an unreadable file all give 0.
        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                digree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                digree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                digree = 270;
                break;
        }

        return digree;
    }

    /**
     * The caller gives up the input: when a new rotated bitmap is made, the input is recycled and
     * must not be used again. If createBitmap runs out of memory or returns the same object, the
     * input itself comes back.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError err) { // 内存溢出时会出现OutofMemoryError
        }
        if (null == bmp) {
            bmp = bitmap;
        }
        if (bitmap != bmp) {
            bitmap.recycle();// 回收滤掉原来的bitmap,占用的内存
        }
        return bmp;
    }

}
