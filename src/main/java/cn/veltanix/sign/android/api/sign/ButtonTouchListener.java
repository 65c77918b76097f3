package cn.veltanix.sign.android.api.sign;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.veltanix.sign.android.api.resource.ResourceManager;

/**
 * This is a touch listener for sign buttons.
 */
final class ButtonTouchListener implements View.OnTouchListener {
    private final Context context;
    private final ResourceManager resources;
    private final ImageButton cancelButton;
    private final ImageButton confirmButton;
    private final ImageButton clearButton;
    private SignDialog dialog;

    /**
     * Construction.
     *
     * @param dialog A Dialog instance
     */
    ButtonTouchListener(
            SignDialog dialog, ImageButton confirmButton, ResourceManager resources,
            Context context, ImageButton clearButton, ImageButton cancelButton) {
        this.dialog = dialog;
        this.confirmButton = confirmButton;
        this.resources = resources;
        this.context = context;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
    }

  /**
   * Called when a touch event is dispatched for buttons.
   *
   * @param v The view the touch event has been dispatched to
   * @param event The MotionEvent object containing full information about the event
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Returning true on ACTION_DOWN is what keeps the following ACTION_UP coming to this listener.
    boolean res = true;
    // Process different cases for different events
    // -- ok button: change background picture
    // -- clear button: change background picture
    // -- cancel button: change background picture
    if (v.equals(confirmButton)) {
      if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
        v.setBackgroundDrawable(resources.getOkButtonPressed());
      } else {
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
          v.setBackgroundDrawable(resources.getOkButton());
          // The canvas is null once the dialog has been dismissed, so a late tap does nothing.
          if (dialog.canvas == null) {
            res = false;
          } else {
            if (dialog.canvas.isEmpty()) {
              // Show empty data alert via Toast
              Toast t = Toast.makeText(context, "请输入签名信息", Toast.LENGTH_SHORT);
              t.setGravity(Gravity.CENTER, 0, 0);
              t.show();
              res = false;
            } else {
              // Call onConfirm if the canvas is not empty
              dialog.onConfirm();
              // The dialog is closed by onConfirm, so the gesture is released.
              res = false;
            }
          }
        }
      }
    } else {
      if (v.equals(clearButton)) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
          v.setBackgroundDrawable(resources.getClearButtonPressed());
        } else {
          if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            v.setBackgroundDrawable(resources.getClearButton());
            //实际调用的clear 函数
            dialog.canvas.clear();
          }
        }
      } else {
        if (v.equals(cancelButton)) {
          if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            v.setBackgroundDrawable(resources.getCancelButtonPressed());
          } else {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
              v.setBackgroundDrawable(resources.getCancelButton());
              dialog.onCancel();
            }
          }
        } else {
          // Views other than the three buttons are not consumed.
          res = false;
        }
      }
    }

    return res;
  }
}
