/*
 * Builds an AlertDialog around an inflated text-entry layout with an optional checkbox and up to
 * two buttons, all configured by the nested Builder. The Builder inflates the view and collects
 * texts, listeners and limits; build() passes it to the private constructor, which fills the
 * views, wires the listeners and creates the dialog last. The confirm button stays disabled while
 * the trimmed input is empty, and each button dismisses the dialog before calling its listener.
 * show() hides the owner activity's soft keyboard first.
 */
package cn.telvobex.feep.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.core.R;

public class EditTextDialog {
    private final AlertDialog dialog;
    /**
     * Button bar container, revealed by showBottomView only when at least one button is
     * configured.
     */
    private View bottomView;

    private EditTextDialog(Builder builder) {
        View dialogView = builder.contentView;
        EditText editText = (EditText) dialogView.findViewById(R.id.txt_filename);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkBox);

        /*按钮*/
        TextView positiveButton = (TextView) dialogView.findViewById(R.id.tvConfirm);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.tvCancel);
        bottomView = dialogView.findViewById(R.id.llBottomOperateView);
        editText.setHint(builder.hint);
        editText.setText(builder.text);
        // -1 is the Builder default and means no length filter. Any other value replaces the
        // field's filters with a single LengthFilter.
        if (builder.maxLength != -1) editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});

        // init default config
        boolean hasPresetText = !TextUtils.isEmpty(editText.getText().toString().trim());
        positiveButton.setEnabled(hasPresetText);
        positiveButton.setTextColor(hasPresetText ? builder.context.getResources().getColor(R.color.core_default_accent_color) : Color.GRAY);
        // The checkbox is shown only when a message is set, and its label becomes that message.
        if (TextUtils.isEmpty(builder.message))
            checkBox.setVisibility(View.GONE);
        else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(builder.message);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so the confirm button tracks whether the trimmed
                // input is non-empty.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    positiveButton.setEnabled(false);
                    positiveButton.setTextColor(Color.GRAY);
                } else {
                    positiveButton.setEnabled(true);
                    positiveButton.setTextColor(builder.context.getResources().getColor(R.color.core_default_accent_color));
                }
            }
        });

        // Buttons stay hidden unless their Builder setter ran. Because the setters substitute a
        // default string for null text, calling the setter is enough to show the button.
        if (!TextUtils.isEmpty(builder.confirmText)) {
            showBottomView();
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.confirmText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, then passes the trimmed text and the checkbox
                    // state. The dialog field is read at click time, after the constructor has
                    // assigned it.
                    EditTextDialog.this.dialog.dismiss();
                    if (builder.confirmListener != null)
                        builder.confirmListener.onClick(EditTextDialog.this.dialog, editText.getText().toString().trim(), checkBox.isChecked());
                }
            });
        }

        if (!TextUtils.isEmpty(builder.cancelText)) {
            showBottomView();
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.cancelText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void onClick(View v) {
                    EditTextDialog.this.dialog.dismiss();
                    if (builder.cancelListener != null) {
                        // Cancel reports a null name and false, whatever was typed or checked.
                        builder.cancelListener.onClick(EditTextDialog.this.dialog, null, false);
                    }
                }
            });
        }

        // Created last so it wraps the fully configured view. The cancelable flag governs both the
        // back key and touches outside the dialog.
        dialog = new AlertDialog.Builder(builder.context)
                .setView(dialogView)
                .setCancelable(builder.cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(builder.cancelable);
    }

    public void show() {
        // Hides any keyboard opened by the activity's focused view before the dialog appears.
        // Showing an already visible dialog is skipped.
        hideKeyboard();

        if (!dialog.isShowing())
            dialog.show();
    }

    private void hideKeyboard() {
        Activity ownerActivity = findActivity(dialog.getContext());
        if (ownerActivity != null) {
            View focusedView = ownerActivity.getCurrentFocus();
            if (focusedView != null) {
                InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Walks the ContextWrapper chain, since the dialog's context can wrap the activity. Returns
     * the first Activity found, or null when the chain ends without one.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showBottomView() {
        if (bottomView.getVisibility() != View.VISIBLE) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnConfirmListener {
        /**
         * name carries the trimmed input and autoClose the checkbox state; the cancel path passes
         * null and false.
         */
        void onClick(AlertDialog dialog, String name, boolean autoClose);
    }

    public static final class Builder {

        private String hint;
        private String confirmText;
        private String cancelText;
        private String text;
        private String message;
        private OnConfirmListener confirmListener;
        private OnConfirmListener cancelListener;
        /**
         * -1 means unlimited until setMaxLength supplies a value.
         */
        private int maxLength;

        private boolean cancelable = true;
        private Context context;

        private View contentView;

        public Builder(Context context) {
            this.context = context;
            // The layout is inflated once here, without a parent, and becomes the view the built
            // dialog uses.
            contentView = LayoutInflater.from(context).inflate(R.layout.view_edittext_dialog, null);
            this.maxLength = -1;
        }

        /**
         * 设置hint
         */
        public EditTextDialog.Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * 输入框文字部分
         */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * 设置确认按钮
         *
         * @param confirmText     确认按钮字符串
         * @param confirmListener 确认按钮被点击的事件
         */
        public EditTextDialog.Builder setConfirmButton(String confirmText, EditTextDialog.OnConfirmListener confirmListener) {
            // A null label falls back to the core_btn_positive string resource.
            this.confirmText = (confirmText != null) ?
                    confirmText : context.getResources().getString(R.string.core_btn_positive);
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param cancelText       取消按钮字符串
         * @param cancelListener   取消按钮被点击的事件
         */
        public EditTextDialog.Builder setCancelButton(String cancelText, EditTextDialog.OnConfirmListener cancelListener) {
            this.cancelText = (cancelText != null) ?
                    cancelText : context.getResources().getString(R.string.core_btn_negative);
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public EditTextDialog build() {
            return new EditTextDialog(this);
        }
    }
}
