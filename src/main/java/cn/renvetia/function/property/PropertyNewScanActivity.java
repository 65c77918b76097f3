/*
 * Runs a camera scanning screen on the zxing camera and decoding classes, with a button to manual
 * meter entry. onCreate sets the layout, the back button, the inactivity timer, the beep manager
 * and an endless scan-line animation. onResume sets up the CameraManager singleton and opens the
 * camera at once if the preview surface exists, or else waits for surfaceCreated; hasSurface
 * tracks which. Opening creates the CaptureActivityHandler that getHandler returns and maps the
 * on-screen crop box into camera coordinates. onPause quits the handler and closes the camera, and
 * a failure while opening shows a dialog that ends the activity.
 */
package cn.renvetia.function.property;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feep.auth.views.CaptureActivity;

import com.renvetia.parksonline.R;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.BeepManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;

import java.io.IOException;
import java.lang.reflect.Field;

public class PropertyNewScanActivity extends CaptureActivity implements SurfaceHolder.Callback {
    private static final String TAG = PropertyNewScanActivity.class.getSimpleName();


    private SurfaceView previewView = null;
    private RelativeLayout captureContainer;
    private RelativeLayout cropView;
    private ImageView scanLineView;

    /**
     * Created by initCamera and returned from getHandler; cleared in onPause and reset in
     * onResume, so each resume gets a new one.
     */
    private CaptureActivityHandler captureHandler;
    //判断是否已经添加相机界面的布尔值
    private boolean hasSurface = false;
    //声明一个相机管理器的实例，在onResume中赋值
    private CameraManager cameraManager;

    // 声明一个取像框的实例
    private Rect framingRect = null;

    // 关闭页面时间的管理器实例
    private InactivityTimer inactivityTimer;
    // 播放声音效果的管理器实例
    private BeepManager beepManager;


    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.yq_property_new_scan_activity);

        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        captureContainer = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLineView = (ImageView) findViewById(R.id.capture_scan_line);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化计时器与相关音频配置
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // The line moves from the top of its parent down to 0.9 of the parent height in 4.5
        // seconds, then jumps back and repeats forever.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLineView.startAnimation(animation);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // init runs on every resume before get, and the field is needed later by onPause to close
        // the driver.
        CameraManager.init(getApplication());
        cameraManager = CameraManager.get();

        captureHandler = null;
        // If the surface survived the pause, the camera is opened now; otherwise surfaceCreated
        // opens it once the callback fires.
        if (hasSurface) {
            initCamera(previewView.getHolder());
        } else {
            previewView.getHolder().addCallback(this);
        }

        inactivityTimer.onResume();
    }

    /**
     * The handler is quit and cleared before the driver closes. The surface callback is removed
     * only when no surface was created, since that pending callback would otherwise open the
     * camera after the pause.
     */
    @Override
    protected void onPause() {
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }

        inactivityTimer.onPause();

        beepManager.close();
        cameraManager.closeDriver();
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera then throws IllegalStateException before
        // its try block, so that case does not reach the error dialog.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag keeps the camera from being opened twice for one surface; surfaceDestroyed
        // clears it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    //初始化相机
    private void initCamera(SurfaceHolder surfaceHolder){
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // An IOException from openDriver and any RuntimeException, including one from
        // initCropRect, end in the error dialog.
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, null, null);
            }

            // Runs after openDriver because it reads the camera resolution.
            initCropRect();

        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            showCameraError();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraError();
        }
    }

    /**
     * Both the OK button and cancelling the dialog finish the activity.
     */
    private void showCameraError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(cn.telvobex.feep.core.R.string.app_name));
        builder.setMessage("Camera error");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Maps the crop view's window rectangle into camera resolution units, with the axes crossed:
     * horizontal values scale by resolution y over container width, and vertical ones by
     * resolution x over container height. With a 1920x1080 resolution, a 540x960 container and a
     * 600x600 crop at x 240, y 500, the rect is left 480, top 1000, 1200 wide and 1200 high.
     * Multiplication comes before integer division; a container not yet laid out has width 0, and
     * the division then throws ArithmeticException.
     */
    private void initCropRect(){
        int screenHeight = cameraManager.getCameraResolution().y;
        int screenWidth = cameraManager.getCameraResolution().x;
        // 获取到扫描界面控件的位置x和y 以及控件的长和宽
        int[] pos = new int[2];
        cropView.getLocationInWindow(pos);
        int x = pos[0];
        // Window coordinates include the status bar, so its height is taken off y; that height is
        // 0 when the lookup fails.
        int y = pos[1] - getStatusBarHeight();
        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();
        //获取控件容器的高度和宽度
        int captureWidth = captureContainer.getWidth();
        int captureHeight = captureContainer.getHeight();
        //按比例算出扫描控件在截屏图片裁剪的的x和y 以及宽度和高度
        int rectLeft = x * screenHeight / captureWidth;
        int rectTop = y * screenWidth / captureHeight;
        int rectWidth = cropWidth * screenHeight / captureWidth;
        int rectHeight = cropHeight * screenWidth / captureHeight;
        // 最后生成矩形对象
        framingRect = new Rect(rectLeft, rectTop, rectLeft + rectWidth,
                rectTop + rectHeight);
    }

    /**
     * Reads the status_bar_height resource id from the platform's internal dimen class by
     * reflection and converts it to pixels; any exception along the way returns 0.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object obj = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        }
    }

    // 手动录入
    public void goHandInput(View view) {
        // The scanner is not finished, so going back from manual entry returns here.
        startActivity(PropertyHandActivity.createIntent(this));
    }




}
