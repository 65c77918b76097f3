/*
 * Builds and shows a permission prompt from an inflated layout with a title, an HTML-formatted
 * message and up to two buttons. Settings are gathered in the nested builder and copied into the
 * dialog object, where only the title and the current AlertDialog can change later. Each show call
 * inflates a fresh view and creates a new AlertDialog, first dismissing any one still showing from
 * an earlier call. A button is set up and made visible only when its text is non-empty; clicking
 * it dismisses the dialog, then runs its listener if one was set.
 */
package cn.telvobex.feep.core.premission;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.R;

/**
 * permission dialog
 */
public class PermissionDialog {

    private final Context         context;
    private final String          message;
    private final String          confirmText;
    private final String          defaultText;
    private final boolean         cancelable;
    private final DialogInterface.OnCancelListener       cancelListener;
    private final View.OnClickListener confirmListener;
    private final View.OnClickListener defaultListener;
    /**
     * Holds the AlertDialog from the latest show call; the button handlers read this field when
     * clicked.
     */
    private       AlertDialog     dialog;
    /**
     * Not final because show replaces an empty title with the default string resource, and that
     * value is kept for later calls.
     */
    private       String          title;

    private PermissionDialog(PermissionDialogBuilder builder) {
        this.title = builder.title;
        this.context = builder.context;
        this.message = builder.message;
        this.defaultText = builder.defaultText;
        this.cancelable = builder.cancelable;
        this.confirmText = builder.confirmText;
        this.cancelListener = builder.cancelListener;
        this.confirmListener = builder.confirmListener;
        this.defaultListener = builder.defaultListener;
    }

    public void show() {
        // Stops two dialogs from the same object being stacked when show is called while one is
        // still visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = View.inflate(context, R.layout.core_dialog_permission, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (TextUtils.isEmpty(title)) title = context.getResources().getString(R.string.permission_title);
        tvTitle.setText(title);
        TextView tvContent = view.findViewById(R.id.tvContent);
        // The message is parsed as HTML, so tags such as bold or line breaks are rendered rather
        // than shown as text.
        tvContent.setText(Html.fromHtml(message));
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is assigned below, before dialog.show, so it is set by the time a
                    // click can arrive.
                    dialog.dismiss();
                    if (confirmListener != null) confirmListener.onClick(view);
                }
            });
        }
        TextView tvDefault = view.findViewById(R.id.tvDefault);
        if (!TextUtils.isEmpty(defaultText)) {
            tvDefault.setVisibility(View.VISIBLE);
            tvDefault.setText(defaultText);
            tvDefault.setOnClickListener(v -> {
                dialog.dismiss();
                if (defaultListener != null) defaultListener.onClick(v);
            });
        }

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(cancelable)
                .create();
        // With cancelable false, back presses and outside touches do not cancel the dialog, so
        // this listener is not reached that way.
        if (cancelListener != null) dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public static class PermissionDialogBuilder {
        private String        title;
        private Context       context;
        private String        message;
        private String        defaultText;
        private String        confirmText;
        /**
         * Defaults to true, so the dialog can be cancelled unless setCancelable(false) is called.
         */
        private boolean       cancelable = true;
        private DialogInterface.OnCancelListener  cancelListener;
        private View.OnClickListener confirmListener;
        private View.OnClickListener defaultListener;

        public PermissionDialogBuilder(Context context) {
            this.context = context;
        }

        public PermissionDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PermissionDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PermissionDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public PermissionDialogBuilder setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public PermissionDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PermissionDialogBuilder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public PermissionDialogBuilder setDefaultListener(View.OnClickListener defaultListener) {
            this.defaultListener = defaultListener;
            return this;
        }

        /**
         * Each call creates a new dialog holding the builder's values at that moment; changing the
         * builder afterwards does not affect it.
         */
        public PermissionDialog build() {
            return new PermissionDialog(this);
        }

    }
}
