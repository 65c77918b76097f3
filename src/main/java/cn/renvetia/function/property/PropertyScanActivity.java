/*
 * Scans a QR code or barcode, either from the live camera preview or from one image picked from
 * the gallery, and hands the decoded text back to the calling activity. The camera opens only when
 * the activity is resumed and the preview surface exists. onResume opens it at once if the surface
 * is already there; otherwise it registers this class as the surface callback and surfaceCreated
 * opens it. onPause quits the decode handler and closes the camera driver. Camera results arrive
 * in handleDecode and finish with RESULT_OK, while gallery images are decoded on an IO thread and
 * finish with result code 10009.
 */
package cn.renvetia.function.property;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEStatusBar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.media.images.ImageSelectionActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.renvetia.parksonline.R;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 扫描二维码/条码
 */

public class PropertyScanActivity extends CaptureActivity implements SurfaceHolder.Callback {


    /**
     * Page name passed to both the analytics start call in onResume and the end call in onPause,
     * so the two calls stay paired under one name.
     */
    private final String tag = "CaptureActivity";
    /**
     * Built by initCamera only after the driver opens, then quit and cleared in onPause.
     * getHandler therefore returns null whenever the camera is not running.
     */
    private CaptureActivityHandler handler;
    /**
     * Tracks whether the preview surface currently exists. surfaceCreated sets it and
     * surfaceDestroyed clears it, so onResume can tell whether to open the camera now or wait for
     * the callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private ViewfinderView viewfinderView;
    /**
     * Reset to null with characterSet on every resume, so each new CaptureActivityHandler is built
     * with null for both.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private FEToolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Window window = getWindow();
        FEStatusBar.setupStatusBar(window, Color.parseColor("#484848"));
        // CameraManager.get() is used in initCamera and onPause, so the manager must be
        // initialised here first.
        CameraManager.init(this);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        toolbar = (FEToolbar) findViewById(com.hyphenate.chatui.R.id.toolBar);
        setupToolbar();
        hasSurface = false;
        // Notified on each decode in handleDecode and shut down in onDestroy.
        inactivityTimer = new InactivityTimer(this);
    }

    /**
     * Sets up a transparent toolbar whose right text opens a single-choice image picker and whose
     * navigation button closes the scanner.
     */
    private void setupToolbar() {
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        toolbar.setTitle(getResources().getString(R.string.zxing_title_text));
        toolbar.setRightText(getResources().getString(R.string.zxing_right_select));
        toolbar.setLineVisibility(View.GONE);
        toolbar.applyStyle();
        toolbar.setTitleTextColor(getResources().getColor(com.hyphenate.chatui.R.color.all_background_color));
        toolbar.setRightTextColor(getResources().getColor(R.color.line_defult_color));
        toolbar.setRightTextClickListener(v -> {
            Intent intent = new Intent(PropertyScanActivity.this, ImageSelectionActivity.class);
            intent.putExtra("extra_single_choice", true);
            // Passes the session's image path as the path to exclude from the picker.
            intent.putExtra("extra_except_path", new String[]{CoreConfig.getSessionProvider().getImagePath()});
            // Request code 564 must match the check in onActivityResult, which reads the picked
            // path.
            startActivityForResult(intent, 564);
        });
        toolbar.setNavigationOnClickListener(v -> {
            PropertyScanActivity.this.finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on back, but still passes the event to super, so the base class also sees the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(PropertyScanActivity.this, tag);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // The surface can still exist when resuming after a pause, and surfaceCreated will not
        // fire again then, so the camera must be opened directly.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(PropertyScanActivity.this, tag);
        // Quit the handler before closing the driver so decoding stops before the camera goes
        // away. Setting it to null lets initCamera build a fresh handler on the next resume.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Opens the camera on the given surface, then creates the decode handler if none exists. If
     * opening throws IOException or RuntimeException, it returns with no handler, so no scanning
     * happens and no message is shown.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the driver twice if the surface is reported as created again
        // while the flag is set.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; closing the camera is left to onPause.
        hasSurface = false;

    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }


    /**
     * Receives a decoded camera result. Empty text shows the failure toast and finishes without
     * calling setResult, so the caller gets RESULT_CANCELED. Other text is returned with RESULT_OK
     * under the "result" extra.
     */
    @Override
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        String result = rawResult.getText();
        if ("".equals(result)) {
            ToastUtil.showToast(getResources().getString(R.string.lbl_text_scan_failed));
        } else {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
        }
        finish();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }


    @Override
    public Handler getHandler() {
        return handler;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the image-picker request; the picked file path comes back under
        // "SelectionData".
        if (requestCode == 564 && data != null) {
            String path = data.getStringExtra("SelectionData");
            if (!TextUtils.isEmpty(path)) {
                // decode the selected image off the main thread, deliver on the main thread
                Observable.just(path).map(this::decodeImage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            // A null result means the file could not be read as a bitmap or no
                            // code was found. The scanner then stays open after the toast.
                            if (res == null) {
                                ToastUtil.showToast(getResources().getString(R.string.lbl_text_scan_failed));
                            } else {
                                String msg = res.getText();
                                Intent intent = new Intent();
                                intent.putExtra("result", msg);
                                // Uses result code 10009 rather than the RESULT_OK used by the
                                // camera path, so a caller must check for 10009 to receive gallery
                                // results.
                                setResult(10009, intent);
                                finish();
                            }
                        });
            }

        }
    }

    /**
     * Decodes the full-resolution image into ARGB pixels and converts them to luminance. It then
     * binarises the image with HybridBinarizer and lets MultiFormatReader try its supported
     * formats. It returns null when the file cannot be decoded or no code is found.
     */
    private Result decodeImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel at full size, with no downsampling. For example, a 4000×3000 photo
        // needs 12,000,000 ints, about 48 MB, on top of the bitmap itself.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return null;
        }
    }

}
