/*
 * Runs a screen for changing a stored password: it parses a user item from the launch intent's
 * JSON extra, shows three masked inputs when the presenter reports a password item, and submits
 * the new value through a ModifyPasswordPresenter. The BaseActivity hooks fill the fields in turn:
 * toolBar keeps the toolbar, bindView finds the widgets, bindData builds the presenter and parses
 * the item, and bindListener wires submit, the show-password boxes and the edit watchers. The
 * three trimmed inputs are shared state: readInputs stores them, and isInputValid and
 * showInputErrors both compare them against the item's content. All error messages go through one
 * shared TextView.
 */
package cn.telvobex.feep.userinfo.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.userinfo.contract.DialogContract;
import cn.telvobex.feep.userinfo.presenter.ModifyPasswordPresenter;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;

import com.renvetia.parksonline.R;

public class ModifyPasswordActivity extends BaseActivity implements DialogContract.LoadingView {

    /**
     * Parsed from the "USER_BEAN" extra in bindData; its content field is the current password
     * that the typed old password must match. It stays null when the extra is empty or fails to
     * parse.
     */
    private UserInfoDetailItem userInfo;

    private FEToolbar toolbar;
    private TextView oldPasswordTitle, newPasswordTitle, confirmPasswordTitle;
    private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    private CheckBox oldShowCheck, newShowCheck, confirmShowCheck;
    /**
     * One label shows the errors for all three fields, so only the most recently raised message is
     * visible.
     */
    private TextView confirmErrorText;
    private Button submitButton;

    private LinearLayout passwordLayout;

    /**
     * Trimmed snapshots written only by readInputs; showInputErrors reads these without re-reading
     * the fields, so it reflects the last isInputValid call or submit click.
     */
    private String oldPassword, newPassword, confirmPassword;

    /**
     * Holds a ModifyPasswordPresenter built with this activity as its view.
     */
    private DialogContract.MessageView presenter;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.modify_password_layout);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);

        // Kept because bindData later sets the title on it.
        this.toolbar = toolbar;
    }

    @Override
    public void bindView() {
        super.bindView();

        submitButton = findViewById(R.id.submit);

        // old password
        passwordLayout = findViewById(R.id.password_layout);
        oldPasswordTitle = findViewById(R.id.content_title);
        oldPasswordEdit = findViewById(R.id.content);
        oldShowCheck = findViewById(R.id.content_showcheck);
        // Masks the input until the matching show checkbox is ticked.
        oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // new password
        newPasswordTitle = findViewById(R.id.modify_title);
        newPasswordEdit = findViewById(R.id.modify_et);
        newShowCheck = findViewById(R.id.modify_showcheck);
        newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // confirm new password
        confirmPasswordTitle = findViewById(R.id.two_modify_title);
        confirmPasswordEdit = findViewById(R.id.two_modify_et);
        confirmErrorText = findViewById(R.id.two_modify_error);
        confirmShowCheck = findViewById(R.id.two_modify_showcheck);
        confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void bindData() {
        super.bindData();

        presenter = new ModifyPasswordPresenter(this);
        if (getIntent() != null) {
            String user = getIntent().getStringExtra("USER_BEAN");
            if (!TextUtils.isEmpty(user)) {
                userInfo = JsonHelper.getInstance().fromJson(user, UserInfoDetailItem.class);
                if (userInfo != null) {
                    // The title is the fixed prefix followed by the item's title, e.g. title "X"
                    // gives "修改X".
                    StringBuffer buffer = new StringBuffer("修改").append(userInfo.title);
                    toolbar.setTitle(buffer.toString());

                    // Runs only after userInfo is set and the presenter exists, since both are
                    // created earlier in this method.
                    showModifyLayoutIfNeeded();
                }
            }
        }
    }

    @Override
    public void bindListener() {
        super.bindListener();

        submitButton.setOnClickListener((v) -> {
            readInputs();
            // Sends the stored current password (userInfo.content), not the typed old one,
            // together with the trimmed new password; this listener does no checking of its own.
            presenter.modifyPassword(userInfo.content, newPassword);
        });

        oldShowCheck.setOnCheckedChangeListener((button, checked) -> {
            togglePasswordVisibility(oldPasswordEdit, checked);
        });
        newShowCheck.setOnCheckedChangeListener((button, checked) -> {
            togglePasswordVisibility(newPasswordEdit, checked);
        });
        confirmShowCheck.setOnCheckedChangeListener((button, checked) -> {
            togglePasswordVisibility(confirmPasswordEdit, checked);
        });

        oldPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides and empties the shared error label, even when that error was
                // raised for another field.
                showOldPasswordError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showNewPasswordError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showConfirmPasswordError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Switches between plain and masked display of the field's text; a null field is ignored.
     */
    private void togglePasswordVisibility(EditText editText, boolean visible) {
        if (editText != null) {
            if (visible) {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Puts the cursor after the last character so typing continues at the end; skipped on
            // empty text.
            if (!TextUtils.isEmpty(editText.getText())) {
                editText.setSelection(editText.length());
            }
        }
    }

    @Override
    public int getItemType() {
        // Reports -1 until a user item has been parsed, otherwise the item's own type.
        return userInfo == null ? -1 : userInfo.itemType;
    }

    private void showModifyLayoutIfNeeded() {
        // When the presenter does not report a password item, the password layout keeps its state
        // from the layout file.
        if (presenter.isPasswordItem()) {
            setupViews();
        }
    }

    private void setupViews() {

        passwordLayout.setVisibility(View.VISIBLE);

        // Limits accepted keys to ASCII letters, digits and underscore; the same set is applied to
        // all three fields.
        newPasswordEdit.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_"));
        oldPasswordEdit.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_"));
        confirmPasswordEdit.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_"));

        oldPasswordTitle.setText(getResources().getString(R.string.modify_login_password));
        newPasswordTitle.setText(getResources().getString(R.string.modify_new_password));
        confirmPasswordTitle.setText(getResources().getString(R.string.modify_confirm_password));

        // Requests the soft keyboard for the old-password field 360 ms later, via the Handler
        // created with the activity.
        handler.postDelayed(() -> {
            InputMethodManager manager = (InputMethodManager) oldPasswordEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(oldPasswordEdit, 0);
        }, 360);
        // Clears the old-password field whenever the password layout is set up.
        oldPasswordEdit.setText("");
    }

    private void readInputs() {
        // Trimming means leading or trailing spaces never count toward a match.
        oldPassword = oldPasswordEdit.getText().toString().trim();
        newPassword = newPasswordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
    }

    @Override
    public boolean isInputValid() {
        // Valid only with a parsed item, a non-empty old password equal to the stored one,
        // non-empty new and confirm values, a new value that differs from the stored one, and a
        // confirm value equal to the new one. Example: stored "abc1", inputs "abc1", "xyz_9",
        // "xyz_9" gives true; inputs "abc1", "abc1", "abc1" gives false.
        boolean isValid = false;
        if (userInfo != null) {
            readInputs();
            // Since oldPassword must already equal content, the negated clause in effect rejects a
            // new password equal to the old one.
            isValid = !TextUtils.isEmpty(oldPassword)
                    && oldPassword.equals(userInfo.content)
                    && !TextUtils.isEmpty(newPassword)
                    && !TextUtils.isEmpty(confirmPassword)
                    && !(oldPassword.equals(newPassword) && userInfo.content.equals(newPassword))
                    && confirmPassword.equals(newPassword);
        }
        return isValid;
    }

    @Override
    public void showInputErrors() {
        // Does nothing when the old field is empty, and nothing when either the new or the confirm
        // field is empty; checks run in order: wrong old password, then unchanged password, then
        // mismatched confirmation.
        if (!TextUtils.isEmpty(oldPassword)) {
            if (!oldPassword.equals(userInfo.content)) {
                showOldPasswordError(true);
            } else {
                if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                    if (oldPassword.equals(newPassword)) {
                        showNewPasswordError(true);
                    } else if (!confirmPassword.equals(newPassword)) {
                        showConfirmPasswordError(true);
                    } else {
                        // All checks passed, so any shown error is hidden and its text cleared.
                        setErrorVisible(false);
                    }
                }
            }
        }
    }

    private void showOldPasswordError(boolean hasError) {
        if (hasError) {
            // Each show helper sets its message only when raising an error; passing false just
            // hides and clears the shared label.
            confirmErrorText.setText(getResources().getString(R.string.password_used_error));
        }
        setErrorVisible(hasError);
    }

    private void showNewPasswordError(boolean hasError) {
        if (hasError) {
            confirmErrorText.setText(getResources().getString(R.string.password_modify_error));
        }
        setErrorVisible(hasError);
    }

    private void showConfirmPasswordError(boolean hasError) {
        if (hasError) {
            confirmErrorText.setText(getResources().getString(R.string.modify_confirm_error));
        }
        setErrorVisible(hasError);
    }

    /**
     * Hiding also empties the text, so a later VISIBLE call without new text would show a blank
     * label.
     */
    private void setErrorVisible(boolean visible) {
        if (visible) {
            confirmErrorText.setVisibility(View.VISIBLE);
        } else {
            confirmErrorText.setVisibility(View.GONE);
            confirmErrorText.setText("");
        }
    }

    @Override
    public void onPasswordModified() {
        // Closes the screen once the presenter reports success.
        finish();
    }
}
