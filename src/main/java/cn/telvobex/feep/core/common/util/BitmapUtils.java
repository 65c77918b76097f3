/*
 * Static bitmap helpers: width-based scaling with a crop for very tall images, JPEG re-compression
 * toward a 100 KB ceiling, chat-bubble masking with the module's nine-patch drawables, a .gif path
 * test, and size-limited decoding from a file. decodeSampledFile chains subsampling into
 * compressToLimit, and compressToLimit recycles the bitmap it is given, so callers must not reuse
 * that input. createChatBubble feeds its masked result into drawNinePatchBubble.
 */
package cn.telvobex.feep.core.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * 指定宽度的缩放图片
     *
     * @param bitmap 要缩放的图片
     * @param width 缩放后要达到的宽度，高度自适应
     * @return 返回缩放到指定宽度的bitmap
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {

        // 获取这个图片的宽和高
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Images taller than 3.5 times their width are cropped from the top. With w=100 and h=500,
        // maxh is 350 and h becomes 262, so only the top 262 rows are kept.
        if (h > w * 3.5) { // 对长图压缩处理
            int maxh = (int) (w * 3.5);
            h = maxh * 3 / 4;
        }
        // 计算出要缩放的比例
        Matrix matrix = new Matrix();
        // The same factor is applied to both axes, so scaling a 100x262 region to width 200 gives
        // 2.0 and a 200x524 result.
        float scaleWidht = (width * 1.0F) / (w * 1.0F);
        matrix.postScale(scaleWidht, scaleWidht);
        Bitmap newBitmap = null;
        try {
            // Leaves newBitmap null when createBitmap throws an Exception.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 原图不在此处回收
        if (bitmap != null && !bitmap.equals(newBitmap)) {
            if (!bitmap.isRecycled()) {
            }
        }
        return newBitmap;
    }

    /**
     * 缩略图处理-将图片质量压缩到100k以下
     */
    public static Bitmap compressToLimit(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The first loop pass compresses at 100 again, then 90, 80 and so on down to 0. After the
        // pass at 0, options reaches -10 and the loop ends even if the data is still over the
        // limit.
        int options = 100;
        // Because of integer division, data up to 103423 bytes (101 KB minus one byte) does not
        // count as over 100.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,是否继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the compressed bytes yields a new bitmap, which may be null if decoding fails.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        //释放内存
        if (baos != null) {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (isBm != null) {
            try {
                isBm.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The input bitmap is recycled here, so callers must treat it as consumed.
        if (image != null && !image.isRecycled()) {
            image.recycle();// 释放图片
        }
        return bitmap;
    }

    /**
     * Left selects the left or right bubble drawable. The nine-patch is stretched to the head's
     * size, then SRC_IN draws head only where the bubble already has pixels, clipping it to the
     * bubble shape. Any Exception returns head unchanged.
     */
    public static Bitmap createChatBubble(Bitmap head, boolean Left) {
        try {
            int bound_width = head.getWidth();
            int bound_height = head.getHeight();
            Bitmap output = null;

            Paint paint = new Paint();
            Bitmap temp = null;
            if (Left)
                temp = BitmapFactory.decodeResource(CoreConfig.getContext().getResources(), R.drawable.chat_adapter_to_bg_left);
            else
                temp = BitmapFactory.decodeResource(CoreConfig.getContext().getResources(), R.drawable.chat_adapter_to_bg_right);
            NinePatch patch = new NinePatch(temp, temp.getNinePatchChunk(), null);

            output = Bitmap.createBitmap(bound_width, bound_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Rect bm = new Rect(0, 0, bound_width, bound_height);

            paint.setAntiAlias(true);

            // 绘制气泡背景
            patch.draw(canvas, bm);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(head, bm, bm, paint);

            // The clipped image is then drawn, inset, over a freshly stretched copy of the same
            // bubble.
            return drawNinePatchBubble(temp, output, bound_width, bound_height);
        } catch (Exception e) {
            return head;
        }
    }

    /**
     * Stretches patch over the full bounds, then draws image scaled into a rectangle inset by 2
     * pixels per side. For 100x80 bounds the target is (2,2)-(98,78), so the image shrinks to
     * 96x76.
     */
    public static Bitmap drawNinePatchBubble(Bitmap patch, Bitmap image, int bound_width, int bound_height) {
        Bitmap output = Bitmap.createBitmap(bound_width, bound_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect from = new Rect(0, 0, bound_width, bound_height);
        Rect to = new Rect(2, 2, bound_width - 2, bound_height - 2);
/* 去掉锯齿*/
        paint.setAntiAlias(true);
        NinePatch np = new NinePatch(patch, patch.getNinePatchChunk(), null);
        np.draw(canvas, from);
        canvas.drawBitmap(image, from, to, paint);
        return output;
    }

    public static boolean isGifPath(String path) {
        boolean isGIF = false;
        // The contains check is a quick filter; the real test is the text from the last dot,
        // compared case-sensitively. So "a.gif" passes, while "a.GIF" and "gif/a.png" do not.
        if (!TextUtils.isEmpty(path) && path.contains("gif")) {
            int index = path.lastIndexOf(".");
            if (index != -1) {
                String type = path.substring(index, path.length());
                if (".gif".equals(type)) {
                    isGIF = true;
                }
            }
        }
        return isGIF;
    }

    /*限制bitmap大小可以防止OOM*/
    public static Bitmap decodeSampledFile(String filePath) {
        Bitmap bitmap = null;
        int size = 1;
        // 设置图像的选项设置图像的选项inJustDecodeBounds已将true,免得内存分配。
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        float w = 480;
        float h = 800;
        // Only landscape images wider than 480 or portrait images taller than 800 are subsampled;
        // a square image keeps size 1. Example: 2000x1500 gives 2000/480 = 4.16, truncated to 4.
        if (options.outWidth > options.outHeight && options.outWidth > w) {
            size = (int) (options.outWidth / w);
        } else if (options.outWidth < options.outHeight && options.outHeight > h) {
            size = (int) (options.outHeight / h);
        }
        // When the bounds pass fails, outWidth and outHeight are -1, so size stays 1 and the
        // second decode returns null.
        if (size <= 0) size = 1;
        // The decoder may round this down to a power of two.
        options.inSampleSize = size;
        //缩放比,表示缩小到原来的1/size,此处size为整数
        bitmap = BitmapFactory.decodeFile(filePath, options);
        // compressToLimit consumes the sampled bitmap, recycling it and returning a re-decoded
        // copy.
        if (bitmap != null) bitmap = compressToLimit(bitmap);
        return bitmap;
    }

}
