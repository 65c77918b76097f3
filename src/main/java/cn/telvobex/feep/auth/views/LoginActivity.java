/*
 * Shows the account login screen. It fills the username, and the password when saving is on, from
 * the cached user bean, loads a logo, and passes the typed credentials to a LoginPresenter. The
 * presenter reports back through showLoading, loginError and loginSuccess. bindData reads the
 * views found in bindView, so bindView must run first. On success the screen opens the guide or
 * the main screen and finishes itself.
 */
package cn.telvobex.feep.auth.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.auth.LoginPresenter;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.more.GuideActivity;

import com.renvetia.parksonline.R;

/**
 * 登录界面。
 */
public class LoginActivity extends BaseAuthActivity {

    private EditText usernameEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private ImageView backgroundImage;

    /**
     * Built while the activity is constructed, so tasks posted here run on that thread's looper.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs the VPN check 200 ms later, after onCreate has returned rather than during it.
        handler.postDelayed(() ->
                checkVpnAutoLogin(), 200);
    }

    private void checkVpnAutoLogin() {
        // All three conditions must hold; a null user bean skips VPN setup entirely.
        if (mUserBean != null && mUserBean.isAutoLogin() && mUserBean.isVPN()) {
            // 自动登录时，如果配置了vpn，那么就创建并初始用户设置的vpn
            initVpnSetting();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag ReLoginActivity checks first, so once this screen has resumed, the next
        // re-login skips the gesture screen until something sets the flag again.
        PreferenceHelper.put("login_gestrue_password", false);
    }

    @Override
    public void bindView() {
        loginButton = (Button) findViewById(R.id.btnLogin);
        usernameEdit = (EditText) findViewById(R.id.etUsername);
        passwordEdit = (EditText) findViewById(R.id.etPassword);
        backgroundImage = (ImageView) findViewById(R.id.ivBackground);
    }

    @Override
    public void bindData() {
        boolean needLogin = getIntent().getBooleanExtra("extra_forget_password", false);
        /* 初始化presenter */
        mAuthPresenter = new LoginPresenter(this, needLogin);
        mAuthPresenter.initUser(mUserBean);
        // Manual-login preparation runs only for a known user who has auto-login off.
        if (mUserBean != null && !mUserBean.isAutoLogin()) {
            mAuthPresenter.prepareManualLogin();
        }

        String cacheName = mUserBean.getLoginName();
        usernameEdit.setText(cacheName);

        // The password field stays empty unless the user chose to save the password.
        if (mUserBean.isSavePassword()) {
            String cachePassword = mUserBean.getPassword();
            passwordEdit.setText(cachePassword);
        }

        /* 加载logo*/
        loadLogo();
    }

    @Override
    public void bindListener() {
        // The login button, the keyboard action and any later retry all go through submitLogin, so
        // they read the fields the same way.
        loginButton.setOnClickListener(v -> submitLogin());

        View settingButton = findViewById(R.id.btnSetting);
        settingButton.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, NetIPSettingActivity.class);
            // Request code 404 marks the settings screen, which finishes with result code 200
            // after saving or after its toolbar cancel.
            startActivityForResult(intent, 404);
        });

        usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the username empties the password, so a cached password is never
                // submitted under a different account name.
                passwordEdit.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordEdit.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard only while the input method is active. Returning false leaves the
            // editor action unconsumed for the system's default handling.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            submitLogin();
            return false;
        });
    }

    private void submitLogin() {
        DeviceUtils.hideKeyboard(LoginActivity.this);
        String username = usernameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // The raw, untrimmed text of both fields goes to the presenter.
        mAuthPresenter.login(username, password);
    }

    private void loadLogo() {
        // With no stored URL the default drawable loads directly; with a URL the same drawable is
        // the placeholder until the remote image arrives.
        String logoUrl = PreferenceHelper.get("service_logo_url", "");
        if (TextUtils.isEmpty(logoUrl)) {
            ImageLoader.loadResource(LoginActivity.this, backgroundImage, R.drawable.login_logo_bg);
        } else {
            ImageLoader.loadUrlWithPlaceholder(LoginActivity.this, backgroundImage, logoUrl, R.drawable.login_logo_bg);
        }
    }

    @Override
    public void loginSuccess() {
        int guideState = PreferenceHelper.get("GUIDE_STATE", 0);
        // A guide state of 0 means the guide has not been passed yet, so the guide opens with
        // Category 1 instead of the main screen.
        if (guideState == 0) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putExtra("Category", 1);
            startActivity(intent);
            finish();
        } else {
            Intent gotoMain = new Intent(this, FEMainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task and drops the
            // activities above it, rather than stacking a new copy.
            gotoMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(gotoMain);
            finish();
        }
    }

    @Override
    public void loginError(String errorMessage) {
        super.loginError(errorMessage);
        // Restores the submit label that showLoading replaced with the cancel label.
        loginButton.setText(getResources().getString(R.string.login_btn_text_submit));
    }

    @Override
    public void showLoading() {
        super.showLoading();
        loginButton.setText(getResources().getString(R.string.login_btn_text_cancal));
    }

}
