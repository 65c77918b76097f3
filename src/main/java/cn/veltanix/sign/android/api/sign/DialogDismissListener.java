package cn.veltanix.sign.android.api.sign;

import android.content.DialogInterface;

/**
 * This is a dialog out listener
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {

  private SignDialog dialog;

    /**
     * Construction.
     *
     * @param dialog A Dialog instance
     */
  DialogDismissListener(SignDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Called when the dialog is dismissed.
   *
   * @param dialogInterface The dialog that was dismissed will be passed into the method
   */
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    dialog.onCancel();
  }
}
