/*
 * Builds and shows the handwriting dialog. The constructor sizes the canvas and the button row
 * from the config and the screen; start creates the views and the SignCanvasView. A shared
 * ButtonTouchListener routes the three buttons to canvas.clear, onConfirm and onCancel. As a
 * Renderer it gives SignProcessor the drawing, shrunk toward the config's preview frame. start
 * must run before render or onConfirm, since both use canvas, and without setListener a confirm or
 * cancel only closes the dialog.
 */
package cn.veltanix.sign.android.api.sign;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veltanix.sign.android.api.resource.ResourceManager;
import cn.veltanix.sign.android.api.sign.evidence.EvidenceCollector;
import cn.veltanix.sign.android.api.sign.callback.Listener;
import cn.veltanix.sign.android.api.sign.callback.Renderer;
import cn.veltanix.sign.android.api.sign.stroke.SignCanvasView;

/**
 * This is a signature dialog.
 *
 *
 *
 */
public class SignDialog implements Renderer {
    /**
     * Package-visible so ButtonTouchListener can read it; it is null before start and after
     * dismissDialog, and the OK handler checks for that.
     */
    SignCanvasView canvas;
    private Context context;
    private Dialog dialog;
    private ResourceManager resources;
    private Listener listener;
    private int theme;
    private UserSignConfig signConfig;
    /**
     * Copied from the config's lineWidth and lineHeight; render uses them as the preview frame,
     * not as pen sizes.
     */
    private float penWidth;
    private float penHeight;
    private int screenWidth;
    private int screenHeight;
    private int buttonWidth;
    private int buttonHeight;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Height of the button row; start subtracts it from canvasHeight to size the drawing area.
     */
    private int buttonRowHeight;
    private float[] previewSize = new float[2];
    private float zoom = 1.0f;

  public SignDialog() {}

  /**
   * Construction.
   *
   * @param context An Android Context for constructing this Dialog
   * @param signConfig An SignatureConfig instance
   * @param resources A ResourceManager instance
   */
  public SignDialog(Context context, UserSignConfig signConfig,ResourceManager resources) {
      this.context = context;
      this.resources = resources;
      this.signConfig = signConfig;
      resources.refreshIfNeeded();
      ResourceManager res = this.resources;
      UserSignConfig config = this.signConfig;
      penWidth = config.getLineWidth();
      penHeight = config.getLineHeight();
      screenWidth= res.getScreenWidth();
      screenHeight = res.getScreenHeight();
      buttonWidth = res.scaleSize(150);
      buttonHeight = res.scaleSize(45);
      int cutHeight = 0;
      int cutWidth = 0;
      int originalHeight = config.getHeight();
      int originalWidth = config.getWidth();
      // Example: a 1080 by 1920 screen with a 60 status bar and the default 1280 by 800 config
      // gives min(1080, 1280) = 1080 by min(800, 1860) = 800.
      cutWidth = Math.min(screenWidth, originalWidth);
      cutHeight = Math.min(originalHeight, (screenHeight - res.getStatusBarHeight()));
      int shortRemark = res.scaleSize(100);
      // When the usable height is below the row height, the canvas is forced to the row height
      // even though that exceeds the screen.
      if ((screenHeight - res.getStatusBarHeight()) < shortRemark) {
        cutHeight = shortRemark;
      }
      canvasWidth = cutWidth;
      canvasHeight = cutHeight;
      buttonRowHeight = shortRemark;

      // The row shrinks to an eighth of the canvas only if that eighth still exceeds the button
      // height; for an 800 canvas the eighth is 100.
      int middleRemark = canvasHeight / 8;
      if ((buttonRowHeight > middleRemark) && (middleRemark > buttonHeight)) {
        buttonRowHeight = middleRemark;
      }
    }

  /**
   * Convert bytes into readable hex string.
   */
  public static String bytesToHex(byte[] b) {
    // Null or empty input returns null, not an empty string; each byte is masked to 0..255 and
    // padded to two digits, so {0x0A, (byte) 0xFF} gives 0AFF.
    String result = null;

    if (b != null && b.length > 0) {
      StringBuilder sb = new StringBuilder("");
      String tmpStr = null;
      for (int i = 0; i < b.length; i++) {
        tmpStr = Integer.toHexString(0xFF & b[i]);
        if (tmpStr.length() < 2) {
          sb.append(0);
        }
        sb.append(tmpStr);
      }
      result = sb.toString().toUpperCase();
    }

    return result;
  }

  /**
   * Dismissing fires DialogDismissListener; the canvas is released and nulled so later button
   * events find no canvas.
   */
  private void dismissDialog() {
    dialog.dismiss();
    if (canvas != null) {
      canvas.release();
      canvas = null;
    }
  }
  // onDrawn in SignProcessor call this
  @Override
  public final Bitmap render(float scale) {
    // Reads the live canvas bitmap, so this must run before dismissDialog releases the canvas.
    Bitmap value = this.canvas.getBitmap();
    try {
      float signCanvasWidth = value.getWidth();
      float signCanvasHeight = value.getHeight();
      Matrix matrix = new Matrix();

      // If the frame is relatively wider than the bitmap, height limits the fit and is scaled to
      // the frame height; otherwise width is scaled to the frame width; a bitmap already smaller
      // on that side is returned unscaled.
      float baseScale = 1.0f;
      float sizeFrame = penWidth * scale;
      float sizeArea = penHeight * scale;
      /*
       * image will be scaled by smaller ratio
       */
      if (sizeFrame / sizeArea > signCanvasWidth / signCanvasHeight) {
        // do not scale the height smaller if the original is already smaller
        if (signCanvasHeight >= sizeArea) {
          baseScale = sizeArea / signCanvasHeight;

          matrix.postScale(baseScale, baseScale);

          value =
              Bitmap.createBitmap(value, 0, 0, (int) signCanvasWidth, (int) signCanvasHeight, matrix,
                  true);
        }
      } else {
        // do not scale the width smaller if the original is already smaller
        if (signCanvasWidth >= sizeFrame) {
          // Example: the default 150 by 120 frame at scale 1 with a 1080 by 700 bitmap; 1.25 is
          // not above 1.54, so baseScale is 150/1080, about 0.139, giving about 150 by 97.
          baseScale = sizeFrame / signCanvasWidth;

          matrix.postScale(baseScale, baseScale);

          value =
              Bitmap.createBitmap(value, 0, 0, (int) signCanvasWidth, (int) signCanvasHeight, matrix,
                  true);
        }
      }

      // The preview size only records how the result fits penWidth by penHeight, and the returned
      // bitmap is not resized again; in the example 150 by 97 already fits, so it is stored as is.
      float finalWidth = value.getWidth();
      float finalHeight = value.getHeight();
      float oldWidth = finalWidth;
      float oldHeight = finalHeight;
      /*
       * image will be displayed in the smaller width and height frame
       */
      previewSize[0] = penWidth;
      previewSize[1] = penHeight;
      if (finalWidth <= penWidth && finalHeight <= penHeight) {
        previewSize[0] = finalWidth;
        previewSize[1] = finalHeight;
      } else {
        // A relatively taller bitmap is capped at penHeight with width penHeight * w / h;
        // otherwise the width is capped at penWidth.
        if (finalHeight / finalWidth > penHeight / penWidth) {
          oldWidth = penHeight * finalWidth / finalHeight;
          previewSize[0] = oldWidth;
        } else {
          oldHeight = penWidth * finalHeight / finalWidth;
          previewSize[1] = oldHeight;
        }
      }
    } catch (Throwable t) {
      throw t;
    }

    return value;
  }

  @Override
  public final void start() {
    ResourceManager res = this.resources;
    UserSignConfig config = this.signConfig;
    Context context = this.context;
    int tmpWidth = canvasWidth;
    int tmpHeight = canvasHeight;
    int btnWidth = buttonWidth;
    int btnHeight = buttonHeight;
    // The canvas gets the configured height minus the button row, so the canvas and the buttons
    // together fill canvasHeight; 800 minus a 100 row leaves 700.
    tmpHeight -= buttonRowHeight;

    LinearLayout.LayoutParams viewButtonParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    LinearLayout middle = new LinearLayout(context);
    middle.setLayoutParams(viewButtonParams);
    middle.setGravity(Gravity.CENTER_HORIZONTAL);
    middle.setOrientation(LinearLayout.VERTICAL);
    middle.setBackgroundDrawable(res.getViewBackground());

    FrameLayout.LayoutParams viewParams =
        new FrameLayout.LayoutParams(tmpWidth, tmpHeight);
    FrameLayout viewLayout = new FrameLayout(context);
    viewLayout.setLayoutParams(viewParams);
    // Add title view
    final String remark = config.getTitle();
    // The title is added to the FrameLayout before the canvas, so it lies beneath the canvas and
    // shows through its transparent background.
    if (remark != null) {
      TextView tv = new TextView(context);
      tv.setPadding(res.scaleSize(40), res.scaleSize(20), res.scaleSize(40), 0);
      tv.setTextScaleX(1.1f);

      ViewGroup.LayoutParams tvParame =
          new ViewGroup.LayoutParams(tmpWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
      tv.setLayoutParams(tvParame);
      tv.setGravity(Gravity.CENTER);
      tv.setTextColor(Color.GRAY);
      tv.setText(remark);
      viewLayout.addView(tv);
    }

    // Add SignCanvasView
    try {
      canvas = new SignCanvasView(context, res, tmpWidth, tmpHeight, true);
    } catch (Throwable t) {
      throw t;
    }
    canvas.setPenColor(config.getPenColor());
    // Forced to use 12, no matter what value is setup in interface
    canvas.setPenSize(12, 15);
    canvas.setBackgroundColor(Color.TRANSPARENT);
    canvas.setPenStyle(2);

    viewLayout.addView(canvas);

    LinearLayout bottom = new LinearLayout(context);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(tmpWidth, buttonRowHeight);
    bottom.setPadding(5, 2, 5, 2);

    bottom.setLayoutParams(layoutParams);
    bottom.setGravity(Gravity.CENTER);
    bottom.setOrientation(LinearLayout.HORIZONTAL);
    bottom.setBackgroundDrawable(res.getBottomBackground());
    LinearLayout.LayoutParams buttonLayoutParams =
        new LinearLayout.LayoutParams(btnWidth, btnHeight);

    // ImageButton initialization
    ImageButton okButton = new ImageButton(context);
    okButton.setLayoutParams(buttonLayoutParams);
    okButton.setBackgroundDrawable(res.getOkButton());
    ImageButton cancelButton = new ImageButton(context);
    cancelButton.setLayoutParams(buttonLayoutParams);
    cancelButton.setBackgroundDrawable(res.getCancelButton());
    ImageButton clearButton = new ImageButton(context);
    clearButton.setLayoutParams(buttonLayoutParams);
    clearButton.setBackgroundDrawable(res.getClearButton());

    // ImageButton touch listener
    ButtonTouchListener listeners = new ButtonTouchListener( this, okButton, res, context, clearButton, cancelButton);
    // One listener serves all three buttons and tells them apart by view identity.
    okButton.setOnTouchListener(listeners);
    clearButton.setOnTouchListener(listeners);
    cancelButton.setOnTouchListener(listeners);

    /*
     * init the layout for buttons
     */
    LinearLayout.LayoutParams remMar1 = new LinearLayout.LayoutParams(tmpWidth / 3, buttonRowHeight);
    // Each button sits centred in a cell one third of the canvas width; from left to right they
    // are cancel, clear and OK.
    remMar1.setMargins(0, 0, 2, 0);
    LinearLayout lay1 = new LinearLayout(context);
    lay1.setLayoutParams(remMar1);
    lay1.setGravity(Gravity.CENTER);
    lay1.addView(cancelButton);
    LinearLayout.LayoutParams remMar2 =
        new LinearLayout.LayoutParams(tmpWidth / 3, buttonRowHeight);
    remMar2.setMargins(2, 0, 2, 0);
    LinearLayout lay2 = new LinearLayout(context);
    lay2.setLayoutParams(remMar2);
    lay2.setGravity(Gravity.CENTER);
    lay2.addView(clearButton);
    LinearLayout.LayoutParams remMar3 =
        new LinearLayout.LayoutParams(tmpWidth / 3, buttonRowHeight);
    remMar3.setMargins(2, 0, 0, 0);
    LinearLayout lay3 = new LinearLayout(context);
    lay3.setLayoutParams(remMar3);
    lay3.setGravity(Gravity.CENTER);
    lay3.addView(okButton);
    bottom.addView(lay1);
    bottom.addView(lay2);
    bottom.addView(lay3);

    // Add the main view layout
    middle.addView(viewLayout);
    middle.addView(bottom);
    // A theme of 0 uses the plain Dialog constructor.
    if (theme != 0) {
      dialog = new Dialog(context, theme);
    } else {
      dialog = new Dialog(context);
    }
    // use listener for dialog of user click back button
    DialogDismissListener listener = new DialogDismissListener(this);
    // Every dismissal, whatever its cause, is turned into onCancel.
    dialog.setOnDismissListener(listener);

    // The title feature is removed before content is set, as Android requires; back and outside
    // touches cannot close the dialog, so it closes through the buttons.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.onWindowAttributesChanged(dialog.getWindow().getAttributes());
    dialog.show();
    dialog.getWindow().setContentView(middle);
  }

  /**
   * Set the Listener instance to this Dialog.
   *
   * @param l A Listener instance
   */
  @Override
  public final void setListener(Listener l) {
    this.listener = l;
  }

  /**
   * Takes the drawn signature text, resets the canvas and stores the text, encrypted, in the
   * config's trace; with showTime set, the plain text becomes the signer name that SignProcessor
   * reports and then clears.
   */
  public final void onConfirm() {
    String text = null;
    if (this.signConfig != null) {
      UserSignConfig config = this.signConfig;
      if (config.getTrace() != null) {
        EvidenceCollector trace = config.getTrace();
        text = canvas.getSignatureText();
        canvas.reset();
        trace.text = SignProcessor.encryptToBase64(text);
      } else {
        text = canvas.getSignatureText();
        canvas.reset();
        SignProcessor.storeEncryptedSignature(config, text);
      }

      if (this.signConfig.isShowTime()) {
        this.signConfig.setSignerName(text);
      }
    }
    // SignProcessor.onDrawn renders from the canvas, so it must run before dismissDialog nulls the
    // canvas.
    if (listener != null) {
      listener.onDrawn();
    }
    dismissDialog();
  }

  /**
   * Dismisses first, then tells the listener.
   */
  public final void onCancel() {
    dismissDialog();
    if (listener != null) {
      listener.onCancel();
    }
  }
}
