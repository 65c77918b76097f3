/*
 * Keeps at most one app-wide loading dialog in static fields, with a showing flag so repeated show
 * calls do not stack dialogs. Progress text reaches the dialog's label by posting a message to a
 * Handler, which formats "text:percent%". The back key and dismissal are forwarded to listeners
 * registered beforehand through the static setters. show must come before progress updates become
 * visible, because the label is only found when the dialog is created.
 */
package cn.telvobex.android.library.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class LoadingDialog {

  /**
   * The only dialog instance; it is null whenever nothing is showing.
   */
  private static Dialog loadingDialog;
  /**
   * Public and writable, but show and dismissInternal are what keep it in step with loadingDialog.
   */
  public static boolean showing = false;
  private static Context context;

  // 等待对话框的回调接口
  private static KeyListener callback;
  private static DialogInterface.OnDismissListener dismissListener;
  private static TextView progressText;

  // 进度更新的Handler
  private static Handler progressHandler =
      new Handler() {

        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          // Only messages tagged by sendProgress with this what value are handled; any other
          // message is ignored.
          if (1001134 == msg.what) {
            // Null until the first dialog is created, so progress sent before show is dropped.
            if (progressText != null) {
              progressText.setVisibility(View.VISIBLE);
              int progress = msg.getData().getInt("progress", 0);
              // Bundle.getString returns the default when the value stored is null, so
              // setProgress(40) displays the default resource string followed by ":40%".
              String loadText =
                  msg.getData()
                      .getString("loadText", context.getResources().getString(
                          R.string.more_finish_downlaod));
              String showMessage = loadText + ":" + progress + "%";
              progressText.setText(showMessage);
            }
          }
        }
      };

  // 等待对话框的Key监听
  private static DialogInterface.OnKeyListener keyListener =
      (dialog, keyCode, event) -> {
        // The back key calls the registered callback once, then clears it, so each later dialog
        // needs setKeyListener again; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          if (callback != null) {
            callback.onKey(keyCode, event);
          }
          callback = null;
          dismiss();
          return true;
        }
        return false;
      };

  public static void show(Context mContext) {
    // While a dialog is showing, further calls are ignored and the first Context stays in use.
    if (!showing) {
      showing = true;
      // false means a touch outside the dialog does not close it.
      createDialog(mContext, false);
    }
  }

  public static void setProgress(int progress) {
    sendProgress(progress,null);
  }

    public static void sendProgress(int progress,String loadText) {
        if (progressHandler != null) {
            Message dmsg = progressHandler.obtainMessage();
            dmsg.what = 1001134;
            Bundle b = new Bundle();
            b.putInt("progress", progress);
            b.putString("loadText", loadText);
            dmsg.setData(b);
            progressHandler.sendMessage(dmsg);
        }
  }

  /**
   * Any exception raised while dismissing is printed and swallowed; the result is always 0.
   */
  public static int dismiss(){
      try {
          dismissInternal();
      } catch (Exception e) {
          e.printStackTrace();
      }
      return 0;
  }

  /**
   * 取消等待对话框
   */
  private static void dismissInternal(){
      // Does nothing when no dialog is showing, so extra dismiss calls are harmless.
      if (showing && loadingDialog != null) {
          showing = false;
          loadingDialog.dismiss();
          loadingDialog = null;
      }
  }

  public static boolean isShowing(){
      return showing;
  }

  /**
   * 创建等待对话框
   */
  private static void createDialog(Context context, boolean cancelAble) {
    // Kept so the progress Handler can load the default label from resources.
    LoadingDialog.context = context;
    loadingDialog = new Dialog(context, com.hyphenate.chatui.R.style.TransparentDialogStyle);
    View view = LayoutInflater.from(context).inflate(com.hyphenate.chatui.R.layout.core_view_loading_dialog, null);
    loadingDialog.setOnKeyListener(keyListener);
    loadingDialog.setContentView(view);
    loadingDialog.setCanceledOnTouchOutside(cancelAble);
    progressText = loadingDialog.findViewById(com.hyphenate.chatui.R.id.tvLoadingLabel);
    // dismissListener is read when dismissal happens, so a listener set after show still fires; it
    // is never cleared between dialogs.
    loadingDialog.setOnDismissListener(
        (dialog ->
        {
          if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
          }
        }));
    loadingDialog.show();
  }

  public static void setKeyListener(KeyListener callbackListener) {
    callback = callbackListener;
  }

  /**
   * 等待Dialog的返回原始按钮监听接口
   */
  public interface KeyListener {
    void onKey(int keyCode, KeyEvent event);
  }

  public static void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    dismissListener = listener;
  }
}
