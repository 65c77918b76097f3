/*
 * Shows one image file full screen and lets the user pan it with one finger, pinch-zoom it with
 * two, and double-tap to restore the fitted view. onCreate reads the path and MIME type from the
 * launching Intent and decodes the bitmap. It then builds the starting matrix with fitToScreen
 * followed by centerImage. The touch listener updates the shared matrix, savedMatrix, touchMode
 * and timing fields on each event. clampScale then bounds the zoom and re-centres the image before
 * the matrix is pushed to the ImageView, which uses ScaleType.MATRIX.
 */
package cn.telvobex.feep.commonality;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.FEStatusBar;
import cn.telvobex.feep.core.common.ToastUtil;

import com.renvetia.parksonline.R;

import java.io.File;

public class ShowphotoActivity extends BaseActivity {

    private String filePath = null;
    private Bitmap bitmap;
    private ImageView imageView = null;
    private DisplayMetrics displayMetrics;

    // op state values
    private int touchMode = 0;

    /**
     * Idle value of touchMode; the listener sets fitmode + 1 for a one-finger drag and fitmode + 2
     * for a pinch.
     */
    private static final int fitmode = 0;

    // starting point for pan, distance between the fingers
    private final PointF startPoint = new PointF();
    private final PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch began; each pinch scale is measured against it.
     */
    private float oldDistance = 1f;

    // 要指定一个View调用matrix，这里声明一个matrix对象
    private final Matrix matrix = new Matrix();
    // 保存触摸开始时的matrix，放大超出上限时恢复
    private final Matrix savedMatrix = new Matrix();
    // 适配屏幕的缩放比例，作为最小缩放值
    private float fitScale;
    // 上一次双击复位的时间
    private long gestureStartTime = 0L;
    /**
     * Time of the last ACTION_DOWN that started a new tap, used to spot a second tap within 200
     * ms.
     */
    private long lastClickTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collaboration_show_photo);
        final Intent i = getIntent();
        if (i != null) {
            Uri uri = i.getData();
            String type = i.getType();
            if (uri != null) {
                filePath = uri.getPath();
            }
            // The early return leaves imageView null and attaches no touch listener, so nothing is
            // shown.
            if (!"image/*".equals(type)) { // type不是"image/*"时，说明附件不是图片格式，不允许预览
                ToastUtil.showToast(getResources().getString(R.string.check_attachment_no_format));
                return;
            }
        }
        imageView = findViewById(R.id.takephoto_show);
        final TouchListener tl = new TouchListener();
        imageView.setOnTouchListener(tl);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (filePath != null && new File(filePath).exists()) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(filePath);
            } catch (OutOfMemoryError e) {
                // On OutOfMemoryError the decode is retried with inSampleSize 4 (a quarter of the
                // width and height), then 8; if that also fails, bitmap stays null.
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;
                    bitmap = BitmapFactory.decodeFile(filePath, options);
                } catch (OutOfMemoryError e1) {
                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inSampleSize = 8;
                    try {
                        bitmap = BitmapFactory.decodeFile(filePath, options1);
                    } catch (OutOfMemoryError e2) {
                        ToastUtil.showToast(getString(R.string.collaboration_out_of_memory));
                    }
                }
            }
            imageView.setImageBitmap(bitmap);
            this.bitmap = bitmap;
            // fitToScreen and centerImage both skip their work when bitmap is null, so a failed
            // decode leaves an identity matrix.
            fitToScreen();
            centerImage();
            // 先设置默认的matrix
            imageView.setImageMatrix(matrix);
        }
    }

    @Override
    protected boolean optionStatusBar() {
        return FEStatusBar.setLightStatusBar(this);
    }

    /**
     * 使缩小时，边界不会小于屏幕
     */
    private void clampScale() {
        // 读取当前的matrix数值
        float[] fs = new float[9];
        // fs[0] is the x scale (MSCALE_X); the scale is uniform, so it stands for the zoom level.
        matrix.getValues(fs);
        if (touchMode == 2) {
            // setScale drops any translation, which is why centerImage runs afterwards.
            if (fs[0] < fitScale) {
                matrix.setScale(fitScale, fitScale);
            }

            // Above 8x the matrix reverts to the one saved when the pinch started, so the zoom
            // stops rather than being capped exactly at 8.
            if (fs[0] > 8) {
                matrix.set(savedMatrix);
            }
        }
        // Runs on every event, not only during a pinch, so a drag is also pulled back inside the
        // screen edges.
        centerImage();
    }

    String spacer = " ";
    // 为图片设置合适屏幕的缩放和显示位置

    private void fitToScreen() {

        // fitScale is kept as the pinch minimum even when the scale is not applied. Example: a
        // 1080x1920 screen and a 4000x3000 bitmap give min(0.27, 0.64) = 0.27.
        if (displayMetrics != null && bitmap != null) {
            final float scale;
            float scaleX = displayMetrics.widthPixels / (float) bitmap.getWidth();
            float scaleY = displayMetrics.heightPixels / (float) bitmap.getHeight();
            scale = Math.min(scaleX, scaleY);
            fitScale = scale;
            // At a fit scale of 2 or more the image stays at its natural size, though a pinch can
            // still raise it to fitScale.
            if (scale < 2) {
                matrix.postScale(scale, scale);
            }
        }
    }

    /**
     * 设置匹配屏幕时，居中显示
     */
    private void centerImage() {
        if (bitmap != null) {
            // 为了获取matrix的值，先新创建一个变量存储
            Matrix m = new Matrix();
            m.set(matrix);
            // Maps the bitmap bounds through a copy of the current matrix to get its on-screen
            // rectangle.
            RectF rectf = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            m.mapRect(rectf);

            final float height = rectf.height();
            final float width = rectf.width();

            float top_diff = 0.0f;
            // If the image is shorter than the screen it is centred. Example: screen 1920, height
            // 1000, top 100 gives top 460, so it shifts by 360. Otherwise any gap at the top or
            // bottom edge is closed.
            if (height < displayMetrics.heightPixels) {
                final float top = (displayMetrics.heightPixels - height) / 2;
                top_diff = top - rectf.top;
            } else if (rectf.top > 0) {
                top_diff = -rectf.top;
            } else if (rectf.bottom < displayMetrics.heightPixels) {
                top_diff = imageView.getHeight() - rectf.bottom;
            }
            float left_diff = 0.0f;
            if (width < displayMetrics.widthPixels) {
                final float left = (displayMetrics.widthPixels - width) / 2;
                left_diff = left - rectf.left;
            } else if (rectf.left > 0) {
                left_diff = -rectf.left;
            } else if (rectf.right < displayMetrics.widthPixels) {
                left_diff = displayMetrics.widthPixels - rectf.right;
            }
            // Applied after the existing transform, so the scale is kept and only the position
            // changes.
            matrix.postTranslate(left_diff, top_diff);
        }
    }

    // 触摸的一些操作
    private class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    // The matrix at touch start; each ACTION_MOVE rebuilds from it, so offsets do
                    // not add up across events.
                    savedMatrix.set(matrix);

                    startPoint.set(event.getX(), event.getY());

                    touchMode = fitmode + 1;

                    // A press more than 200 ms after the last one counts as a new first tap.
                    if ((System.currentTimeMillis() - lastClickTime) > 200) {
                        lastClickTime = System.currentTimeMillis();
                    } else {
                        // Double tap: the matrix is rebuilt from identity to the fitted, centred
                        // view, and gestureStartTime blocks the following events for 200 ms.
                        gestureStartTime = System.currentTimeMillis();
                        matrix.reset();
                        fitToScreen();
                        centerImage();
                        imageView.setImageMatrix(matrix);
                        savedMatrix.set(matrix);
                    }
                    break;

                // Set the touch mode to ZOOM since there is a second finger on
                // the screen
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Events within 200 ms of a double-tap reset are ignored here and in the later
                    // checks.
                    if ((System.currentTimeMillis() - gestureStartTime) > 200) {
                        oldDistance = spacing(event);

                        // Pinch mode starts only when the fingers are more than 10 px apart.
                        if (spacing(event) > 10f) {
                            savedMatrix.set(matrix);
                            calculateMidPoint(midPoint, event);
                            touchMode = fitmode + 2;
                        }
                    }
                    break;

                // Reset the touch mode in one of these cases
                case MotionEvent.ACTION_POINTER_UP:
                    if ((System.currentTimeMillis() - gestureStartTime) > 200) {
                        touchMode = fitmode;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // There is no break here, so control falls into the ACTION_OUTSIDE case, which
                    // only breaks.
                    if ((System.currentTimeMillis() - gestureStartTime) > 200) {
                        touchMode = fitmode;
                    }
                case MotionEvent.ACTION_OUTSIDE:
                    break;

                // Calculate pan distance if movement is detected
                case MotionEvent.ACTION_MOVE:
                    if ((System.currentTimeMillis() - gestureStartTime) > 200) {
                        if (touchMode == 1) {
                            // The drag offset is measured from startPoint and applied to
                            // savedMatrix.
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);

                        } else if (touchMode == 2) {

                            final float newDistance = spacing(event);
                            if (newDistance > 10f) {
                                matrix.set(savedMatrix);
                                // Example: fingers 200 px apart at the start and 300 px now give a
                                // scale of 1.5 about the midpoint.
                                final float scale = newDistance / oldDistance;
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                        }
                    }
                    break;
            }
            // Once the 200 ms window has passed, each event is bounded and shown even if no case
            // changed the matrix.
            if ((System.currentTimeMillis() - gestureStartTime) > 200) {
                clampScale();
                imageView.setImageMatrix(matrix);
            }
            return true;
        }
    }

    // Determine the space between the first two fingers
    private float spacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1; the event must hold at least two pointers.
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y + 0.0f);
    }

    // Calculate the mid point of the first two fingers
    private void calculateMidPoint(PointF point, MotionEvent event) {
        // Averages the two pointer positions into the given PointF, which avoids allocating a new
        // point.
        final float x = event.getX(0) + event.getX(1);
        final float y = event.getY(0) + event.getY(1);
        point.set(x / 2f, y / 2f);
    }

}
