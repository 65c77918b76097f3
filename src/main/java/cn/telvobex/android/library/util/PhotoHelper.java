/*
 * Handles camera capture and image shrinking on disk and in memory. An instance fixes a
 * timestamped target file in the session's image cache, launches the camera to write there, and
 * getOutputPath then rewrites that file as a downsized, EXIF-rotated JPEG. The static helpers
 * decode images with a two-pass sample-size calculation, scale them toward a pixel budget, and
 * check image extensions.
 */
package cn.telvobex.android.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.telvobex.feep.collaboration.utility.SupportsAttachments;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.BitmapUtils;
import cn.telvobex.feep.core.common.util.MiscUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 名称:PhotoHelper
 * 简述:拍照控制提供类
 */
public class PhotoHelper {

    private final int ratioX = 1;
    private final int ratioY = 1;
    private final String cacheDir;
    private final Context context;
    private final Uri outputUri;
    private String fileName;
    private int maxSize = 280;

    /**
     * The target path is fixed here, so one instance stands for exactly one photo; the cache
     * directory is created if needed.
     */
    public PhotoHelper(Context context) {
        this.context = context;

        cacheDir = CoreConfig.getSessionProvider().getImageCachePath();
        new File(cacheDir).mkdirs();

        // Names have one-second resolution, so two helpers created within the same second point at
        // the same file.
        fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        outputUri = Uri.fromFile(new File(cacheDir, fileName));
    }

    /**
     * 照相
     */
    public void takePhoto() {
        // The camera writes its result to outputUri, and 200 is the request code the calling
        // Activity receives; context must be an Activity or the cast fails.
        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCamera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

        ((Activity) context).startActivityForResult(openCamera, 200);
    }

    /**
     * 照相的地址
     */
    public String getFilePath() {
        return cacheDir + "/" + fileName;
    }

    /**
     * 输出文件的地址
     */
    public String getOutputPath() {
        // Every call re-runs compressImage on the photo, and "" is returned if that fails.
        File file = fileFromUri(outputUri);
        return file == null ? "" : file.getPath();
    }

    private File fileFromUri(Uri uri) {
        if (uri == null) {
            return null;
        } else {
            String path = uri.getPath();
            return compressImage(path);
        }
    }

    /**
     * 压缩图片
     */
    public static File compressImage(String filePath) {
        File imgFile = null;
        // A null or empty path, a missing file, or an extension not on the image list all give
        // null.
        if (!TextUtils.isEmpty(filePath)) {
            File srcImg = new File(filePath);
            if (srcImg.isFile() && isImageFile(filePath)) {
                // Output goes to the image cache under the same name, so a source already in that
                // cache, as a takePhoto result is, gets overwritten in place.
                String fileName = srcImg.getName();

                String outDir = CoreConfig.getSessionProvider().getImageCachePath();
                File dir = new File(outDir);
                if (!dir.exists())
                    dir.mkdirs();

                // Orientation is read from the original file before it is rewritten, because the
                // JPEG written below carries no EXIF tag.
                int angle = readExifRotation(filePath);

                Bitmap bm = BitmapUtils.decodeSampledFile(filePath);
                if (bm == null) {
                    return null;
                }
                Bitmap rotated = rotateBitmap(angle, bm);
                imgFile = new File(dir, fileName);

                try {
                    FileOutputStream out = new FileOutputStream(imgFile);
                    // Written as JPEG at quality 50 whatever the file extension. If the write
                    // fails, null is returned.
                    boolean written = rotated.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    out.close();
                    if (!written) {
                        imgFile = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    imgFile = null;
                }
                // createBitmap may return the source itself when no rotation is needed, so
                // recycling one can recycle both; these checks avoid a second recycle.
                if (!rotated.isRecycled()) {
                    rotated.recycle();
                }
                if (!bm.isRecycled()) {
                    bm.recycle();
                }
            }
        }

        return imgFile;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(String outputPath) {
        // Null or empty paths are ignored, and the result of delete is not checked.
        if (outputPath != null && !"".equals(outputPath)) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    /**
     * 压缩图片
     */
    public static Bitmap compressBitmap(String imageFilePath) {
        Bitmap map = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, which the sample size is computed from.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, options);
        // Example: a 4000x3000 image is 12,000,000 px; divided by 819,200 and square-rooted that
        // is 3.83, rounded up to 4, so about 1000x750 is decoded.
        options.inSampleSize = calculateInSampleSize(options, -1, 800 * 1024);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inDither = false;
        options.inTempStorage = new byte[16 * 1024];

        ByteArrayOutputStream baos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imageFilePath);
            Bitmap decoded = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
            // outWidth and outHeight now hold the sampled size; for 1000x750, sqrt(614,400 /
            // 750,000) ≈ 0.905 scales it to 905x678, and a ratio above 1 enlarges small images.
            double sampleSize = sampleRatio(options.outWidth * options.outHeight, 600 * 1024);
            map = Bitmap.createScaledBitmap(decoded, (int) (options.outWidth * sampleSize),
                    (int) (options.outHeight * sampleSize), true);

            decoded.recycle();
            baos = new ByteArrayOutputStream();
            map.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.gc();
        }
        // null when the file cannot be opened or read.
        return map;
    }

    /**
     * Per-side factor that makes the area equal expectedSize, since area changes with its square.
     */
    private static double sampleRatio(int rawSize, int expectedSize) {
        return Math.sqrt((double) expectedSize / (double) rawSize);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength,
                                            int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        // Values up to 8 round up to a power of two (3 gives 4, 5 gives 8); larger ones round up
        // to a multiple of 8 (9 gives 16).
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength,
                                         int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        // -1 turns off either limit; the pixel cap sets the smallest allowed factor and the
        // minimum side the largest.
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // If the pixel cap needs more reduction than the side limit allows, the cap wins.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    public static boolean isImageFile(String filePath) {
        int lastIndex = filePath.lastIndexOf(".");
        if (lastIndex == -1) {
            return false;
        } else {
            // The tail includes the dot, so "a.JPG" is compared as ".JPG", case-insensitively.
            String tail = filePath.substring(lastIndex, filePath.length());

            if (MiscUtils.equalsAnyIgnoreCase(tail, SupportsAttachments.imglastArray)) {
                return true;
            } else {
                return false;
            }
        }
    }

    private static int readExifRotation(String path) {
        int angle = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
            int result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to angles; mirrored orientations, a missing tag
            // and read errors all give 0.
            switch (result) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return angle;
    }

    private static Bitmap rotateBitmap(int angle, Bitmap bmp) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // Rotation is applied to the whole bitmap, and for 90 or 270 degrees the result's width
        // and height swap.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

    }
}
