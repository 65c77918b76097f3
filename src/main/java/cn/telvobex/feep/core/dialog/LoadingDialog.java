/*
 * Wraps a transparent Dialog showing a loading layout with an optional text label, built through
 * the nested Builder. The constructor wires cancel and key callbacks that read the Builder when
 * they fire. dismiss() releases the dialog, label and builder, so after the first dismissal show
 * does nothing and isShowing returns false. updateProgress rewrites the label as a download
 * percentage.
 */
package cn.telvobex.feep.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.R;

public class LoadingDialog {

    private Dialog dialog;
    private Builder builder;
    private TextView tvProgressText;

    private LoadingDialog(final Builder builder) {
        this.builder = builder;
        View view = LayoutInflater.from(builder.context).inflate(R.layout.core_view_loading_dialog, null);
        tvProgressText = (TextView) view.findViewById(R.id.tvLoadingLabel);
        // The label is made visible only when a message is set.
        if (!TextUtils.isEmpty(builder.message)) {
            tvProgressText.setText(builder.message);
            tvProgressText.setVisibility(View.VISIBLE);
        }
        dialog = new Dialog(builder.context, R.style.TransparentDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(builder.cancelable);
        // Returns true, consuming the key, only when a key listener exists and reports the event
        // as handled. The builder null check covers callbacks that arrive after dismiss has
        // cleared it.
        dialog.setOnKeyListener((dialog, keyCode, event) -> LoadingDialog.this.builder != null && LoadingDialog.this.builder.keyListener != null &&
                LoadingDialog.this.builder.keyListener.onKey(keyCode, event));
        dialog.setOnCancelListener(dialog -> {
            if (LoadingDialog.this.builder != null && LoadingDialog.this.builder.cancelListener != null) {
                LoadingDialog.this.builder.cancelListener.onCancel();
            }
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing these drops the references to the context-bound views and the builder once the
        // window is closed.
        builder = null;
        tvProgressText = null;
        dialog = null;
    }


    public void updateProgress(int progress) {
        if (tvProgressText.getVisibility() == View.GONE)
            tvProgressText.setVisibility(View.VISIBLE);
        // Builds text such as "<core_downloading>:42%" for progress 42. The value is shown as
        // given, with no range check.
        tvProgressText.setText(dialog.getContext().getResources().getString(R.string.core_downloading) + ":" + progress + "%");
    }

    /**
     * 监听对话框被取消
     */
    public void setOnCancelListener(final LoadingDialog.OnCancelListener listener) {
        // Replaces the cancel callback installed by the constructor, so a listener given to the
        // Builder no longer fires. Does nothing once the dialog has been dismissed.
        if (null == dialog) return;
        dialog.setOnCancelListener(dialog -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void removeOnDismissListener() {
        dialog.setOnDismissListener(null);
    }

    interface OnKeyListener {
        boolean onKey(int keyCode, KeyEvent event);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static class Builder {
        private boolean cancelable = true;
        private String message;
        private Context context;

        private LoadingDialog.OnCancelListener cancelListener;
        private LoadingDialog.OnKeyListener keyListener;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public LoadingDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog.Builder setOnCancelListener(final LoadingDialog.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }
}
